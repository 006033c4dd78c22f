/*
 * Dialog show listener that asks the input method service to open the soft keyboard for the
 * binding's idInput field once the dialog is on screen.
 */
package app.screens;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import com.melnovel.app.official.view.CustomFontEditText;
import common.DelayedAction;

public final class ShowKeyboardListener implements DialogInterface.OnShowListener {
    public final Dialog dialog;
    public final DelayedAction binding;

    public ShowKeyboardListener(Dialog dialog, DelayedAction binding) {
        this.dialog = dialog;
        this.binding = binding;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        Object systemService = this.dialog.getContext().getSystemService("input_method");
        // A missing service or one of another type leaves the keyboard closed instead of throwing.
        InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
        if (inputMethodManager != null) {
            // Flag 0 requests no special show behaviour.
            inputMethodManager.showSoftInput((CustomFontEditText) this.binding.idInput, 0);
        }
    }
}
