/*
 * Pads the left side of the first item and the right side of the last item, so that either one can
 * scroll to the horizontal center of the RecyclerView. Each end caches its own width. The width
 * comes from the TabViewHolder's measured text when the host's list has that holder bound.
 * Otherwise it is taken from the view, and a RecyclerViewTask is posted to run after the next
 * pre-draw; the task invalidates the decorations so the offsets are computed again with real
 * sizes.
 */
package app.screens;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OneShotPreDrawListener;
import androidx.recyclerview.widget.RecyclerView;

import app.home.TabViewHolder;
import checks.Preconditions;

public final class CenteredItemDecoration extends RecyclerView.ItemDecoration {

    public final SnapPagerFragment host;

    /**
     * A value of -1 means not yet measured, so the first call for position 0 always measures.
     */
    public int cachedFirstWidth = -1;

    public int cachedLastWidth = -1;

    public CenteredItemDecoration(SnapPagerFragment snapPagerFragment) {
        this.host = snapPagerFragment;
    }

    // Pads the first and last items so that they can sit in the middle of the list.
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        TabViewHolder tabHolder;
        Preconditions.checkNotNullParameter("outRect", rect);
        Preconditions.checkNotNullParameter("view", view);
        Preconditions.checkNotNullParameter("parent", recyclerView);
        Preconditions.checkNotNullParameter("state", state);

        // Получаем позицию и холдер
        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
        // A view with no holder gets position -1, which matches neither branch, so it receives no
        // offset.
        int position = viewHolder != null ? viewHolder.getAbsoluteAdapterPosition() : -1;

        // The host's list may be null. In that case neither end can find a holder, and both fall
        // back to the view width.
        RecyclerView recyclerView2 = this.host.recyclerView;

        if (position == 0) {
            if (view.getWidth() != this.cachedFirstWidth) {
                RecyclerView.ViewHolder firstHolder = recyclerView2 != null ? recyclerView2.findViewHolderForAdapterPosition(position) : null;
                if (firstHolder instanceof TabViewHolder) {
                    tabHolder = (TabViewHolder) firstHolder;
                } else {
                    tabHolder = null;
                }
                if (tabHolder != null) {
                    this.cachedFirstWidth = tabHolder.measureTextWidth(this.host.requireContext());
                } else {
                    // The view may not be laid out yet. After its next pre-draw, the task
                    // invalidates the decorations, and this method runs again with the real width.
                    OneShotPreDrawListener.add(view, new RecyclerViewTask(view, recyclerView, 0));
                    this.cachedFirstWidth = view.getWidth();
                }
            }
            // Example: a 1080 px list and a 200 px item give (1080 - 200) / 2 = 440 px of left
            // padding, which puts the item in the center.
            rect.left = (recyclerView.getWidth() - this.cachedFirstWidth) / 2;
        }
        if (position == state.getItemCount() - 1) {
            int width = view.getWidth();
            int lastWidth = this.cachedLastWidth;
            // Unlike the first item, a cached 0 also forces a new measurement, so a last item
            // measured before layout gets another try.
            if (width != lastWidth || lastWidth == 0) {
                RecyclerView.ViewHolder lastHolder = recyclerView2 != null ? recyclerView2.findViewHolderForAdapterPosition(position) : null;
                TabViewHolder lastTabHolder;
                if (lastHolder instanceof TabViewHolder) {
                    lastTabHolder = (TabViewHolder) lastHolder;
                } else {
                    lastTabHolder = null;
                }
                if (lastTabHolder != null) {
                    this.cachedLastWidth = lastTabHolder.measureTextWidth(this.host.requireContext());
                } else {
                    OneShotPreDrawListener.add(view, new RecyclerViewTask(view, recyclerView, 1));
                    this.cachedLastWidth = view.getWidth();
                }
            }
            // For a one-item list both branches run, so that item is padded on both sides.
            rect.right = (recyclerView.getWidth() - this.cachedLastWidth) / 2;
        }
    }
}
