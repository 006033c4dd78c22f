/*
 * Closes the dialog it was built with on any click. Dialog.cancel also runs the dialog's cancel
 * listener before dismissing, while dismiss skips it, so action decides which path the dialog
 * sees.
 */
package app.screens;

import android.app.Dialog;
import android.view.View;

public final class DialogButtonListener2 implements View.OnClickListener {
    public final int action; // 0 => cancel, other => dismiss
    public final Dialog dialog;

    public DialogButtonListener2(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        if (action == 0) {
            dialog.cancel();
        } else {
            dialog.dismiss();
        }
    }
}
