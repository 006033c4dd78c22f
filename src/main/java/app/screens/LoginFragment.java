/*
 * Builds the ID/PIN login dialog and sends the login request. onCreateDialog inflates the layout,
 * checks each required view, stores them in a DelayedAction binding and wires the two buttons, the
 * automatic keyboard on show and the done action. login is called by ImeDoneListener. It dismisses
 * the dialog and reads both fields, then shows an error alert if either is empty. Otherwise it
 * shows a blocking indicator and sends an AuthRequest through the parent TutorialFragment's
 * tracker.
 */
package app.screens;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.measurement.f1_2;
import com.melnovel.app.official.view.CustomFontButton;
import com.melnovel.app.official.view.CustomFontEditText;
import checks.Preconditions;
import common.DelayedAction;
import app.compat.AlertParams;
import app.dialog.DialogHolder;
import auth.AuthResponseHandler;
import requests.AuthRequest;
import views.ViewUtils;

/**
 * Dialog asking for ID and PIN. binding is set in onCreateDialog and cleared again in onDestroyView().
 */
public final class LoginFragment extends DialogFragment {
    /**
     * Null before the dialog is built and after the view is destroyed; login does nothing while it
     * is null.
     */
    public DelayedAction binding;

    @Override
    public final void onDestroyView() {
        // Cleared before the superclass teardown, so the fragment holds no view references past
        // this point.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getContext();
        Preconditions.checkNotNull(context);
        Dialog dialog = new Dialog(context);
        // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView.
        dialog.requestWindowFeature(1);
        View inflate = requireActivity().getLayoutInflater().inflate(2131492919, null, false);
        // i always holds the ID being looked up, so when a lookup returns null the exception below
        // can name that view's resource.
        int i = 2131296444;
        CustomFontButton customFontButton = (CustomFontButton) ViewUtils.findChildViewById(inflate, 2131296444);
        if (customFontButton != null) {
            i = 2131296445;
            CustomFontEditText customFontEditText = (CustomFontEditText) ViewUtils.findChildViewById(inflate, 2131296445);
            if (customFontEditText != null) {
                i = 2131296446;
                // This view and two others are only checked for presence and are not kept in the
                // binding.
                if (ViewUtils.findChildViewById(inflate, 2131296446) != null) {
                    i = 2131296447;
                    if (ViewUtils.findChildViewById(inflate, 2131296447) != null) {
                        i = 2131296448;
                        CustomFontButton customFontButton2 = (CustomFontButton) ViewUtils.findChildViewById(inflate, 2131296448);
                        if (customFontButton2 != null) {
                            i = 2131296449;
                            CustomFontEditText customFontEditText2 = (CustomFontEditText) ViewUtils.findChildViewById(inflate, 2131296449);
                            if (customFontEditText2 != null) {
                                i = 2131296450;
                                if (ViewUtils.findChildViewById(inflate, 2131296450) != null) {
                                    RelativeLayout relativeLayout = (RelativeLayout) inflate;
                                    DelayedAction delayedAction = this.binding = new DelayedAction(relativeLayout, customFontButton, customFontEditText, customFontButton2, customFontEditText2);
                                    dialog.setContentView(relativeLayout);
                                    Window window = dialog.getWindow();
                                    if (window != null) {
                                        // A transparent ColorDrawable replaces the default window
                                        // background behind the inflated layout.
                                        window.setBackgroundDrawable(new ColorDrawable(0));
                                    }
                                    // The first button closes the dialog through
                                    // DialogButtonListener2 kind 1. The second goes through
                                    // ClickHandler kind 3, which also receives this fragment.
                                    customFontButton.setOnClickListener(new DialogButtonListener2(dialog, 1));
                                    customFontButton2.setOnClickListener(new ClickHandler(this, dialog, 3));
                                    // The keyboard is requested on show rather than here, because
                                    // the dialog window is not yet displayed at this point.
                                    dialog.setOnShowListener(new ShowKeyboardListener(dialog, delayedAction));
                                    customFontEditText2.setOnEditorActionListener(new ImeDoneListener(this, dialog));
                                    return dialog;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the resource whose ID is
        // held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final void login(Dialog dialog) {
        // The dialog is dismissed before validation, so an empty field leads to a separate alert
        // and the login dialog does not stay open.
        dialog.dismiss();
        DelayedAction delayedAction = this.binding;
        if (delayedAction != null) {
            Fragment parentFragment = getParentFragment();
            TutorialFragment hostFragment;
            if (parentFragment instanceof TutorialFragment) {
                hostFragment = (TutorialFragment) parentFragment;
            } else {
                hostFragment = null;
            }
            // Nothing happens unless this dialog is hosted by a TutorialFragment, whose tracker
            // carries the auth client.
            if (hostFragment != null) {
                String id = ((CustomFontEditText) delayedAction.idInput).getText().toString();
                String pin = ((CustomFontEditText) delayedAction.pinInput).getText().toString();
                Preconditions.checkParameter("id", id);
                Preconditions.checkParameter("pin", pin);
                AuthResponseHandler authManager = hostFragment.tracker;
                String error;
                // The case where both fields are empty is checked first so it gets its own
                // message. For example, ID "abc" with an empty PIN reaches the third branch and
                // gets the PIN message.
                if (id.length() == 0 && pin.length() == 0) {
                    error = "ID\u3068PIN\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044";
                } else if (id.length() == 0) {
                    error = "ID\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044";
                } else if (pin.length() == 0) {
                    error = "PIN\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044";
                } else {
                    error = null;
                }
                if (error != null) {
                    Context context = hostFragment.getContext();
                    Preconditions.checkNotNull(context);
                    DialogHolder dialogHolder = new DialogHolder(context);
                    ((AlertParams) dialogHolder.data).message = error;
                    dialogHolder.setButton("OK", null);
                    dialogHolder.buildDialog().show();
                    return;
                }
                // The loading indicator shows before the request; ActionRunnable kind 0 receives
                // the outcome through the ActionWrapper continuation.
                ForceDismissDialogFragment.show(hostFragment.getActivity());
                ActionRunnable taskCallback = new ActionRunnable(0, hostFragment);
                ActionWrapper authCallback = new ActionWrapper(authManager, 0, taskCallback);
                f1_2 credentials = new f1_2(id, pin);
                AuthRequest authRequest = new AuthRequest(credentials);
                // The response handler receives the entered id and pin along with the wrapped
                // callback, while the request itself carries only the credentials object.
                AuthResponseHandler responseHandler = new AuthResponseHandler(id, pin, authCallback, 20);
                ((f1_2) authManager.client).j(authRequest, false, responseHandler);
            }
        }
    }
}
