package analytics;

import android.view.View;

/**
 * Stand-in for androidx.core's AccessibilityViewCommand (perform), implemented by the library
 * leftover CallbackDispatcher.perform (material SwipeDismissBehavior's dismiss action).
 */
public interface ViewPredicate {
    boolean perform(View view);
}
