package menus;

import android.content.Context;

/**
 * Stand-in for appcompat's MenuBuilder (mode = the default show-as-action, callback = setCallback),
 * used by the library leftover app.compat.ActionModeWrapper.
 */
public class MessageToken {
    public int mode;
    public MenuCallback callback;

    public MessageToken(Context context) {
    }

    public void stopDispatchingItemsChanged() {
    }

    public void startDispatchingItemsChanged() {
    }
}
