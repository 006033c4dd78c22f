package G;

import android.view.View;

/**
 * Stand-in for androidx.core's AccessibilityViewCommand (a(View) = perform), implemented by the
 * library leftover app.dialog.DialogHolder (material BottomSheetBehavior's state command).
 */
public interface r_2 {
    boolean a(View view);
}
