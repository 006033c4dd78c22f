/*
 * Public fields plus an endActionMode that does nothing, unlike WindowDecorActionBar, whose
 * animateToMode animates the bars.
 */
package app.compat;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.ActionBarOverlayLayout;

import compat.ActionBarContextView;
import compat.DelayedAction;

import modes.ActionMode;

/**
 * Stand-in for appcompat's WindowDecorActionBar (endActionMode = animateToMode), read by the
 * library leftovers ActionModeWrapper and ActionModeHideListener.
 */
public class ActionBarDelegate {
    public Context context;
    public ActionBarOverlayLayout overlayLayout;
    public ActionBarContainer actionBarContainer;
    public ActionBarContextView actionModeView;
    public View contentView;
    public ActionModeWrapper actionMode;
    public ActionMode pendingActionMode;
    public DelayedAction pendingCallback;
    public boolean deferClose;
    public boolean hideOnContentScroll;
    public boolean overlayVisible;
    public Object currentAnimator;

    public void endActionMode(boolean toActionMode) {
    }
}
