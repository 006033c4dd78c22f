package app.home;

import Z.d0_2;

import android.view.View;

/**
 * Base for holders that bind from their owner's state rather than from adapter data.
 */
public abstract class ShopBaseHolder extends d0_2 {
    public ShopBaseHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind();
}
