/*
 * Builds a dialog for picking a Gender and hands the choice back to a parent ProfileEditFragment.
 * onAttach stores that parent as host. onCreateDialog reads any preselected value from the
 * "gender" argument, inflates and checks the layout, fills the picker and wires the two buttons.
 * The confirm button's OptionClickListener later reads the picker and writes into host. The
 * fragment lifecycle runs onAttach before onCreateDialog, so host is already decided when the
 * buttons are wired.
 */
package app.screens;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.NumberPicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import views.ViewUtils;

import com.melnovel.app.official.view.CustomFontButton;
import com.melnovel.app.official.view.CustomFontTextView;

import java.io.Serializable;

import app.profile.Gender;
import app.ui.binding.PickerBinding;
import checks.Preconditions;

public final class GenderDialogFragment extends DialogFragment {
    /**
     * Set in onAttach and null when the parent fragment is not a ProfileEditFragment; in that case
     * confirming only dismisses the dialog.
     */
    public ProfileEditFragment host;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Stays null when arguments are absent, the stored value is not a Gender, or every read
        // attempt throws; a null leaves the picker's value as it is.
        Gender gender;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Below API 33 only the untyped getSerializable exists, so the type is checked by hand
            // and a wrong type becomes null rather than a ClassCastException.
            if (Build.VERSION.SDK_INT < 33) {
                Serializable serializable = bundle.getSerializable("gender");
                gender = (Gender) (serializable instanceof Gender ? serializable : null);
            } else {
                try {
                    gender = bundle.getSerializable("gender", Gender.class);
                } catch (Exception unused) {
                    // If the typed read throws, only API 33 exactly retries with the untyped call
                    // and an instanceof check; later levels give up with null.
                    if (Build.VERSION.SDK_INT == 33) {
                        try {
                            Serializable serializable2 = bundle.getSerializable("gender");
                            gender = (Gender) (serializable2 instanceof Gender ? serializable2 : null);
                        } catch (Exception unused2) {
                            gender = null;
                        }
                    } else {
                        gender = null;
                    }
                }
            }
        } else {
            gender = null;
        }
        Context contextN = getContext();
        Preconditions.requireNonNull(contextN);
        Dialog dialog = new Dialog(contextN);
        dialog.requestWindowFeature(1);
        View viewInflate = requireActivity().getLayoutInflater().inflate(2131492920, null, false);
        // i always holds the ID being looked up, so the exception at the end names the first
        // missing view; for example, a missing first button leaves i at 2131296504.
        int i = 2131296503;
        if (((ConstraintLayout) ViewUtils.findChild(viewInflate, 2131296503)) != null) {
            i = 2131296504;
            CustomFontButton customFontButton = (CustomFontButton) ViewUtils.findChild(viewInflate, 2131296504);
            if (customFontButton != null) {
                i = 2131296505;
                CustomFontButton customFontButton2 = (CustomFontButton) ViewUtils.findChild(viewInflate, 2131296505);
                if (customFontButton2 != null) {
                    i = 2131296506;
                    if (((CustomFontTextView) ViewUtils.findChild(viewInflate, 2131296506)) != null) {
                        i = 2131296507;
                        NumberPicker numberPicker = (NumberPicker) ViewUtils.findChild(viewInflate, 2131296507);
                        if (numberPicker != null) {
                            // The first lookup only proved that a ConstraintLayout child exists;
                            // it is the inflated root itself that is cast and used as the content
                            // view.
                            ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                            PickerBinding pickerBinding = new PickerBinding(constraintLayout, customFontButton, customFontButton2, numberPicker);
                            dialog.setContentView(constraintLayout);
                            // Picker values 0 and 1 index these labels; the confirm listener maps
                            // the chosen value back through Gender.values(), so this order has to
                            // follow the Gender declaration order.
                            String[] strArr = {"\u7537\u6027", "\u5973\u6027"};
                            numberPicker.setMinValue(0);
                            numberPicker.setMaxValue(1);
                            numberPicker.setDisplayedValues(strArr);
                            if (gender != null) {
                                // gender.code has to fall in the 0..1 range set just above to
                                // select one of the two entries.
                                numberPicker.setValue(gender.code);
                            }
                            customFontButton.setOnClickListener(new ClickHandler(this, dialog, 1));
                            // OptionClickListener kind 0 gets the binding as first and the dialog
                            // as second; on click it reads the picker, updates host and dismisses.
                            customFontButton2.setOnClickListener(new OptionClickListener(this, pickerBinding, dialog, 0));
                            Window window = dialog.getWindow();
                            if (window != null) {
                                window.setLayout(-1, -2);
                            }
                            return dialog;
                        }
                    }
                }
            }
        }
        // Reached when any of the five lookups returns null; i identifies which one.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public void onAttach(Context context) {
        Preconditions.requireParameter("context", context);
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        // Only the parent fragment is considered, not the activity, so a dialog shown from an
        // activity has a null host.
        this.host = parentFragment instanceof ProfileEditFragment ? (ProfileEditFragment) parentFragment : null;
    }
}
