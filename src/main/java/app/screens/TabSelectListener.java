/*
 * Moves a pager to the selected tab; the kind picks the target's type. Kind 0 takes a
 * HistoryBinding, jumps its pager without animation and then redraws its tab layout. Kind 1 drives
 * a classic ViewPager, and any other kind drives a ViewPager2 with smooth scrolling. Unselect and
 * reselect events are ignored.
 */
package app.screens;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.HistoryBinding;
import com.google.android.material.tabs.TabLayout;
import com.melnovel.app.official.view.SelectFavoriteStoresTabLayout;

/**
 * タブの動作
 */
public final class TabSelectListener implements TabLayout.OnTabSelectedListener {

    /**
     * The target must match the kind passed alongside it, or the cast in onTabSelected throws
     * ClassCastException.
     */
    public final Object target;
    public final int kind;

    public TabSelectListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {

        switch (kind) {
            case 0:
                HistoryBinding binding = (HistoryBinding) target;
                // Only kind 0 tolerates a null tab, and it still invalidates the tab layout. The
                // other kinds call getPosition directly and would throw NullPointerException.
                if (tab != null) {
                    int position = tab.getPosition();
                    binding.pager.setCurrentItem(position, false);
                }
                ((SelectFavoriteStoresTabLayout)binding.tabLayout).invalidate();
                break;
            case 1:
                ((ViewPager) target).setCurrentItem(tab.getPosition());
                break;
            default:
                ((ViewPager2) target).setCurrentItem(tab.getPosition(), true);
                break;
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
