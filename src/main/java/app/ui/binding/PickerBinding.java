/*
 * Keeps only a NumberPicker from a picker layout; both constructors also take the layout's root
 * and two buttons but store only the picker.
 */
package app.ui.binding;

import android.widget.NumberPicker;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnovel.app.official.view.CustomFontButton;

public final class PickerBinding
{
 public final NumberPicker picker;

 public PickerBinding(ConstraintLayout rootLayout,
                      CustomFontButton ctaButton,
                      CustomFontButton materialToolbar,
                      NumberPicker numberPicker)
 {
  this.picker = numberPicker;

 }

 public PickerBinding(ConstraintLayout rootLayout,
                      CustomFontButton ctaButton,
                      CustomFontButton materialToolbar,
                      NumberPicker otherPicker,
                      NumberPicker numberPicker)
 {
  // With two pickers passed, the last argument is the one kept as picker.
  this.picker = numberPicker;

 }
}
