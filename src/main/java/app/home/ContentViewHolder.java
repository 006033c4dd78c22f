package app.home;

import recycler.ItemViewHolder;
import shop.api.ContentItem;

import android.view.View;

/**
 * Base for rows that display one ContentItem. Subclasses fill their views in bind.
 */
public abstract class ContentViewHolder extends ItemViewHolder {
    public abstract void bind(ContentItem content);

    public ContentViewHolder(View itemView) {
        super(itemView);
    }
}
