/*
 * Base class for holders that fill themselves through a no-argument `bind()`, using data held by
 * the holder or its owner.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public abstract class ShopBaseHolder extends RecyclerView.ViewHolder {
    public ShopBaseHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind();
}
