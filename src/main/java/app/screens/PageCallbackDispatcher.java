/*
 * Routes ViewPager2 page callbacks to one of four behaviours chosen by the type given at
 * construction, casting target to whatever that behaviour needs. For the timeline, a settled
 * scroll syncs the menu pager and logs analytics if the page changed. Selecting a timeline page
 * also reloads either neighbouring list page that has a refresh pending. The list variant forwards
 * every event to each stored callback in order. The final variant tells the previous tab's root
 * screen it is being left, then records the new tab.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.melnovel.app.official.activity.TopActivity;

import app.home.ActionListener;
import app.home.MainPagerAdapter;
import app.home.TabAdapter;
import app.home.TimelinePagerAdapter;
import app.messaging.ButtonsBinding;
import checks.Preconditions;
import bindings.AppGuideBinding;
import tabs.ButtonClickListener;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

/**
 * Page change callback whose role depends on {@code type}: 0 for the timeline pager, 1 for a pager adapter,
 * 2 for forwarding to a list of callbacks, anything else for the top activity's tabs.
 */
public final class PageCallbackDispatcher extends ViewPager2.OnPageChangeCallback {
    /**
     * Fixed for the object's life; a target that does not match the type fails with a
     * ClassCastException on the first callback that casts it.
     */
    public final int type;
    public final Object target;

    public PageCallbackDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    private final void onStateChangedNoOp(int i) {
    }

    private final void onScrolledNoOp(int i, float f, int i1) {
    }

    private final void onScrolledNoOpForAdapter(int i, float f, int i1) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        switch (this.type) {
            case 0:
                // Only state 0, the idle state in ViewPager2, is handled, so the sync runs once
                // after a swipe settles and not during dragging.
                if (i == 0) {
                    TimeLineFragment timeLineFragment = (TimeLineFragment) this.target;
                    AppGuideBinding appGuideBinding = timeLineFragment.binding;
                    if (appGuideBinding != null) {
                        int currentItem = ((ViewPager2) appGuideBinding.viewPager).getCurrentItem();
                        Fragment fragment = timeLineFragment.getChildFragmentManager().findFragmentByTag("TimeLineMenuFragment");
                        SnapPagerFragment pagerFragment = fragment instanceof SnapPagerFragment ? (SnapPagerFragment) fragment : null;
                        if (pagerFragment != null) {
                            TabAdapter adapter = pagerFragment.adapter;
                            if (adapter == null) {
                                Preconditions.throwUninitialized("adapter");
                                throw null;
                            }
                            // The menu's selected index is read before scrollToPage, so the
                            // comparison sees the old selection. Example: settling on page 2 while
                            // the menu showed 1 logs analytics; settling back on 1 does not.
                            int selectedIndex = adapter.selectedIndex;
                            pagerFragment.scrollToPage(currentItem);
                            if (currentItem != selectedIndex) {
                                timeLineFragment.updateScreenAnalytics();
                            }
                        }
                    }
                }
                return;
            case 1:
                ((androidx.viewpager2.adapter.b_2) this.target).b(false);
                return;
            case 2:
                try {
                    ArrayList callbacks = (ArrayList) this.target;
                    // The size is read once before the loop, so the callbacks are walked as the
                    // list stood at the start. A ConcurrentModificationException escaping any
                    // callback is rethrown as IllegalStateException.
                    int size = callbacks.size();
                    int index = 0;
                    while (index < size) {
                        Object callback = callbacks.get(index);
                        index++;
                        ((ViewPager2.OnPageChangeCallback) callback).onPageScrollStateChanged(i);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    @Override
    public void onPageScrolled(int i, float f2, int i2) {
        switch (this.type) {
            case 0:
                // The timeline ignores scroll offsets; type 1 and the tab variant fall to default
                // and do nothing here.
                return;
            case 2:
                try {
                    ArrayList callbacks = (ArrayList) this.target;
                    int size = callbacks.size();
                    int index = 0;
                    while (index < size) {
                        Object callback = callbacks.get(index);
                        index++;
                        ((ViewPager2.OnPageChangeCallback) callback).onPageScrolled(i, f2, i2);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    @Override
    public final void onPageSelected(int i) {
        switch (this.type) {
            case 0: {
                TimeLineFragment timeLineFragment = (TimeLineFragment) this.target;
                TimelinePagerAdapter timelinePagerAdapter = timeLineFragment.adapter;
                ItemListFragment itemListFragment = null;
                if (timelinePagerAdapter == null) {
                    Preconditions.throwUninitialized("listFragmentAdapter");
                    throw null;
                }
                // Only the neighbours i - 1 and i + 1 are checked, so a list page marked for
                // refresh reloads just before it can scroll into view. Example: selecting page 3
                // checks pages 2 and 4.
                Fragment fragment = timelinePagerAdapter.getFragment(i - 1);
                ItemListFragment itemListFragment2 = fragment instanceof ItemListFragment ? (ItemListFragment) fragment : null;
                // The pending flag is cleared before loading so the same page is not reloaded on
                // the next selection, and the swipe layout is set to View.INVISIBLE (4) while
                // items load.
                if (itemListFragment2 != null && itemListFragment2.refreshPending) {
                    itemListFragment2.refreshPending = false;
                    ButtonsBinding buttonsBinding = itemListFragment2.binding;
                    if (buttonsBinding != null) {
                        ((SwipeRefreshLayout) buttonsBinding.swipeRefreshLayout).setVisibility(4);
                    }
                    itemListFragment2.loadItems(false);
                }
                TimelinePagerAdapter timelinePagerAdapter2 = timeLineFragment.adapter;
                if (timelinePagerAdapter2 == null) {
                    Preconditions.throwUninitialized("listFragmentAdapter");
                    throw null;
                }
                Fragment fragment2 = timelinePagerAdapter2.getFragment(i + 1);
                if (fragment2 instanceof ItemListFragment) {
                    itemListFragment = (ItemListFragment) fragment2;
                }
                if (itemListFragment != null && itemListFragment.refreshPending) {
                    itemListFragment.refreshPending = false;
                    ButtonsBinding buttonsBinding2 = itemListFragment.binding;
                    if (buttonsBinding2 != null) {
                        ((SwipeRefreshLayout) buttonsBinding2.swipeRefreshLayout).setVisibility(4);
                    }
                    itemListFragment.loadItems(false);
                }
                return;
            }
            case 1:
                ((androidx.viewpager2.adapter.b_2) this.target).b(false);
                return;
            case 2:
                try {
                    ArrayList callbacks = (ArrayList) this.target;
                    int size = callbacks.size();
                    int index = 0;
                    while (index < size) {
                        Object callback = callbacks.get(index);
                        index++;
                        ((ViewPager2.OnPageChangeCallback) callback).onPageSelected(i);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default: {
                // At this point selectedTab still holds the old tab, so its container's root is
                // the screen that gets onRetry, before selectedTab is overwritten with the tab at
                // index i.
                ButtonClickListener tabType = ButtonClickListener.TABS.get(i);
                TopActivity topActivity = (TopActivity) this.target;
                ButtonClickListener tabType2 = topActivity.selectedTab;
                MainPagerAdapter mainPagerAdapter = topActivity.fragmentAdapter;
                TitleBarBaseFragment rootFragment = null;
                if (mainPagerAdapter == null) {
                    Preconditions.throwUninitialized("fragmentAdapter");
                    throw null;
                }
                ContainerFragment navigator = mainPagerAdapter.findFragmentByType(tabType2);
                if (navigator != null) {
                    rootFragment = navigator.getRootFragment();
                }
                // Root screens that do not implement ActionListener, or tabs with no container,
                // are skipped silently.
                if (rootFragment instanceof ActionListener) {
                    ((ActionListener) rootFragment).onRetry();
                }
                topActivity.selectedTab = tabType;
                return;
            }
        }
    }

    /**
     * The no-argument form builds the forwarding variant, with an empty list of initial capacity 3
     * as its target; the type 2 branches dispatch from that list.
     */
    public PageCallbackDispatcher() {
        this.type = 2;
        this.target = new ArrayList<>(3);
    }
}
