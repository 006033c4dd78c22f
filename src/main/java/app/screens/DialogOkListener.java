/*
 * Handles the positive button of confirmation dialogs shown from a CustomerInfoFragment. Kind 0
 * collects the edited profile, shows ForceDismissDialogFragment and starts a save whose completion
 * goes to ActionRunnable kind 2; ResponseHandler hides that dialog again through the matching hide
 * call. Any other kind flags the fragment for refresh and pops the top fragment off its container.
 */
package app.screens;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import app.parcel.DeliveryInfo;
import navigation.FragmentUtils;

public final class DialogOkListener implements DialogInterface.OnClickListener {
    public final CustomerInfoFragment fragment;
    public final int kind;

    public DialogOkListener(CustomerInfoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                CustomerInfoFragment infoFragment = this.fragment;
                Fragment found = infoFragment.getChildFragmentManager().findFragmentByTag("BaseFragment");
                ProfileEditFragment fragmentProfileEdit = found instanceof ProfileEditFragment ? (ProfileEditFragment) found : null;
                // Nothing is saved unless the child tagged BaseFragment is a ProfileEditFragment.
                if (fragmentProfileEdit != null) {
                    DeliveryInfo profileInfo = fragmentProfileEdit.buildProfileInfo();
                    ForceDismissDialogFragment.show(infoFragment.getActivity());
                    ActionRunnable callback = new ActionRunnable(2, infoFragment);
                    infoFragment.getDataHolder().save(profileInfo, callback);
                }
                break;
            }
            default: {
                TitleBarBaseFragment titleBarBaseFragment = this.fragment;
                // This assigns the field directly, so overrides of setNeedsRefresh, such as the
                // one in SettingsFragment, do not run here.
                titleBarBaseFragment.needsRefresh = true;
                ContainerFragment navigator = FragmentUtils.findContainer(titleBarBaseFragment);
                if (navigator != null) {
                    // Without a container the flag is still set, but no screen is popped.
                    navigator.popTopFragment();
                }
            }
        }

    }
}
