package compat;

import android.view.MenuItem;

import modes.ActionMode;

/**
 * Stand-in for the ActionMode.Callback that appcompat's callback wrapper holds, called by the
 * library leftover app.compat.ActionModeWrapper (onMenuItemSelected).
 */
public class ContentsModel {
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }
}
