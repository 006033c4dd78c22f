package compat;

import android.view.View;

import presenters.ActionMenuPresenter;

/**
 * Stand-in for appcompat's ActionBarContextView (s = mClose, l = mActionMenuPresenter,
 * A = mTitleOptional, e() = killMode()), read by the library leftover app.compat.ActionModeWrapper.
 */
public class ActionBarContextView {
    public View s;
    public ActionMenuPresenter l;
    public boolean A;

    public void e() {
    }

    public CharSequence getTitle() {
        return null;
    }

    public CharSequence getSubtitle() {
        return null;
    }

    public void setTitle(CharSequence title) {
    }

    public void setSubtitle(CharSequence subtitle) {
    }

    public void setCustomView(View view) {
    }

    public void setTitleOptional(boolean titleOptional) {
    }
}
