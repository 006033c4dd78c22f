/*
 * Back-press callback with an empty handler, so back presses are consumed while it is enabled. The
 * constructor flag sets its initial enabled state.
 */
package app.ui;

import androidx.activity.OnBackPressedCallback;

public final class BackPressedCallback extends OnBackPressedCallback {
    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        // Intentionally does nothing.
    }

    public BackPressedCallback(boolean z6) {
        super(z6);
    }
}
