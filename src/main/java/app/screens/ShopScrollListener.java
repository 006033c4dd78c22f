/*
 * Shares one RecyclerView scroll listener across three owners, chosen by kind. Kind 0 pages an
 * ItemListFragment: it asks for more items once the last visible position reaches the end of the
 * loaded list. Kind 1 keeps a SnapPagerFragment's selected index and highlight view in step with a
 * snapping list. Any other kind updates a ScrollbarController's thumb sizes, positions and state.
 * Only kind 1 reacts to scroll-state changes, while onScrolled handles all three, and owner is
 * cast according to kind, so the two must match.
 */
package app.screens;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.f1_2;

import app.home.TabAdapter;
import app.recycler.ScrollbarController;
import checks.Preconditions;
import loading.AsyncLoader;
import paging.PageInfo;
import signin.SignInClient;

import java.util.HashSet;
import java.util.List;

public final class ShopScrollListener extends RecyclerView.OnScrollListener {
    /**
     * 0, 1, or any other value for the scrollbar branch.
     */
    public final int kind;
    public final Object owner;

    public ShopScrollListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (this.kind) {
            case 1:
                // Acts only when the new state is 0.
                if (newState == 0) {
                    SnapPagerFragment snapPagerFragment = (SnapPagerFragment) this.owner;
                    LinearSnapHelper pageSnapper = snapPagerFragment.snapHelper;
                    if (pageSnapper == null) {
                        Preconditions.throwUninitialized("snapHelper");
                        throw null;
                    }
                    LinearLayoutManager linearLayoutManager = snapPagerFragment.layoutManager;
                    if (linearLayoutManager == null) {
                        Preconditions.throwUninitialized("layoutManager");
                        throw null;
                    }
                    View viewFindSnapView = pageSnapper.findSnapView(linearLayoutManager);
                    if (viewFindSnapView != null) {
                        Object tag = viewFindSnapView.getTag();
                        // Pages are identified by an Integer tag on the snapped child; a child
                        // without one is ignored.
                        Integer num = tag instanceof Integer ? (Integer) tag : null;
                        if (num != null) {
                            int iIntValue = num.intValue();
                            LinearSnapHelper pageSnapper2 = snapPagerFragment.snapHelper;
                            if (pageSnapper2 == null) {
                                Preconditions.throwUninitialized("snapHelper");
                                throw null;
                            }
                            LinearLayoutManager linearLayoutManager2 = snapPagerFragment.layoutManager;
                            if (linearLayoutManager2 == null) {
                                Preconditions.throwUninitialized("layoutManager");
                                throw null;
                            }
                            // Holds the remaining x and y distances from the child to its snap
                            // position.
                            int[] iArrCalculateDistance = pageSnapper2.calculateDistanceToFinalSnap(linearLayoutManager2, viewFindSnapView);
                            // Equal distances, such as [0, 0] when the child already sits at its
                            // snap point, or a scrolling flag left by an earlier idle, commit the
                            // page now. Otherwise the flag is set so that a later idle commits it.
                            if (iArrCalculateDistance[0] == iArrCalculateDistance[1] || snapPagerFragment.scrolling) {
                                snapPagerFragment.scrolling = false;
                                TabAdapter tabAdapter = snapPagerFragment.adapter;
                                if (tabAdapter == null) {
                                    Preconditions.throwUninitialized("adapter");
                                    throw null;
                                }
                                // The parent is synced only when the page actually changed, and
                                // before the adapter's selection is updated.
                                if (iIntValue != tabAdapter.selectedIndex) {
                                    snapPagerFragment.syncParentPage(iIntValue);
                                }
                                TabAdapter tabAdapter2 = snapPagerFragment.adapter;
                                if (tabAdapter2 == null) {
                                    Preconditions.throwUninitialized("adapter");
                                    throw null;
                                }
                                tabAdapter2.setSelectedIndex(iIntValue);
                            } else {
                                snapPagerFragment.scrolling = true;
                            }
                            // Runs on both branches, so every idle with a tagged snap child
                            // animates the highlight to that child.
                            snapPagerFragment.animateHighlight(viewFindSnapView, true);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Object obj = this.owner;
        switch (this.kind) {
            case 0:
                Preconditions.requireParameter("recyclerView", recyclerView);
                ItemListFragment itemListFragment = (ItemListFragment) obj;
                SignInClient signInClient = itemListFragment.viewModel;
                if (signInClient == null) {
                    Preconditions.throwUninitialized("model");
                    throw null;
                }
                // Paging runs only while signInClient.loggedIn is false.
                if (!signInClient.loggedIn) {
                    PageInfo pageInfo = (PageInfo) signInClient.host;
                    // Also needs a page record that is not the last page and an empty HashSet in
                    // the loader's state.
                    if ((pageInfo != null && !pageInfo.isLastPage)
                            && ((HashSet) ((f1_2) ((AsyncLoader) signInClient.listener).state).k).isEmpty()) {
                        LinearLayoutManager layoutManager = itemListFragment.layoutManager;
                        int lastVisible;
                        // With a null layoutManager the else branch can only yield -1, because
                        // instanceof on null is false; -1 never equals a list size, so nothing
                        // loads.
                        if (layoutManager != null) {
                            lastVisible = layoutManager.findLastVisibleItemPosition();
                        } else {
                            GridLayoutManager gridLayoutManager = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
                            lastVisible = gridLayoutManager != null ? gridLayoutManager.findLastVisibleItemPosition() : -1;
                        }
                        SignInClient signInClient2 = itemListFragment.viewModel;
                        if (signInClient2 == null) {
                            Preconditions.throwUninitialized("model");
                            throw null;
                        }
                        // Loads when the last visible position equals the item count, that is,
                        // when a row just past the data is on screen; with 20 items that is
                        // position 20.
                        if (lastVisible == ((List) signInClient2.apiClient).size()) {
                            itemListFragment.loadMore();
                        }
                    }
                }
                break;
            case 1:
                Preconditions.requireParameter("recyclerView", recyclerView);
                SnapPagerFragment snapPagerFragment = (SnapPagerFragment) obj;
                View view = snapPagerFragment.highlightView;
                // While the scrolling flag is set the highlight stays put; otherwise it moves
                // against the scroll, so dx = 12 shifts it 12 px left.
                if (view != null && !snapPagerFragment.scrolling) {
                    view.setTranslationX(view.getTranslationX() - dx);
                    break;
                }
                break;
            default:
                int iComputeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                int iComputeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                ScrollbarController scrollbarController = (ScrollbarController) obj;
                int iComputeVerticalScrollRange = scrollbarController.recyclerView.computeVerticalScrollRange();
                int i = scrollbarController.recyclerViewHeight;
                int i2 = iComputeVerticalScrollRange - i;
                int i3 = scrollbarController.scrollbarMinimumRange;
                // A vertical bar is needed only when the content is taller than the view and the
                // view height reaches scrollbarMinimumRange.
                boolean z2 = i2 > 0 && i >= i3;
                scrollbarController.needVerticalScrollbar = z2;
                int iComputeHorizontalScrollRange = scrollbarController.recyclerView.computeHorizontalScrollRange();
                int i4 = scrollbarController.recyclerViewWidth;
                boolean z3 = iComputeHorizontalScrollRange - i4 > 0 && i4 >= i3;
                scrollbarController.needHorizontalScrollbar = z3;
                if (z2 || z3) {
                    if (z2) {
                        float f = i;
                        // The thumb centre is the viewport centre in content coordinates, scaled
                        // to the view height. The thumb length is height squared over range,
                        // capped at height. For height 1000, range 4000 and offset 1000, the
                        // centre is (500 + 1000) * 1000 / 4000 = 375 and the length is 1000000 /
                        // 4000 = 250.
                        scrollbarController.verticalThumbCenterY = (int) ((((f / 2.0f) + iComputeVerticalScrollOffset) * f) / iComputeVerticalScrollRange);
                        scrollbarController.verticalThumbHeight = Math.min(i, (i * i) / iComputeVerticalScrollRange);
                    }
                    if (scrollbarController.needHorizontalScrollbar) {
                        float f2 = i4;
                        // Same formula on the horizontal axis, using width, horizontal offset and
                        // horizontal range.
                        scrollbarController.horizontalThumbCenterX = (int) ((((f2 / 2.0f) + iComputeHorizontalScrollOffset) * f2) / iComputeHorizontalScrollRange);
                        scrollbarController.horizontalThumbWidth = Math.min(i4, (i4 * i4) / iComputeHorizontalScrollRange);
                    }
                    int i5 = scrollbarController.state;
                    // When a bar is needed, states 0 and 1 move to 1 and any other state is left
                    // as it is.
                    if (i5 == 0 || i5 == 1) {
                        scrollbarController.setState(1);
                        break;
                    }
                } else if (scrollbarController.state != 0) {
                    scrollbarController.setState(0);
                    break;
                }
                break;
        }
    }
}
