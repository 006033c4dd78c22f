package compat;

import menus.MessageToken;

import modes.ActionMode;

/**
 * Stand-in for appcompat's AppCompatDelegateImpl.ActionModeCallbackWrapperV9 (contentsModel = the
 * wrapped callback), called by the library leftovers app.compat.ActionModeWrapper and
 * ActionModeHideListener.
 */
public class DelayedAction {
    public Object contentsModel;

    public boolean onCreateActionMode(ActionMode mode, MessageToken menu) {
        return false;
    }

    public void onDestroyActionMode(ActionMode mode) {
    }
}
