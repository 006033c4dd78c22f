package app.widget;

import android.graphics.Rect;
import android.view.View;

/**
 * Stand-in for appcompat's AppCompatSpinner.DropdownPopup, shown or dismissed by the library leftover in app.screens.GlobalLayoutTask (type 5).
 */
public class AnchoredPopup {
    public View anchor;
    public final Rect visibleRect = new Rect();

    public void show() {
    }

    public void update() {
    }

    public void dismiss() {
    }
}
