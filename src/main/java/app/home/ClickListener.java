/*
 * Click handler that forwards a tap to its ShopItemHolder's slideActions, choosing the first
 * argument from the mode fixed at construction.
 */
package app.home;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final int mode;
    public final ShopItemHolder host;

    public ClickListener(ShopItemHolder host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 passes true as the first argument, every other mode passes false, and the second
        // argument is true in both cases.
        switch (mode) {
            case 0:
                host.slideActions(true, true);
                return;
            default:
                host.slideActions(false, true);
                return;
        }
    }
}
