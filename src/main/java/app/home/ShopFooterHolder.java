/*
 * Holder for a shop footer row that holds only the inflated view and binds no data.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public final class ShopFooterHolder extends RecyclerView.ViewHolder {
    public ShopFooterHolder(View view) {
        super(view);
    }
}
