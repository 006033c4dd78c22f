/*
 * Copies every new year wheel value into the dialog fragment's year field, so the fragment tracks
 * the wheel as the user scrolls.
 */
package app.screens;

import android.widget.NumberPicker;

public final class YearPickerListener implements NumberPicker.OnValueChangeListener {
    public final MonthYearPickerDialogFragment dialogFragment;

    public YearPickerListener(MonthYearPickerDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final void onValueChange(NumberPicker view, int oldValue, int newValue) {
        this.dialogFragment.year = newValue;
    }
}
