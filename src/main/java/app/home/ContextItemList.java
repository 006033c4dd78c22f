package app.home;

import pager.BasePagerAdapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * Pager adapter holding a context and a caller-supplied list of items.
 */
public final class ContextItemList extends BasePagerAdapter {
    public final Context context;
    public final ArrayList items;

    public ContextItemList(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }
}
