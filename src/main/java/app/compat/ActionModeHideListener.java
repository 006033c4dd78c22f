/*
 * Finishes an action-bar animation, with behavior chosen by the index given at construction. Index
 * 0 completes a hide: it resets translations, marks the container GONE and not transitioning,
 * clears the running animator, and runs any destroy callback that ActionModeWrapper.finish
 * deferred. It then asks the overlay layout to reapply insets. Any other index only clears the
 * animator and requests a new layout of the container. All effects land on the shared
 * ActionBarDelegate.
 */
package app.compat;

import compat.DelayedAction;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import fragments.FragmentUtils;

import java.util.WeakHashMap;

import viewcompat.ViewCompat;
import viewcompat.ViewStateCompat;

public final class ActionModeHideListener extends FragmentUtils {
    /**
     * Any value other than 0 takes the default branch.
     */
    public final int index;
    public final ActionBarDelegate delegate;

    public ActionModeHideListener(ActionBarDelegate delegate, int index) {
        this.index = index;
        this.delegate = delegate;
    }

    @Override
    public final void onAnimationEnd() {
        switch (this.index) {
            case 0:
                // Hide the container and finish a deferred action mode once the animation is over.
                ActionBarDelegate bar = this.delegate;
                // Translations are reset only when the overlay is visible and a content view
                // exists, so both views end the hide unshifted.
                if (bar.overlayVisible) {
                    View view = bar.contentView;
                    if (view != null) {
                        view.setTranslationY(0.0f);
                        bar.actionBarContainer.setTranslationY(0.0f);
                    }
                }
                bar.actionBarContainer.setVisibility(8);
                bar.actionBarContainer.setTransitioning(false);
                // A null currentAnimator tells the delegate that no animation is running.
                bar.currentAnimator = null;
                DelayedAction callback = bar.pendingCallback;
                if (callback != null) {
                    callback.onDestroyActionMode(bar.pendingActionMode);
                    // Clearing both fields after the call means a deferred destroy runs at most
                    // once for each deferral.
                    bar.pendingActionMode = null;
                    bar.pendingCallback = null;
                }
                ActionBarOverlayLayout actionBarOverlayLayout = bar.overlayLayout;
                if (actionBarOverlayLayout != null) {
                    WeakHashMap viewStates = ViewStateCompat.viewStates;
                    // Insets are reapplied now that the container no longer takes part in layout.
                    ViewCompat.requestApplyInsets(actionBarOverlayLayout);
                    return;
                }
                return;
            default:
                this.delegate.currentAnimator = null;
                this.delegate.actionBarContainer.requestLayout();
                return;
        }
    }
}
