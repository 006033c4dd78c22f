package listeners;

import android.view.View;

import app.lottery.ui.VisibilityListener;
import app.screens.PopUpFragment;

/**
 * Result of the pop-up's image load (kind 7).
 */
public final class ActionCallback implements VisibilityListener {
    public final int kind;
    public final PopUpFragment fragment;

    public ActionCallback(int kind, PopUpFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onVisibilityChanged(boolean loaded) {
        // An image that failed to load is hidden rather than left as an empty frame.
        if (!loaded && fragment.binding != null) {
            fragment.binding.loadingImage.setVisibility(View.GONE);
        }
    }
}
