/*
 * Global-layout listener shared by two screens, where the meaning of target and extra depends on
 * kind. For kind 0, target is the tab strip's binding and extra is the owning SnapPagerFragment.
 * That branch reads the fragment's adapter, snap helper and layout manager, so onCreateView must
 * have set all three before the first layout pass. Other kinds take a view as target and an
 * ItemActionListener as extra, which receives the top and bottom system bar insets.
 */
package app.screens;

import android.graphics.Insets;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.home.ItemActionListener;
import app.home.TabAdapter;
import checks.Preconditions;
import app.ui.binding.RecyclerBinding;

// kind 0 centres the selected tab once laid out; any other kind passes the system bar insets on
public final class LayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public LayoutCallback(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                RecyclerBinding recyclerBinding = (RecyclerBinding) this.target;
                SnapPagerFragment snapPagerFragment = (SnapPagerFragment) this.extra;
                RecyclerView recyclerView = recyclerBinding.recyclerView;
                TabAdapter tabAdapter = snapPagerFragment.adapter;
                if (tabAdapter == null) {
                    Preconditions.throwUninitialized("adapter");
                    throw null;
                }
                // Scrolling to the selected index first asks the strip to lay that item out, so
                // its view holder can be looked up below.
                recyclerView.scrollToPosition(tabAdapter.selectedIndex);
                RecyclerView recyclerView2 = recyclerBinding.recyclerView;
                TabAdapter tabAdapter2 = snapPagerFragment.adapter;
                if (tabAdapter2 == null) {
                    Preconditions.throwUninitialized("adapter");
                    throw null;
                }
                RecyclerView.ViewHolder holder = recyclerView2.findViewHolderForAdapterPosition(tabAdapter2.selectedIndex);
                // If the holder is not bound yet, the listener stays registered and tries again on
                // the next layout pass. It is removed only once centring has happened.
                if (holder != null) {
                    View viewItemView = holder.itemView;
                    Preconditions.checkExpression("itemView", viewItemView);
                    LinearSnapHelper snapHelper = snapPagerFragment.snapHelper;
                    if (snapHelper == null) {
                        Preconditions.throwUninitialized("snapHelper");
                        throw null;
                    }
                    LinearLayoutManager linearLayoutManager = snapPagerFragment.layoutManager;
                    if (linearLayoutManager == null) {
                        Preconditions.throwUninitialized("layoutManager");
                        throw null;
                    }
                    // The snap helper gives the distance from the item's centre to the strip's
                    // centre. Scrolling by its x part centres the tab at once, without animation.
                    recyclerBinding.recyclerView.scrollBy(snapHelper.calculateDistanceToFinalSnap(linearLayoutManager, viewItemView)[0], 0);
                    // False places and sizes the highlight bar immediately instead of animating
                    // it.
                    snapPagerFragment.animateHighlight(viewItemView, false);
                    // This is the same root observer that SnapPagerFragment registered on, so the
                    // removal matches that registration.
                    recyclerBinding.containerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                break;
            default:
                View view = (View) this.target;
                WindowInsets rootWindowInsets = view.getRootWindowInsets();
                // getRootWindowInsets is null while the view is not attached; in that case nothing
                // is passed on.
                if (rootWindowInsets != null) {
                    Insets insets = rootWindowInsets.getInsets(WindowInsets.Type.systemBars());
                    Preconditions.checkExpression("getInsets(...)", insets);
                    ((ItemActionListener) this.extra).onItemAction(view, insets.top, insets.bottom);
                }
                // The listener is removed whether or not insets were available, so this branch
                // runs at most once.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                break;
        }
    }
}
