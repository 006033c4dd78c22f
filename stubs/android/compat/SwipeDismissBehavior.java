package compat;

import android.view.View;

/**
 * Stand-in for material's SwipeDismissBehavior (c = swipeDirection), read by the library leftover
 * app.messaging.CallbackDispatcher.perform.
 */
public class SwipeDismissBehavior {
    public int c;

    public boolean canSwipeDismissView(View view) {
        return false;
    }
}
