package menus;

import android.view.MenuItem;

/**
 * Stand-in for appcompat's MenuBuilder.Callback, implemented by the library leftover
 * app.compat.ActionModeWrapper.
 */
public interface MenuCallback {
    boolean onMenuItemSelected(MessageToken menu, MenuItem item);

    void onMenuModeChange(MessageToken menu);
}
