/*
 * Base holder for content rows; each subclass fills its own views from a ContentItem in bind.
 */
package app.home;

import shop.api.ContentItem;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentViewHolder extends RecyclerView.ViewHolder {
    public abstract void bind(ContentItem content);

    public ContentViewHolder(View itemView) {
        super(itemView);
    }
}
