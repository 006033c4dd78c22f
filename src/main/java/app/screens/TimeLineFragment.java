/*
 * Shows a paged timeline: one leading entry followed by one tab per mall taken from the
 * application's contents model. setupTabs rebuilds both the child title menu and the ViewPager2
 * adapter from that list, and runs again on a full refresh. setNeedsRefresh only acts while
 * isStarted is true; onCancel and onRetry set and clear that flag. updateScreenAnalytics logs the
 * current tab's name.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melnovel.app.official.R;
import com.melnovel.app.official.model.MelnoVelApplication;
import com.melnovel.app.official.view.TitleBarCustomView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import analytics.AnalyticsLogger;
import app.home.ActionListener;
import app.home.TimelinePagerAdapter;
import app.messaging.ButtonsBinding;
import app.messaging.ContentsModel;
import bindings.AppGuideBinding;
import checks.Preconditions;
import auth.AuthResponseHandler;
import kotlin.collections.CollectionsKt;
import navigation.FragmentUtils;
import shops.ShopEntry;
import app.lottery.ui.InterceptFrameLayout;
import timeline.ListCategory;
import timeline.DisplayType;
import timeline.ListSummary;
import views.ViewUtils;

public final class TimeLineFragment extends TitleBarFragment implements ActionListener {
    /**
     * Non-null only between onCreateView and onDestroyView; view work elsewhere checks it for null
     * first.
     */
    public AppGuideBinding binding;
    public TimelinePagerAdapter adapter;
    public boolean isStarted;
    /**
     * first holds the current tab list, second the display type passed to the pager adapter, and
     * third the leading entry placed before the malls.
     */
    public final AuthResponseHandler mallState = new AuthResponseHandler();
    /**
     * One listener instance is kept so setupTabs can unregister it before registering again.
     */
    public final PageCallbackDispatcher pageChangeListener = new PageCallbackDispatcher(0, this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Preconditions.checkParameter("inflater", inflater);
        View view = inflater.inflate(2131492950, container, false);
        // i tracks the id currently being checked, so the exception below names the first required
        // view that is missing.
        int i = R.id.timeline;
        ViewPager2 viewPager2 = (ViewPager2) ViewUtils.findChildViewById(view, R.id.timeline);
        if (viewPager2 != null) {
            i = R.id.mall_menu_container;
            if (((FrameLayout) ViewUtils.findChildViewById(view, R.id.mall_menu_container)) != null) {
                i = R.id.bottom_view;
                if (ViewUtils.findChildViewById(view, R.id.bottom_view) != null) {
                    i = R.id.title_bar_menu_time_line;
                    if (((TitleBarCustomView) ViewUtils.findChildViewById(view, R.id.title_bar_menu_time_line)) != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        // Only the root and the pager are kept; the other views are just required
                        // to exist.
                        this.binding = new AppGuideBinding(root, viewPager2, 20);
                        Preconditions.checkExpressionValue("getRoot(...)", root);
                        // The caller receives the touch-intercepting wrapper, not the inflated
                        // root. setupTabs runs after binding is set so it can configure the pager.
                        InterceptFrameLayout interceptFrameLayoutWrapWithTouchInterceptor = wrapWithTouchInterceptor(root);
                        setupTabs();
                        return interceptFrameLayoutWrapWithTouchInterceptor;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        // Cleared so callbacks arriving after the view is gone find null and skip view updates.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void setNeedsRefresh(boolean z) {
        if (!this.isStarted) {
            return;
        }
        if (!this.needsRefresh && !z) {
            AppGuideBinding appGuideBinding = this.binding;
            Integer numValueOf = appGuideBinding != null ? Integer.valueOf(appGuideBinding.viewPager.getCurrentItem()) : null;
            if (numValueOf != null) {
                TimelinePagerAdapter timelinePagerAdapter = this.adapter;
                if (timelinePagerAdapter == null) {
                    Preconditions.throwUninitialized("listFragmentAdapter");
                    throw null;
                }
                Fragment fragment = timelinePagerAdapter.getFragment(numValueOf.intValue() - 1);
                // The instanceof check ignores any page that is not an ItemListFragment, including
                // a null result.
                ItemListFragment itemListFragment = fragment instanceof ItemListFragment ? (ItemListFragment) fragment : null;
                if (itemListFragment != null && itemListFragment.refreshPending) {
                    // The flag is cleared before reloading, so a later call does not reload the
                    // same page again. The list is hidden until its load completes.
                    itemListFragment.refreshPending = false;
                    ButtonsBinding buttonsBinding = itemListFragment.binding;
                    if (buttonsBinding != null) {
                        ((SwipeRefreshLayout) buttonsBinding.swipeRefreshLayout).setVisibility(4);
                    }
                    itemListFragment.loadItems(false);
                }
                TimelinePagerAdapter timelinePagerAdapter2 = this.adapter;
                if (timelinePagerAdapter2 == null) {
                    Preconditions.throwUninitialized("listFragmentAdapter");
                    throw null;
                }
                Fragment fragment2 = timelinePagerAdapter2.getFragment(numValueOf.intValue() + 1);
                ItemListFragment itemListFragment2 = fragment2 instanceof ItemListFragment ? (ItemListFragment) fragment2 : null;
                if (itemListFragment2 != null && itemListFragment2.refreshPending) {
                    itemListFragment2.refreshPending = false;
                    ButtonsBinding buttonsBinding2 = itemListFragment2.binding;
                    if (buttonsBinding2 != null) {
                        ((SwipeRefreshLayout) buttonsBinding2.swipeRefreshLayout).setVisibility(4);
                    }
                    itemListFragment2.loadItems(false);
                }
            }
        } else {
            setupTabs();
            this.needsRefresh = false;
        }
        FragmentActivity activityHostL = getActivity();
        if (activityHostL != null) {
            // Logs a screen view for the timeline as a whole; updateScreenAnalytics then logs one
            // for the current tab.
            AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(activityHostL), "getInstance(...)", "screen_name", "タイムライン", "screen_view");
        }
        updateScreenAnalytics();
    }

    public final void updateScreenAnalytics() {
        AppGuideBinding appGuideBinding = this.binding;
        Integer numValueOf = appGuideBinding != null ? Integer.valueOf(appGuideBinding.viewPager.getCurrentItem()) : null;
        if (numValueOf != null && getActivity() != null) {
            FragmentActivity activityHostL = getActivity();
            Preconditions.checkNotNull(activityHostL);
            // The pager position indexes mallState.first directly; it is the list setupTabs built,
            // in the same order as the pages.
            String name = ((ListSummary) ((List) this.mallState.first).get(numValueOf.intValue())).name;
            Preconditions.checkParameter("name", name);
            FirebaseAnalytics firebaseAnalyticsInstance = FirebaseAnalytics.getInstance(activityHostL);
            Preconditions.checkExpressionValue("getInstance(...)", firebaseAnalyticsInstance);
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", name);
            firebaseAnalyticsInstance.logEvent("screen_view", bundle);
        }
    }

    /**
     * Builds the tab list as the leading entry followed by one MALL summary per shop entry, in
     * shop order. For example, malls A and B give three tabs and a starting position of 1. With no
     * malls there is a single tab and the position is 0.
     */
    public final void setupTabs() {
        MelnoVelApplication melnoVelApplication = MelnoVelApplication.instance;
        Preconditions.checkNotNull(melnoVelApplication);
        ContentsModel contentsModel = melnoVelApplication.contentsModel;
        if (contentsModel == null) {
            // throwUninitialized throws, so the throw null after it is never reached.
            Preconditions.throwUninitialized("contentsModel");
            throw null;
        }
        Iterable iterable = (List) contentsModel.first;
        AuthResponseHandler authResponseHandler = this.mallState;
        authResponseHandler.getClass();
        Preconditions.checkParameter("mallList", iterable);
        List list = CollectionsKt.listOf((ListSummary) authResponseHandler.third);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ShopEntry shopEntry : (Iterable<ShopEntry>) iterable) {
            arrayList.add(new ListSummary(ListCategory.MALL, shopEntry.name, shopEntry.id));
        }
        Collection collection = CollectionsKt.plus((Collection) list, (Iterable) arrayList);
        authResponseHandler.first = collection;
        // The first mall tab is selected when there is at least one mall besides the leading entry
        int i = collection.size() >= 2 ? 1 : 0;
        FragmentManager fragmentManagerM = getChildFragmentManager();
        fragmentManagerM.getClass();
        FragmentTransaction backStackRecord = fragmentManagerM.beginTransaction();
        Iterable iterable2 = (List) authResponseHandler.first;
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
        for (ListSummary listSummary : (Iterable<ListSummary>) iterable2) {
            arrayList2.add(listSummary.name);
        }
        Fragment menuFragment = new SnapPagerFragment();
        Bundle bundle = new Bundle();
        // The titles are in the same order as the pager pages, so the menu and pager positions
        // match.
        bundle.putStringArrayList("titles", new ArrayList<>(arrayList2));
        bundle.putInt("position", i);
        menuFragment.setArguments(bundle);
        // commit only schedules the replacement, so the menu fragment is attached later rather
        // than immediately.
        backStackRecord.replace(R.id.mall_menu_container, menuFragment, "TimeLineMenuFragment");
        backStackRecord.commit();
        // A new adapter is made on every call, so the pages follow the newly built list.
        TimelinePagerAdapter timelinePagerAdapter = new TimelinePagerAdapter(this, (List) authResponseHandler.first, (DisplayType) authResponseHandler.second);
        this.adapter = timelinePagerAdapter;
        AppGuideBinding appGuideBinding = this.binding;
        if (appGuideBinding != null) {
            ViewPager2 viewPager2 = appGuideBinding.viewPager;
            viewPager2.setAdapter(timelinePagerAdapter);
            // A limit of 1 keeps the pages on each side of the current one alive, which are the
            // pages setNeedsRefresh inspects.
            viewPager2.setOffscreenPageLimit(1);
            viewPager2.unregisterOnPageChangeCallback(this.pageChangeListener);
            viewPager2.registerOnPageChangeCallback(this.pageChangeListener);
            // The starting page is set after the adapter and the callback are in place, so the
            // callback can observe the selection.
            viewPager2.setCurrentItem(i);
        }
    }

    @Override // app.home.ActionListener
    public final void onRefresh() {
        ContainerFragment containerFragmentM = FragmentUtils.findContainer(this);
        if (containerFragmentM != null && containerFragmentM.hasBackStack()) {
            containerFragmentM.popToRoot(true);
        }
    }

    @Override // app.home.ActionListener
    public final void onCancel() {
        this.isStarted = true;
    }

    @Override // app.home.ActionListener
    public final void onRetry() {
        // Clears isStarted, so setNeedsRefresh does nothing until onCancel sets it again. It then
        // pops the container with false when it has a back stack.
        this.isStarted = false;
        ContainerFragment containerFragmentM = FragmentUtils.findContainer(this);
        if (containerFragmentM != null && containerFragmentM.hasBackStack()) {
            containerFragmentM.popToRoot(false);
        }
    }
}
