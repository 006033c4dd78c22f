package viewcompat;

import android.view.View;

/**
 * Stand-in for androidx.core's ViewCompat.requestApplyInsets, called by the library leftover
 * app.compat.ActionModeHideListener.
 */
public final class ViewCompat {
    public static void requestApplyInsets(View view) {
    }
}
