package app.screens;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import checks.Preconditions;

import com.melnovel.app.official.R;

/**
 * The loading overlay: a full-screen progress dialog that taps and Back cannot close. Screens show
 * it before a request and hide it from the request's callback.
 */
public final class ForceDismissDialogFragment extends DialogFragment {
    static final String TAG = "ForceDismissDialogFragment";

    // restored as true from saved state, so a recreated dialog closes itself when started
    public boolean forceDismiss;

    @Override
    public final void onResume() {
        super.onResume();
        // False on a fresh instance, so only a restored dialog reaches this.
        if (this.forceDismiss) {
            dismiss();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Always saves true, whatever forceDismiss holds, so every recreated copy dismisses
        // itself.
        bundle.putBoolean("SAVED_INSTANCE_STATE_KEY_FORCE_DISMISS", true);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Context context = getContext();
        Preconditions.checkNotNull(context);
        Dialog dialog = new Dialog(context, R.style.DescriptionDialogTheme);
        dialog.setContentView(R.layout.full_dialog_progress);
        setCancelable(false);
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            dialog2.setCancelable(false);
        }
        // bundle is null on first creation, leaving forceDismiss false. The default true applies
        // only when the key is absent.
        if (bundle != null) {
            this.forceDismiss = bundle.getBoolean("SAVED_INSTANCE_STATE_KEY_FORCE_DISMISS", true);
        }
        return dialog;
    }

    // One overlay at a time; a second show while one is up adds nothing.
    public static void show(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // A show committed just before counts as showing.
        fragmentManager.executePendingTransactions();
        if (fragmentManager.findFragmentByTag(TAG) == null) {
            new ForceDismissDialogFragment().show(fragmentManager, TAG);
        }
    }

    public static void hide(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // A show committed just before is applied first, so it is found and closed too.
        fragmentManager.executePendingTransactions();
        Fragment overlay = fragmentManager.findFragmentByTag(TAG);
        if (overlay instanceof ForceDismissDialogFragment) {
            ((ForceDismissDialogFragment) overlay).dismissAllowingStateLoss();
        }
    }
}
