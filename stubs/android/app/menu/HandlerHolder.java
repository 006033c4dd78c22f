package app.menu;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for appcompat's CascadingMenuPopup, re-anchored by the library leftover in app.screens.GlobalLayoutTask (type 2).
 */
public class HandlerHolder {
    public final List<Item> items = new ArrayList<>();
    public View anchorView;

    public static class Item {
        public final Popup popup = new Popup();
    }

    public static class Popup {
        public boolean isClosed;

        public void update() {
        }
    }

    public boolean isShowing() {
        return false;
    }

    public void dismiss() {
    }
}
