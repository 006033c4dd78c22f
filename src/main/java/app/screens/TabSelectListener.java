package app.screens;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.HistoryBinding;
import com.melnovel.app.official.view.SelectFavoriteStoresTabLayout;
import u1.c_2;
import u1.g_2;

/**
 * タブの動作
 */
public final class TabSelectListener implements c_2 {

    public final Object target;
    public final int kind;

    /**
     * Kind 0 expects a HistoryBinding, kind 1 a ViewPager, and any other kind a ViewPager2.
     */
    public TabSelectListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(g_2 tab) {

        switch (kind) {
            case 0:
                HistoryBinding binding = (HistoryBinding) target;
                // Only kind 0 checks tab for null. With a null tab it just redraws the tab layout;
                // the other kinds read tab.b directly.
                if (tab != null) {
                    int position = tab.b;
                    ((ViewPager2)binding.pager).b(position, false);
                }
                ((SelectFavoriteStoresTabLayout)binding.tabLayout).invalidate();
                break;
            case 1:
                ((ViewPager) target).setCurrentItem(tab.b);
                break;
            default:
                ((ViewPager2) target).b(tab.b, true);
                break;
        }
    }
}
