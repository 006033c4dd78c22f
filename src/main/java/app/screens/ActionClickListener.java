/*
 * Click handler whose behaviour is fixed by the index given at construction, with every index
 * acting on one HostFragment. Index 0 asks for confirmation first: it finds the BaseFragment
 * child, picks a message from the user's data and shows a yes/no dialog whose positive button is
 * handled by DialogActionListener kind 0. Index 1 goes to the host's secondary click handler, and
 * any other index goes to its tertiary one.
 */
package app.screens;

import android.view.View;

import androidx.fragment.app.Fragment;

import checks.Preconditions;
import app.compat.AlertParams;
import app.dialog.DialogHolder;
import parcel.UserInfo;

public final class ActionClickListener implements View.OnClickListener {
    public final int index;
    public final HostFragment fragment;

    public ActionClickListener(HostFragment hostFragment, int index) {
        this.index = index;
        this.fragment = hostFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                Fragment hostFragment = this.fragment;
                // The child is looked up by tag. If it is absent or of another type, the click
                // does nothing and no dialog appears.
                Fragment found = hostFragment.getChildFragmentManager().findFragmentByTag("BaseFragment");
                BaseFragment baseFragment;
                if (found instanceof BaseFragment) {
                    baseFragment = (BaseFragment) found;
                } else {
                    baseFragment = null;
                }
                if (baseFragment != null) {
                    UserInfo userInfo = baseFragment.getUserInfo();
                    String string = hostFragment.requireContext().getString(2131755051);
                    Preconditions.checkExpression("getString(...)", string);
                    // A non-empty newLoginEmail selects the second string resource; otherwise the
                    // first, already checked string is used. For example, an empty newLoginEmail
                    // shows the first message.
                    String message = userInfo.newLoginEmail.length() > 0 ? hostFragment.requireContext().getString(2131755038) : string;
                    DialogHolder dialogHolder = new DialogHolder(hostFragment.requireContext());
                    AlertParams alertParams = (AlertParams) dialogHolder.data;
                    alertParams.title = "";
                    alertParams.message = message;
                    alertParams.negativeButtonText = "いいえ";
                    // Only the positive button has a listener; the negative button just carries
                    // its label.
                    dialogHolder.setButton("はい", new DialogActionListener(0, hostFragment));
                    dialogHolder.buildDialog().show();
                }
                return;
            }
            case 1:
                this.fragment.onSecondaryClick();
                return;
            default:
                this.fragment.onTertiaryClick();
                return;
        }
    }
}
