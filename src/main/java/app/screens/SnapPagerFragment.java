/*
 * Horizontal tab strip that keeps the selected title centred under a highlight bar and drives the
 * parent TimeLineFragment's pager. onCreate builds the TabAdapter from the titles and position
 * arguments. onCreateView wires a horizontal LinearLayoutManager, a LinearSnapHelper and a
 * LayoutCallback that centres the first selected tab after layout. scrollToPage moves the strip
 * and the highlight to a tab, and syncParentPage moves the parent's ViewPager2. onDestroyView
 * clears recyclerView and highlightView so that later calls skip the dead views.
 */
package app.screens;

import android.animation.ValueAnimator;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import views.ViewUtils;
import androidx.viewpager2.widget.ViewPager2;

import app.home.TabAdapter;
import app.ui.binding.RecyclerBinding;
import bindings.AppGuideBinding;
import checks.Preconditions;
import kotlin.collections.CollectionsKt;

import com.melnovel.app.official.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SnapPagerFragment extends Fragment {
    public LinearLayoutManager layoutManager;
    public LinearSnapHelper snapHelper;
    public TabAdapter adapter;
    /**
     * Set only while a view exists; scrollToPage returns early when it is null.
     */
    public RecyclerView recyclerView;
    /**
     * The bar under the centred tab, which animateHighlight moves and resizes.
     */
    public View highlightView;
    /**
     * Set to true when scrollToPage starts an animated scroll to a tab.
     */
    public boolean scrolling;
    /**
     * A single instance, so that onDestroyView can remove exactly the listener that onCreateView
     * added.
     */
    public final ShopScrollListener scrollListener = new ShopScrollListener(1, this);

    @Override
    public final void onDestroyView() {
        RecyclerView recyclerView = this.recyclerView;
        // The listener is detached before the reference is dropped, so the old strip no longer
        // calls into this fragment.
        if (recyclerView != null) {
            ShopScrollListener shopScrollListener = this.scrollListener;
            recyclerView.removeOnScrollListener(shopScrollListener);
        }
        this.recyclerView = null;
        this.highlightView = null;
        super.onDestroyView();
    }

    /**
     * Moves the parent TimeLineFragment's pager to page i with smooth scrolling. Screen analytics
     * are refreshed only if the page changed, judged by the item read before moving. With the
     * pager on 2, syncParentPage(2) logs nothing and syncParentPage(3) logs. If the parent has no
     * binding, the old page is null and analytics are refreshed anyway. Other parent types are
     * ignored.
     */
    public final void syncParentPage(int i) {
        Object obj = getParentFragment();
        TimeLineFragment timeLineFragment = obj instanceof TimeLineFragment ? (TimeLineFragment) obj : null;
        if (timeLineFragment != null) {
            AppGuideBinding appGuideBinding = timeLineFragment.binding;
            ViewPager2 pager = appGuideBinding != null ? (ViewPager2) appGuideBinding.viewPager : null;
            Integer numValueOf = pager != null ? Integer.valueOf(pager.getCurrentItem()) : null;
            AppGuideBinding appGuideBinding2 = timeLineFragment.binding;
            ViewPager2 viewPager2 = null;
            if (appGuideBinding2 != null) {
                viewPager2 = (ViewPager2) appGuideBinding2.viewPager;
            }
            if (viewPager2 != null) {
                viewPager2.setCurrentItem(i, true);
            }
            if (numValueOf == null || i != numValueOf.intValue()) {
                timeLineFragment.updateScreenAnalytics();
            }
        }
    }

    /**
     * Does nothing if i is already selected or there is no strip. When the tab's holder is laid
     * out, the strip smooth-scrolls it to the centre, selects it and animates the highlight.
     * Otherwise the strip jumps to it, selects it and leaves further work to a layout listener.
     */
    public final void scrollToPage(int i) {
        TabAdapter tabAdapter = this.adapter;
        if (tabAdapter == null) {
            Preconditions.throwUninitialized("adapter");
            throw null;
        }
        if (tabAdapter.selectedIndex == i) {
            return;
        }
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            return;
        }
        // The holder is null when the item is not currently laid out, for example when it is far
        // off screen.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
        if (holder != null) {
            View viewItemView = holder.itemView;
            Preconditions.checkExpression("itemView", viewItemView);
            LinearSnapHelper snapHelper = this.snapHelper;
            if (snapHelper == null) {
                Preconditions.throwUninitialized("snapHelper");
                throw null;
            }
            LinearLayoutManager linearLayoutManager = this.layoutManager;
            if (linearLayoutManager == null) {
                Preconditions.throwUninitialized("layoutManager");
                throw null;
            }
            // Only the x distance is used because the strip scrolls horizontally.
            recyclerView.smoothScrollBy(snapHelper.calculateDistanceToFinalSnap(linearLayoutManager, viewItemView)[0], 0);
            this.scrolling = true;
            TabAdapter tabAdapter2 = this.adapter;
            if (tabAdapter2 == null) {
                Preconditions.throwUninitialized("adapter");
                throw null;
            }
            tabAdapter2.setSelectedIndex(i);
            animateHighlight(viewItemView, true);
            return;
        }
        // The layout listener goes on the fragment's root view so it runs after the jump below has
        // been laid out.
        View view = getView();
        if (view != null) {
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.addOnGlobalLayoutListener(new GlobalLayoutTask(1, this));
            }
        }
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.scrollToPosition(i);
        }
        TabAdapter tabAdapter3 = this.adapter;
        if (tabAdapter3 != null) {
            tabAdapter3.setSelectedIndex(i);
        } else {
            Preconditions.throwUninitialized("adapter");
            throw null;
        }
    }

    /**
     * Centres the highlight bar in the fragment's view and gives it the item's width. The offset
     * is half the leftover space: a 1080-pixel view and a 300-pixel item give translationX (1080 -
     * 300) / 2 = 390. With z false the change is applied at once; with z true the move and the
     * resize both take 150 ms. Nothing happens without a view or a highlight bar.
     */
    public final void animateHighlight(View view, boolean z) {
        int width = view.getWidth();
        View view2 = getView();
        if (view2 == null) {
            return;
        }
        View view3 = this.highlightView;
        if (view3 == null) {
            return;
        }
        int width2 = (view2.getWidth() - width) / 2;
        if (!z) {
            view3.setTranslationX(width2);
            ViewGroup.LayoutParams layoutParams = view3.getLayoutParams();
            layoutParams.width = width;
            view3.setLayoutParams(layoutParams);
            return;
        }
        ViewPropertyAnimator viewPropertyAnimatorAnimate = view3.animate();
        viewPropertyAnimatorAnimate.setDuration(150L);
        viewPropertyAnimatorAnimate.translationX(width2);
        viewPropertyAnimatorAnimate.start();
        // A ValueAnimator steps the layout width from its current value to the item's width, with
        // WidthAnimatorListener receiving each step.
        ValueAnimator valueAnimatorOfInt = ValueAnimator.ofInt(view3.getLayoutParams().width, width);
        // Reusing the move's duration keeps the resize in step with the slide.
        valueAnimatorOfInt.setDuration(viewPropertyAnimatorAnimate.getDuration());
        valueAnimatorOfInt.addUpdateListener(new WidthAnimatorListener(view3));
        valueAnimatorOfInt.start();
    }

    /**
     * Missing arguments give an empty title list and position 0. The adapter is built here because
     * onCreateView throws if it is absent.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        List arrayList = Collections.emptyList();
        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            ArrayList<String> stringArrayList = bundle2.getStringArrayList("titles");
            if (stringArrayList != null) {
                // The titles are copied into a new list taken from the bundle's list.
                arrayList = CollectionsKt.toList(stringArrayList);
            }
        }
        BaseBundle bundle3 = getArguments();
        int i = bundle3 != null ? bundle3.getInt("position") : 0;
        TabAdapter tabAdapter = new TabAdapter(arrayList, this);
        this.adapter = tabAdapter;
        tabAdapter.setSelectedIndex(i);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Preconditions.checkParameter("inflater", layoutInflater);
        View viewInflate = getLayoutInflater().inflate(R.layout.fragment_multi_img, viewGroup, false);
        int i = R.id.EImageRecyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewUtils.findChildViewById(viewInflate, R.id.EImageRecyclerView);
        if (recyclerView != null) {
            i = R.id.EImageRectangle;
            View highlight = ViewUtils.findChildViewById(viewInflate, R.id.EImageRectangle);
            if (highlight != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                RecyclerBinding recyclerBinding = new RecyclerBinding(constraintLayout, recyclerView, highlight);
                // Orientation 0 is horizontal, with items not reversed.
                this.layoutManager = new LinearLayoutManager(getContext(), 0, false);
                recyclerView.setLayoutManager(this.layoutManager);
                TabAdapter tabAdapter = this.adapter;
                if (tabAdapter == null) {
                    Preconditions.throwUninitialized("adapter");
                    throw null;
                }
                recyclerView.setAdapter(tabAdapter);
                this.snapHelper = new LinearSnapHelper();
                this.snapHelper.attachToRecyclerView(recyclerView);
                recyclerView.addItemDecoration(new CenteredItemDecoration(this));
                // Centres the first selected tab once the strip has been laid out. The callback
                // removes itself from this root's observer after it succeeds.
                constraintLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutCallback(recyclerBinding, 0, this));
                recyclerView.addOnScrollListener(this.scrollListener);
                this.recyclerView = recyclerView;
                this.highlightView = highlight;
                return constraintLayout;
            }
        }
        // Reached only when the strip or the highlight view is missing from the layout. The
        // message names the ID that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }
}
