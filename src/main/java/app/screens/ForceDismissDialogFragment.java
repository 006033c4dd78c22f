package app.screens;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.runtime.Preconditions;

import com.melnovel.app.official.R;

public final class ForceDismissDialogFragment extends DialogFragment {
    // restored as true from saved state, so a recreated dialog closes itself when started
    public boolean forceDismiss;

    @Override
    public final void H() {
        this.M = true;
        // False on a fresh instance, so only a restored dialog reaches this.
        if (this.forceDismiss) {
            V(false, false);
        }
    }

    @Override
    public final void I(Bundle bundle) {
        super.I(bundle);
        // Always saves true, whatever forceDismiss holds, so every recreated copy dismisses
        // itself.
        bundle.putBoolean("SAVED_INSTANCE_STATE_KEY_FORCE_DISMISS", true);
    }

    @Override
    public final Dialog W(Bundle bundle) {
        Context context = n();
        Preconditions.checkNotNull(context);
        Dialog dialog = new Dialog(context, R.style.DescriptionDialogTheme);
        dialog.setContentView(R.layout.full_dialog_progress);
        this.l0 = false;
        Dialog dialog2 = this.q0;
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
}
