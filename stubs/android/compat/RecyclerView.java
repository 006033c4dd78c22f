package compat;

import recycler.ItemAnimation;

/**
 * Stand-in for RecyclerView's private state (A = mIsAttached, y = mFirstLayoutComplete,
 * D = mLayoutSuppressed, C = mLayoutWasDefered, S = mItemAnimator, t0 = mPostedAnimatorRunner,
 * m() = consumePendingUpdateOperations), read by the library leftover in
 * app.screens.RecyclerViewTask (kinds 2 and default). The real RecyclerView keeps these private.
 */
public class RecyclerView {
    public boolean A;
    public boolean y;
    public boolean D;
    public boolean C;
    public ItemAnimation S;
    public boolean t0;

    public boolean isLayoutRequested() {
        return false;
    }

    public void requestLayout() {
    }

    public void m() {
    }
}
