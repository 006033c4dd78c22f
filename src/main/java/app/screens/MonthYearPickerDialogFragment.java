/*
 * Builds a title-less dialog with a year wheel and a month wheel, starting from the year, month
 * and nowYear arguments. The two wheel listeners write the chosen values back into year and month
 * as the user scrolls. The month listener also moves the year wheel when the months wrap. The OK
 * and cancel buttons get listeners built from the fragment, the dialog and the codes 1 and 0.
 */
package app.screens;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import views.ViewUtils;

import app.ui.binding.PickerBinding;
import checks.Preconditions;

import com.melnovel.app.official.R;
import com.melnovel.app.official.view.CustomFontButton;
import com.melnovel.app.official.view.CustomFontTextView;

/**
 * Month and year picker. year, month and currentYear stay -1 until onCreateDialog reads them from the
 * arguments.
 */
public final class MonthYearPickerDialogFragment extends DialogFragment {

    /**
     * Set in onAttach only when the parent fragment is a ProfileEditFragment, otherwise null, so callers
     * must check it.
     */
    public ProfileEditFragment listener;

    public int year = -1;

    public int month = -1;

    /**
     * Upper end of the year wheel; the lower end is 100 below it.
     */
    public int currentYear = -1;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Dialogに渡されたArgumentを取得
        Bundle bundle = getArguments();
        // Without arguments the three values stay -1, and the wheels are set up from those values.
        if (bundle != null) {
            year = bundle.getInt("year");
            month = bundle.getInt("month");
            currentYear = bundle.getInt("nowYear");
        }

        Context context = getContext();
        Preconditions.checkNotNull(context);
        Dialog dialog = new Dialog(context);
        // Requested before setContentView, because the window needs its features before its
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = inflater.inflate(2131492921, null, false);
        // id always names the view being looked up next, so when a lookup fails the exception
        // below reports that view's resource name.
        int id = R.id.Frame;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewUtils.findChildViewById(view, R.id.Frame);
        if (constraintLayout != null) {
            id = R.id.buttonCancel;
            CustomFontButton buttonCancel = (CustomFontButton) ViewUtils.findChildViewById(view, R.id.buttonCancel);
            if (buttonCancel != null) {
                id = R.id.buttonOk;
                CustomFontButton buttonOk = (CustomFontButton) ViewUtils.findChildViewById(view, R.id.buttonOk);
                if (buttonOk != null) {
                    id = R.id.labelText;
                    CustomFontTextView labelText = (CustomFontTextView) ViewUtils.findChildViewById(view, R.id.labelText);
                    if (labelText != null) {
                        id = R.id.monthPicker;
                        NumberPicker monthPicker = (NumberPicker) ViewUtils.findChildViewById(view, R.id.monthPicker);
                        if (monthPicker != null) {
                            id = R.id.monthYear;
                            LinearLayout monthYear = (LinearLayout) ViewUtils.findChildViewById(view, R.id.monthYear);
                            if (monthYear != null) {
                                id = R.id.yearPicker;
                                NumberPicker yearPicker = (NumberPicker) ViewUtils.findChildViewById(view, R.id.yearPicker);
                                if (yearPicker != null) {
                                    // The binding is created only after every required child view
                                    // has been found; the month listener uses it to reach the
                                    // picker it moves on wraparound.
                                    PickerBinding binding = new PickerBinding((ConstraintLayout) view, buttonCancel, buttonOk, monthPicker, yearPicker);
                                    dialog.setContentView(view);

                                    // targetの年をセット
                                    int year_new = year;
                                    int number = currentYear;
                                    // The range is set before the value so that setValue places
                                    // the year within it; for a nowYear of Y the wheel covers Y -
                                    // 100 through Y.
                                    yearPicker.setMinValue(number - 100);
                                    yearPicker.setMaxValue(number);
                                    yearPicker.setValue(year_new);
                                    // Years do not wrap, so the wheel stops at either end of the
                                    // range.
                                    yearPicker.setWrapSelectorWheel(false);
                                    yearPicker.setOnValueChangedListener(new YearPickerListener(this));

                                    // targetの月をセット
                                    int target = month;
                                    monthPicker.setMinValue(1);
                                    monthPicker.setMaxValue(12);
                                    monthPicker.setValue(target);
                                    // Months do wrap, and that wrap from the last month to the
                                    // first, or back, is what MonthPickerListener turns into a
                                    // year change.
                                    monthPicker.setWrapSelectorWheel(true);
                                    monthPicker.setOnValueChangedListener(new MonthPickerListener(this, monthPicker, binding));

                                    // Cancel and OK share one listener class, told apart by the
                                    // codes 0 and 1.
                                    buttonCancel.setOnClickListener(new DialogButtonListener(this, dialog, 0));
                                    buttonOk.setOnClickListener(new DialogButtonListener(this, dialog, 1));

                                    Window window = dialog.getWindow();
                                    if (window != null) {
                                        // Widens the window to full width after the content is
                                        // set, while the height follows the content.
                                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    }
                                    return dialog;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed, with id still naming the missing view.
        String mes = "Missing required view with ID: ";
        String resourceName = view.getResources().getResourceName(id);
        String concat = mes.concat(resourceName);
        throw new NullPointerException(concat);
    }

    @Override
    public final void onAttach(Context context) {
        Preconditions.checkParameterNotNull("context", context);
        super.onAttach(context);

        // 親フラグメントがリスナを実装していれば保持する
        Fragment parentFragment = getParentFragment();
        listener = parentFragment instanceof ProfileEditFragment ? (ProfileEditFragment) parentFragment : null;
    }

}
