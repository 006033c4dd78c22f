package app.home;

import Z.d0_2;

import android.view.View;

/**
 * Store section header row. Nothing is bound to it after creation.
 */
public final class StoreHeaderHolder extends d0_2 {
    public StoreHeaderHolder(View view) {
        super(view);
    }
}
