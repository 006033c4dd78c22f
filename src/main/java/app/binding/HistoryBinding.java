/*
 * Holds fr_select_favorite_store's views: the root, the brand tabs and the ViewPager2 whose pages
 * are the store lists, plus the kind the caller passes.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.melnovel.app.official.view.SelectFavoriteStoresTabLayout;

/**
 * Binding of fr_select_favorite_store: the brand tabs over the pager of store lists.
 */
public final class HistoryBinding {
    public final LinearLayout root;
    public final SelectFavoriteStoresTabLayout tabLayout;
    public final ViewPager2 pager;
    /**
     * Stored exactly as passed; nothing here checks its value.
     */
    public final int kind;

    public HistoryBinding(LinearLayout root, SelectFavoriteStoresTabLayout tabLayout, ViewPager2 pager, int kind) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.pager = pager;
        this.kind = kind;
    }
}
