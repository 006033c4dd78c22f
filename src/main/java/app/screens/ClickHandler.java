/*
 * Routes view clicks for several screens through one listener, where kind chooses the branch and
 * fixes what listener and payload must be. Kind 0 compares the profile form with the original
 * DeliveryInfo and asks for confirmation, passing the yes button to DialogOkListener. Kind 1
 * clears the chosen gender and closes the picker dialog. Kind 2 closes a pop-up, clears the host
 * activity's pop-up flag and opens the configured URL in WebViewActivity. Any other kind asks
 * LoginFragment to log in with the dialog payload.
 */
package app.screens;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.compat.AlertParams;
import contents.ContentsInfo;
import app.dialog.DialogHolder;
import checks.Preconditions;
import app.messaging.ContentsModel;
import app.parcel.DeliveryInfo;

import com.melnovel.app.official.activity.TopActivity;
import com.melnovel.app.official.activity.WebViewActivity;
import com.melnovel.app.official.model.MelnoVelApplication;
import com.melnovel.app.official.view.CustomFontButton;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Cast to a different type in each branch: CustomerInfoFragment for kind 0,
     * GenderDialogFragment for 1, Dialog for 2 and LoginFragment otherwise, so a mismatched kind
     * fails with ClassCastException on click.
     */
    public final View.OnCreateContextMenuListener listener;
    /**
     * Payload is the original DeliveryInfo for kind 0, a Dialog for kinds 1 and default, and a
     * PopUpFragment for kind 2.
     */
    public final Object payload;
    public final int kind;

    public ClickHandler(View.OnCreateContextMenuListener listener, Object payload, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.payload = payload;
    }

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0: {
                CustomerInfoFragment customerInfoFragment = (CustomerInfoFragment) this.listener;
                // The click does anything only when the child tagged BaseFragment is a
                // ProfileEditFragment.
                Fragment fragment = customerInfoFragment.getChildFragmentManager().findFragmentByTag("BaseFragment");
                ProfileEditFragment fragmentProfileEdit = fragment instanceof ProfileEditFragment ? (ProfileEditFragment) fragment : null;
                if (fragmentProfileEdit != null) {
                    DeliveryInfo profileInfo = fragmentProfileEdit.buildProfileInfo();
                    String defaultString = customerInfoFragment.requireContext().getString(2131755051);
                    Preconditions.checkNotNullExpressionValue("getString(...)", defaultString);

                    // Uses the alternate prompt only when the original city value was empty and
                    // the edited one is not. ProfileEditFragment.onCreate parses that value as a
                    // year-month string. For example, an original "" against an edited non-empty
                    // value selects the second string, and every other combination keeps the
                    // default.
                    String message = ((DeliveryInfo) this.payload).city.length() == 0 && profileInfo.city.length() > 0
                            ? customerInfoFragment.requireContext().getString(2131755038)
                            : defaultString;

                    DialogHolder dialogHolder = new DialogHolder(customerInfoFragment.requireContext());
                    AlertParams params = (AlertParams) dialogHolder.data;
                    // The title is empty and the labels are Japanese for No and Yes. Only the yes
                    // button gets a listener here.
                    params.title = "";
                    params.message = message;
                    params.negativeButtonText = "いいえ";
                    // DialogOkListener kind 0 saves the edited profile once the user confirms.
                    dialogHolder.setButton("はい", new DialogOkListener(customerInfoFragment, 0));
                    dialogHolder.buildDialog().show();
                }
                break;
            }
            case 1: {
                GenderDialogFragment genderDialogFragment = (GenderDialogFragment) this.listener;
                ProfileEditFragment fragmentProfileEdit = genderDialogFragment.host;
                if (fragmentProfileEdit != null) {
                    // Clears both the stored gender and the button label, so that buildProfileInfo
                    // and the visible form agree. formViews is null after the edit fragment's view
                    // is destroyed, and in that case only the field is reset.
                    fragmentProfileEdit.gender = null;
                    ContentsModel formViews = fragmentProfileEdit.formViews;
                    if (formViews != null) {
                        TextView genderButton = (CustomFontButton) formViews.genderButton;
                        if (genderButton != null) {
                            genderButton.setText(null);
                        }
                    }
                }

                ((Dialog) this.payload).dismiss();
                break;
            }
            case 2: {
                ((Dialog) this.listener).dismiss();
                Fragment popUpFragment = (PopUpFragment) this.payload;
                // Looks for the callback on the parent fragment first, then on the activity. If
                // neither implements ActivityCallback, only the dismiss happens.
                Fragment parent = popUpFragment.getParentFragment();
                ActivityCallback login = parent instanceof ActivityCallback ? (ActivityCallback) parent : null;
                if (login == null) {
                    FragmentActivity navigator = popUpFragment.getActivity();
                    login = navigator instanceof ActivityCallback ? (ActivityCallback) navigator : null;
                }

                if (login != null) {
                    // Assumes the callback found is a TopActivity; any other implementer fails
                    // this cast.
                    TopActivity activity = (TopActivity) login;
                    activity.showingPopUp = false;
                    MelnoVelApplication application = MelnoVelApplication.instance;
                    Preconditions.checkNotNull(application);
                    ContentsModel config = application.contentsModel;
                    if (config == null) {
                        // If the helper ever returns, throw null raises a NullPointerException, so
                        // execution never continues with a null config.
                        Preconditions.throwUninitializedPropertyAccessException("contentsModel");
                        throw null;
                    }

                    // Nothing opens when the content info or its url is null.
                    ContentsInfo manual = (ContentsInfo) config.info;
                    if (manual != null) {
                        String url = manual.url;
                        if (url != null) {
                            Intent intent = new Intent(activity, WebViewActivity.class);
                            // Sets NeedToken to true, Title to null and HideBackButton to false
                            // for the web view screen.
                            intent.putExtra("WebUrl", url);
                            intent.putExtra("NeedToken", true);
                            intent.putExtra("Title", (String) null);
                            intent.putExtra("HideBackButton", false);
                            activity.startActivity(intent);
                        }
                    }
                }
                break;
            }
            default:
                ((LoginFragment) this.listener).login((Dialog) this.payload);
        }

    }
}
