package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding of two layouts, by constructor: the timeline tab (root and its pager) and the
 * network-error panel (its button, view).
 */
public final class AppGuideBinding {
    public ConstraintLayout root;
    public ViewPager2 viewPager;
    public View view;

    public AppGuideBinding(ConstraintLayout root, ViewPager2 viewPager, int layout) {
        this.root = root;
        this.viewPager = viewPager;
    }

    public AppGuideBinding(int layout, View view) {
        this.view = view;
    }
}
