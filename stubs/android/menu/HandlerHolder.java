package menu;

import android.os.Handler;

import java.util.ArrayList;

/**
 * Stand-in for appcompat's package-private CascadingMenuPopup (its handler and shown menus), read
 * by the library leftover CallbackDispatcher hover callbacks.
 */
public class HandlerHolder {
    public Handler handler;
    public ArrayList entries;
}
