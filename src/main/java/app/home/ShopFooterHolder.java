package app.home;

import Z.d0_2;

import android.view.View;

/**
 * Shop section footer row. ShopAdapter binds nothing to it.
 */
public final class ShopFooterHolder extends d0_2 {
    public ShopFooterHolder(View view) {
        super(view);
    }
}
