/*
 * Keeps a page indicator in step with a ViewPager. On each page selection it moves the indicator
 * held by the HistoryBinding to that index and redraws it; scroll callbacks do nothing.
 */
package app.screens;

import com.melnovel.app.official.view.IndicatorView;

import androidx.viewpager.widget.ViewPager;

import app.binders.HistoryBinding;

public final class IndicatorPageListener implements ViewPager.OnPageChangeListener {

    public final HistoryBinding holder;

    public IndicatorPageListener(HistoryBinding historyBinding) {
        this.holder = historyBinding;
    }

    @Override
    public final void onPageScrolled(int i, float f, int offsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageSelected(int i) {
        // invalidate forces a redraw, so the new selection shows without waiting for another
        // layout pass.
        HistoryBinding binding = this.holder;
        ((IndicatorView) binding.indicator).setSelectIndex(i);
        ((IndicatorView) binding.indicator).invalidate();
    }
}
