package app.menu;

import android.view.View;

/**
 * Stand-in for appcompat's StandardMenuPopup, re-anchored by the library leftover in app.screens.GlobalLayoutTask (type 3).
 */
public class SheetHolder {
    public final HandlerHolder.Popup controller = new HandlerHolder.Popup();
    public View anchorView;

    public boolean isShowing() {
        return false;
    }

    public void dismiss() {
    }
}
