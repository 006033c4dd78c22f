/*
 * Implements an action mode tied to an ActionBarDelegate. Title, subtitle, custom view and
 * title-optional settings are forwarded to the delegate's context view. Events from its own menu
 * are routed to a DelayedAction callback. The menu is built in the constructor with this wrapper
 * as its callback, so item clicks and mode changes come back to onMenuItemSelected and
 * onMenuModeChange. finish and invalidate act only while the delegate's actionMode is this
 * instance. When deferClose is set, finish hands the mode and callback to the delegate so
 * ActionModeHideListener can destroy the mode after the hide animation.
 */
package app.compat;

import compat.DelayedAction;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import compat.ActionBarContextView;

import menus.MenuCallback;
import menus.MessageToken;

import compat.ContentsModel;

import modes.ActionMode;
import modes.SupportMenuInflater;

import presenters.ActionMenuPresenter;

import java.lang.ref.WeakReference;

public final class ActionModeWrapper extends ActionMode implements MenuCallback {
    /**
     * Becomes null in finish, after which menu clicks return false and mode changes are ignored.
     */
    public DelayedAction callback;
    public final Context context;
    public final ActionBarDelegate delegate;
    public final MessageToken menu;
    public WeakReference weakView;

    public ActionModeWrapper(ActionBarDelegate delegate, Context context, DelayedAction callback) {
        this.delegate = delegate;
        this.context = context;
        this.callback = callback;
        // Mode 1 is set and this wrapper becomes the menu's callback before the menu is shared
        // through getMenu.
        MessageToken messageToken = new MessageToken(context);
        messageToken.mode = 1;
        this.menu = messageToken;
        messageToken.callback = this;
    }

    @Override
    public final void finish() {
        ActionBarDelegate bar = this.delegate;
        // A mode already finished, or replaced by another, returns here; finish clears actionMode
        // at its end, so a second call is a no-op.
        if (bar.actionMode != this) {
            return;
        }
        if (bar.deferClose) {
            // The destroy call is postponed; ActionModeHideListener makes it once the hide
            // animation ends.
            bar.pendingActionMode = this;
            bar.pendingCallback = this.callback;
        } else {
            this.callback.onDestroyActionMode(this);
        }
        this.callback = null;
        // The mode is ended before the context view and scroll behavior are restored.
        bar.endActionMode(false);
        ActionBarContextView actionBarContextView = bar.actionModeView;
        if (actionBarContextView.s == null) {
            actionBarContextView.e();
        }
        // Hide-on-content-scroll returns to the delegate's own setting now that the mode is gone.
        bar.overlayLayout.setHideOnContentScrollEnabled(bar.hideOnContentScroll);
        bar.actionMode = null;
    }

    @Override
    public final void onMenuModeChange(MessageToken menuBuilder) {
        if (this.callback != null) {
            // A mode change rebuilds the menu through the callback, then closes any open overflow
            // menu.
            invalidate();
            ActionMenuPresenter actionMenuPresenter = this.delegate.actionModeView.l;
            if (actionMenuPresenter != null) {
                actionMenuPresenter.hideOverflowMenu();
            }
        }
    }

    @Override
    public final View getCustomView() {
        // The view is held weakly, so this returns null if none was set or it has been collected.
        WeakReference weakReference = this.weakView;
        if (weakReference != null) {
            return (View) weakReference.get();
        }
        return null;
    }

    @Override
    public final MessageToken getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // A new inflater is built on every call.
        return new SupportMenuInflater(this.context);
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.delegate.actionModeView.getSubtitle();
    }

    @Override
    public final boolean onMenuItemSelected(MessageToken menuBuilder, MenuItem menuItem) {
        DelayedAction callback = this.callback;
        if (callback != null) {
            // The click is passed to the callback's contentsModel, which must be a ContentsModel
            // or the cast fails.
            return ((ContentsModel) callback.contentsModel).onActionItemClicked(this, menuItem);
        }
        return false;
    }

    @Override
    public final CharSequence getTitle() {
        return this.delegate.actionModeView.getTitle();
    }

    @Override
    public final void invalidate() {
        // Only the active mode may repopulate the menu.
        if (this.delegate.actionMode != this) {
            return;
        }
        MessageToken messageToken = this.menu;
        // Item-change dispatch is paused while the callback refills the menu, and the finally
        // block resumes it even if the callback throws.
        messageToken.stopDispatchingItemsChanged();
        try {
            this.callback.onCreateActionMode(this, messageToken);
        } finally {
            messageToken.startDispatchingItemsChanged();
        }
    }

    @Override
    public final boolean isTitleOptional() {
        return this.delegate.actionModeView.A;
    }

    @Override
    public final void setCustomView(View view) {
        this.delegate.actionModeView.setCustomView(view);
        this.weakView = new WeakReference(view);
    }

    @Override
    public final void setSubtitle(int resId) {
        // The resource id is resolved through the delegate's context and then passed to the
        // CharSequence overload; the title overload works the same way.
        setSubtitle(this.delegate.context.getResources().getString(resId));
    }

    @Override
    public final void setTitle(int resId) {
        setTitle(this.delegate.context.getResources().getString(resId));
    }

    @Override
    public final void setTitleOptional(boolean titleOptional) {
        // The flag is kept in the inherited state field as well as passed to the view.
        this.state = titleOptional;
        this.delegate.actionModeView.setTitleOptional(titleOptional);
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.delegate.actionModeView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.delegate.actionModeView.setTitle(charSequence);
    }
}
