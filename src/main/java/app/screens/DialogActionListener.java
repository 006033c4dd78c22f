/*
 * Dialog button handler that switches on a fixed index, and the index also decides which type the
 * untyped target must be: a HostFragment for 0, a TitleBarBaseFragment for 1, an ActivityHolder
 * for 2, a LaunchActivity for 3 and a LaunchModel for anything else. A target of the wrong type
 * fails with a ClassCastException at the cast. The which argument is ignored, so the same action
 * runs whichever dialog button the listener is attached to.
 */
package app.screens;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.melnovel.app.official.activity.LaunchActivity;
import navigation.FragmentUtils;
import holders.ActivityHolder;
import app.launch.LaunchModel;
import app.launch.StartupRequest;
import parcel.UserInfo;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int index;
    public final Object target;

    public DialogActionListener(int index, Object obj) {
        this.index = index;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        Object obj = this.target;
        switch (this.index) {
            case 0: {
                HostFragment hostFragment = (HostFragment) obj;
                Fragment found = hostFragment.getChildFragmentManager().findFragmentByTag("BaseFragment");
                BaseFragment baseFragment;
                if (found instanceof BaseFragment) {
                    baseFragment = (BaseFragment) found;
                } else {
                    baseFragment = null;
                }
                if (baseFragment != null) {
                    UserInfo userInfo = baseFragment.getUserInfo();
                    // The blocking indicator is shown before the request is submitted.
                    // ActionRunnable kind 3 is passed to the host's service as the callback,
                    // together with the BaseFragment's user info.
                    ForceDismissDialogFragment.show(hostFragment.getActivity());
                    ActionRunnable taskCallback = new ActionRunnable(3, hostFragment);
                    // Nothing is submitted when the tagged BaseFragment child is missing.
                    hostFragment.service.submit(userInfo, taskCallback);
                }
                return;
            }
            case 1: {
                ContainerFragment containerFragment = FragmentUtils.findContainer((TitleBarBaseFragment) obj);
                // Without a containing ContainerFragment, no fragment is popped.
                if (containerFragment != null) {
                    containerFragment.popTopFragment();
                }
                return;
            }
            case 2:
                ((ActivityHolder) obj).activity.finish();
                return;
            case 3: {
                int requestCode = LaunchActivity.requestCode;
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=com.melnovel.app.official"));
                LaunchActivity launchActivity = (LaunchActivity) obj;
                launchActivity.startActivity(intent);
                // Set after startActivity, so if launching the intent throws, needsNotice stays
                // unchanged; onResume shows the notice again on return from the store.
                launchActivity.setNeedsNotice(true);
                return;
            }
            default: {
                int requestCode = LaunchActivity.requestCode;
                LaunchModel launchTracker = (LaunchModel) obj;
                StartupRequest sessionData = (StartupRequest) launchTracker.session;
                // A null session leaves the launch model untouched; otherwise the stored
                // StartupRequest is passed to apply.
                if (sessionData != null) {
                    launchTracker.apply(sessionData);
                }
                return;
            }
        }
    }
}
