package app.widget;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for appcompat's AppCompatSpinner, whose popup the library leftover in app.screens.GlobalLayoutTask (type 4) restores.
 */
public class PopupSpinner extends View {
    public final InternalPopup internalPopup = new InternalPopup();
    public final LayoutHelper layoutHelper = new LayoutHelper();

    public static class InternalPopup {
        public boolean isShowing;
    }

    public static class LayoutHelper {
        public void applyLayout(int textDirection, int textAlignment) {
        }
    }

    public PopupSpinner(Context context) {
        super(context);
    }
}
