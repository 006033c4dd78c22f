/*
 * Holder for the store header row that holds only the inflated view and binds no data.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public final class StoreHeaderHolder extends RecyclerView.ViewHolder {
    public StoreHeaderHolder(View view) {
        super(view);
    }
}
