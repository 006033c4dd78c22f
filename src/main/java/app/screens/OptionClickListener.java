/*
 * Shares one click listener class across three screens and picks the behaviour from the kind given
 * at construction. Kind 0 commits the gender chosen in a GenderDialogFragment to its host and
 * closes the dialog. Kind 1 and every other kind pass two strings to FragmentUtils.show, taken for
 * a PinDisplayFragment or an IdPinQrFragment respectively. The runtime types of owner, first and
 * second depend on kind, so callers must pass matching objects or the casts in onClick fail.
 */
package app.screens;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melnovel.app.official.view.CustomFontButton;

import app.messaging.ContentsModel;
import app.profile.Gender;
import app.ui.binding.PickerBinding;
import checks.Preconditions;
import kotlin.jvm.internal.Ref;
import navigation.FragmentUtils;

public final class OptionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1, or any other value for the default branch.
     */
    public final int kind;
    public final Fragment owner;
    /**
     * Kind 0 expects a PickerBinding here; the other kinds expect a Ref.ObjectRef holding a
     * String.
     */
    public final Object first;
    /**
     * Kind 0 expects the Dialog to dismiss; the other kinds expect a second Ref.ObjectRef holding
     * a String.
     */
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
                // With no host the choice is dropped, but the dialog is still dismissed below.
                if (profileEditFragment != null) {
                    // The picker value is used as an index into Gender.values(), so value 1 picks
                    // the second declared constant.
                    Gender genderValues = Gender.values()[((PickerBinding) obj2).picker.getValue()];
                    Preconditions.requireParameter("gender", genderValues);
                    profileEditFragment.gender = genderValues;
                    // When formViews is null, only the stored gender changes and no button label
                    // is updated.
                    ContentsModel contentsModel = profileEditFragment.formViews;
                    if (contentsModel != null) {
                        ((CustomFontButton) contentsModel.genderButton).setText(genderValues.getLabel());
                    }
                }
                ((Dialog) obj).dismiss();
                break;
            case 1:
                PinDisplayFragment pinDisplayFragment = (PinDisplayFragment) obj3;
                FragmentActivity activityHostP = pinDisplayFragment.requireActivity();
                Ref.ObjectRef option = (Ref.ObjectRef) obj2;
                Ref.ObjectRef option2 = (Ref.ObjectRef) obj;
                // The strings are read from the refs at click time, so whatever was assigned to
                // element after the listener was built is what gets passed.
                String str = (String) option.element;
                String str2 = (String) option2.element;
                FragmentUtils.show(activityHostP, str, str2);
                break;
            default:
                IdPinQrFragment idPinQrFragment = (IdPinQrFragment) obj3;
                FragmentActivity activityHostP2 = idPinQrFragment.requireActivity();
                Ref.ObjectRef option3 = (Ref.ObjectRef) obj2;
                Ref.ObjectRef option4 = (Ref.ObjectRef) obj;
                String str3 = (String) option3.element;
                String str4 = (String) option4.element;
                FragmentUtils.show(activityHostP2, str3, str4);
                break;
        }
    }
}
