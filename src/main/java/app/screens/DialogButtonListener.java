/*
 * Handles the buttons of the month-year picker dialog, chosen by mode. Mode 0 clears the birth
 * date on the owner's ProfileEditFragment, and every other mode copies the picker's year and month
 * into it and labels the birth button. Both paths dismiss the dialog, even when the owner has no
 * listener.
 */
package app.screens;

import android.app.Dialog;
import android.view.View;

import com.melnovel.app.official.view.CustomFontButton;

import app.messaging.ContentsModel;

public final class DialogButtonListener implements View.OnClickListener {
    public final int mode;
    public final MonthYearPickerDialogFragment owner;
    public final Dialog dialog;

    public DialogButtonListener(MonthYearPickerDialogFragment monthYearPickerDialogFragment, Dialog dialog, int i) {
        this.mode = i;
        this.owner = monthYearPickerDialogFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // String resource used as a format string, with year first and month second, as passed
        // below.
        int labelRes = 2131755036;
        switch (this.mode) {
            case 0:
                ProfileEditFragment profileEditFragment = this.owner.listener;
                // Clearing sets both fields to null and empties the button text; a missing
                // listener or form view only skips that part.
                if (profileEditFragment != null) {
                    profileEditFragment.birthYear = null;
                    profileEditFragment.birthMonth = null;
                    ContentsModel formViews = profileEditFragment.formViews;
                    if (formViews != null) {
                        CustomFontButton customFontButton = (CustomFontButton) formViews.birthButton;
                        if (customFontButton != null) {
                            customFontButton.setText((CharSequence) null);
                        }
                    }
                }
                this.dialog.dismiss();
                break;
            default:
                MonthYearPickerDialogFragment monthYearPickerDialogFragment = this.owner;
                ProfileEditFragment profileEditFragment2 = monthYearPickerDialogFragment.listener;
                if (profileEditFragment2 != null) {
                    int year = monthYearPickerDialogFragment.year;
                    int month = monthYearPickerDialogFragment.month;
                    // The picker's values are copied as they are, with no range check here.
                    profileEditFragment2.birthYear = year;
                    profileEditFragment2.birthMonth = month;
                    ContentsModel contentsModel = profileEditFragment2.formViews;
                    if (contentsModel != null) {
                        ((CustomFontButton) contentsModel.birthButton).setText(profileEditFragment2.requireContext().getResources().getString(labelRes, Integer.valueOf(year), Integer.valueOf(month)));
                    }
                }
                this.dialog.dismiss();
        }
    }
}
