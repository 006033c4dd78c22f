/*
 * Editor listener for a login dialog text field that calls LoginFragment.login with its dialog
 * when the keyboard's done action fires (IME_ACTION_DONE, value 6).
 */
package app.screens;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.TextView;

public final class ImeDoneListener implements TextView.OnEditorActionListener {
    public final LoginFragment fragment;
    public final Dialog dialog;

    public ImeDoneListener(LoginFragment loginFragment, Dialog dialog) {
        this.fragment = loginFragment;
        this.dialog = dialog;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == 6) {
            this.fragment.login(this.dialog);
            return true;
        }
        // Other actions also return true, so the event is consumed either way.
        return true;
    }
}
