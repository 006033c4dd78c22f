/*
 * ViewPager2 adapter for store tabs: each page is a StoreListFragment given its position and an
 * array of StoreEntry values. createFragment pairs each store name listed for that page in data
 * with an on/off flag from selection: the page position picks a Brand, the row index picks a
 * ShopEntry from that brand's shops, and the shop id keys a map of flags. The page count comes
 * from data.first while the names come from data.third, so both must hold one entry per page.
 */
package app.home;

import app.parcel.StoreEntry;
import app.screens.StoreListFragment;
import app.screens.StoreTabsFragment;
import auth.AuthResponseHandler;
import brands.Brand;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import shops.ShopEntry;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.gms.internal.measurement.f1_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class StorePagerAdapter extends FragmentStateAdapter {
    public final AuthResponseHandler data;
    public final AuthResponseHandler selection;

    @Override
    public final long getItemId(int position) {
        // Item ids are the positions, so a page keeps its fragment identity only while it stays at
        // the same position.
        return position;
    }

    @Override
    public final Fragment createFragment(int position) {

        // data.third holds one list of store names per page.
        List list = (List) ((List) this.data.third).get(position);
        IntRange indices = CollectionsKt.getIndices(list);
        ArrayList entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
        Iterator iterator = indices.iterator();
        while (((IntIterator) iterator).hasNext()) {
            int index = ((IntIterator) iterator).nextInt();
            String name = (String) list.get(index);
            AuthResponseHandler selectionSource = this.selection;
            selectionSource.getClass();
            boolean value = false;
            Brand group = null;
            // Only pages 0, 1 and 2 map to a brand; on any later page every entry keeps the value
            // false.
            switch (position) {
                case 0:
                    group = Brand.OPA;
                    break;
                case 1:
                    group = Brand.VIVRE;
                    break;
                case 2:
                    group = Brand.FORUS;
                    break;
            }
            if (group != null) {
                // The shop at the same index as the name supplies the id, so names and shops must
                // be in the same order; an id absent from the map also leaves false.
                int shopId = ((ShopEntry) ((f1_2) selectionSource.second).s(group).get(index)).id;
                Boolean temp = (Boolean) ((LinkedHashMap) selectionSource.first).get(shopId);
                if (temp != null) {
                    value = temp.booleanValue();
                }
            }
            entries.add(new StoreEntry(name, value));
        }

        // Turned into an array because the Bundle stores it with putParcelableArray.
        StoreEntry[] storeEntries = (StoreEntry[]) entries.toArray(new StoreEntry[0]);

        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putParcelableArray("storesList", storeEntries);

        Fragment fragment = new StoreListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getItemCount() {
        // Page count is the size of data.first, not of data.third.
        return ((ArrayList) this.data.first).size();
    }

    public StorePagerAdapter(AuthResponseHandler data, AuthResponseHandler selection, StoreTabsFragment fragment) {
        super(fragment.getChildFragmentManager(), fragment.getLifecycle());
        this.data = data;
        this.selection = selection;
    }
}
