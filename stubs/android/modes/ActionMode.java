/*
 * Abstract here, whereas appcompat's ActionMode gives isTitleOptional a default body that returns
 * false.
 */
package modes;

import android.view.MenuInflater;
import android.view.View;

import menus.MessageToken;

/**
 * Stand-in for appcompat's ActionMode (state = mTitleOptionalHint), extended by the library
 * leftover app.compat.ActionModeWrapper.
 */
public abstract class ActionMode {
    public boolean state;

    public abstract void finish();

    public abstract View getCustomView();

    public abstract MessageToken getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract void invalidate();

    public abstract boolean isTitleOptional();

    public abstract void setCustomView(View view);

    public abstract void setSubtitle(int resId);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setTitle(int resId);

    public abstract void setTitle(CharSequence title);

    public abstract void setTitleOptional(boolean titleOptional);
}
