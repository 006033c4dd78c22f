/*
 * A vertical divider decoration that removes every offset from the footer rows of the store and
 * shop lists.
 */
package app.screens;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.home.ShopFooterHolder;
import app.home.StoreFooterHolder;

import checks.Preconditions;


public final class NoSpacingItemDecoration extends DividerItemDecoration {
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State recyclerState) {
        Preconditions.checkParameter("outRect", rect);
        Preconditions.checkParameter("view", view);
        Preconditions.checkParameter("parent", recyclerView);
        Preconditions.checkParameter("state", recyclerState);
        // The superclass sets the divider offset first, and footer holders then have it
        // overwritten with zero on all four sides.
        super.getItemOffsets(rect, view, recyclerView, recyclerState);
        RecyclerView.ViewHolder itemViewHolderI = recyclerView.getChildViewHolder(view);
        if ((itemViewHolderI instanceof StoreFooterHolder) || (itemViewHolderI instanceof ShopFooterHolder)) {
            rect.set(0, 0, 0, 0);
        }
    }

    public NoSpacingItemDecoration(Context context) {
        super(context, DividerItemDecoration.VERTICAL);
    }
}
