package app.screens;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.melnovel.app.official.view.CustomFontButton;

import app.compat.ActivityHost;
import app.messaging.ContentsModel;
import app.navigation.FragmentUtils;
import app.profile.Gender;
import app.runtime.Option;
import app.runtime.Preconditions;
import app.ui.binding.PickerBinding;

public final class OptionClickListener implements View.OnClickListener {
    /**
     * kind selects the handler. 0 expects a GenderDialogFragment owner with a PickerBinding and a
     * Dialog. 1 and any other value expect a PIN fragment with two Options.
     */
    public final int kind;
    public final Fragment owner;
    public final Object first;
    public final Object second;

    public OptionClickListener(Fragment owner, Object obj, Object obj2, int i) {
        this.kind = i;
        this.owner = owner;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        Object obj3 = this.owner;
        switch (i) {
            case 0:
                ProfileEditFragment profileEditFragment = ((GenderDialogFragment) obj3).host;
                if (profileEditFragment != null) {
                    // The picker value is used as an index into Gender.values(), so picker
                    // positions must follow enum order. The dialog seeds the picker from
                    // gender.index, so the two must match.
                    Gender genderValues = Gender.values()[((PickerBinding) obj2).picker.getValue()];
                    Preconditions.requireParameter("gender", genderValues);
                    profileEditFragment.gender = genderValues;
                    ContentsModel contentsModel = profileEditFragment.formViews;
                    if (contentsModel != null) {
                        ((CustomFontButton) contentsModel.content).setText(genderValues.label());
                    }
                }
                ((Dialog) obj).dismiss();
                break;
            case 1:
                PinDisplayFragment pinDisplayFragment = (PinDisplayFragment) obj3;
                ActivityHost activityHostP = pinDisplayFragment.requireActivity();
                Option option = (Option) obj2;
                Option option2 = (Option) obj;
                // Both Option values must be Strings and are passed to FragmentUtils.show in
                // first-then-second order.
                String str = (String) option.value;
                String str2 = (String) option2.value;
                FragmentUtils.show(activityHostP, str, str2);
                break;
            default:
                IdPinQrFragment idPinQrFragment = (IdPinQrFragment) obj3;
                ActivityHost activityHostP2 = idPinQrFragment.requireActivity();
                Option option3 = (Option) obj2;
                Option option4 = (Option) obj;
                String str3 = (String) option3.value;
                String str4 = (String) option4.value;
                FragmentUtils.show(activityHostP2, str3, str4);
                break;
        }
    }
}
