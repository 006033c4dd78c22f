/*
 * Stores each new month value in the dialog fragment and carries month wraparounds into the year
 * held by the binding's picker.
 */
package app.screens;

import android.widget.NumberPicker;

import app.ui.binding.PickerBinding;

public final class MonthPickerListener implements NumberPicker.OnValueChangeListener {
    public final MonthYearPickerDialogFragment dialogFragment;
    public final NumberPicker monthPicker;
    public final PickerBinding binding;

    public MonthPickerListener(MonthYearPickerDialogFragment dialogFragment, NumberPicker monthPicker, PickerBinding binding) {
        this.dialogFragment = dialogFragment;
        this.monthPicker = monthPicker;
        this.binding = binding;
    }

    @Override
    public final void onValueChange(NumberPicker view, int oldValue, int newValue) {
        MonthYearPickerDialogFragment fragment = this.dialogFragment;
        fragment.month = newValue;
        NumberPicker picker = this.monthPicker;
        // With the dialog's 1 to 12 month range, a move from 1 to 12 steps back from the first
        // month to the last, so a year value of N becomes N - 1, and a move from 12 to 1 makes it
        // N + 1. The year is read back after setValue, so the fragment stores the value the picker
        // actually shows.
        if (oldValue == picker.getMinValue() && newValue == picker.getMaxValue()) {
            NumberPicker it = this.binding.picker;
            it.setValue(it.getValue() - 1);
            fragment.year = it.getValue();
        } else if (oldValue == picker.getMaxValue() && newValue == picker.getMinValue()) {
            NumberPicker it = this.binding.picker;
            it.setValue(it.getValue() + 1);
            fragment.year = it.getValue();
        }
    }
}
