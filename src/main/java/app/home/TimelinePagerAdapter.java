/*
 * ViewPager2 adapter for timeline pages: one ItemListFragment per ListSummary, each given its
 * summary and the display type name. Item ids are baseId plus position, with baseId derived from
 * the clock when the adapter is built, and containsItem accepts only that range. getFragment
 * rebuilds the same "f" plus id tag to find a page already present in the child FragmentManager.
 */
package app.home;

import app.screens.ItemListFragment;
import app.screens.TimeLineFragment;
import checks.Preconditions;
import timeline.ListSummary;
import timeline.DisplayType;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class TimelinePagerAdapter extends FragmentStateAdapter {
    /**
     * One page per summary; the list order defines the page positions.
     */
    public final List summaries;
    public final DisplayType displayType;
    public final FragmentManager fragmentManager;
    public final long baseId;

    @Override
    public final int getItemCount() {
        return this.summaries.size();
    }

    public final Fragment getFragment(int position) {
        // Returns the page's fragment if the child FragmentManager holds it, or null; baseId
        // 100120000000 at position 2 gives the tag "f100120000002".
        long nextId = this.baseId + (long) position;
        StringBuilder sb = new StringBuilder("f");
        sb.append(nextId);
        String tag = sb.toString();
        return this.fragmentManager.findFragmentByTag(tag);
    }

    @Override
    public final long getItemId(int position) {
        return this.baseId + (long) position;
    }

    // The ids are baseId + position, so only those belong to this adapter's pages.
    @Override
    public final boolean containsItem(long itemId) {
        return itemId >= this.baseId && itemId < this.baseId + this.summaries.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        ListSummary summary = (ListSummary) this.summaries.get(position);
        DisplayType displayType = this.displayType;
        Preconditions.checkNotNullParameter("displayType", displayType);

        Fragment fragment = new ItemListFragment();

        Bundle args = new Bundle();
        args.putParcelable("summary", summary);
        // The display type travels as its enum name string.
        args.putString("displayTypeValue", displayType.name());

        fragment.setArguments(args);
        return fragment;
    }


    public TimelinePagerAdapter(TimeLineFragment fragment, List timeLineList, DisplayType dt) {
        super(fragment.getChildFragmentManager(), fragment.getLifecycle());

        Preconditions.checkNotNullParameter("timeLineList", timeLineList);
        Preconditions.checkNotNullParameter("displayType", dt);

        this.summaries = timeLineList;
        this.displayType = dt;
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        Preconditions.checkNotNullExpressionValue("getChildFragmentManager(...)", fragmentManager);
        this.fragmentManager = fragmentManager;
        // Item ids start from the current day of year and time of day, scaled by 1000.
        String format = new SimpleDateFormat("DHHmmss", Locale.US).format(new Date());


        // D is the unpadded day of year, so day 100 at 12:00:00 gives "100120000" and baseId
        // 100120000000; adapters built a second apart keep separate ids for up to 1000 pages, and
        // an unparsable string leaves baseId 0.
        Long temp = StringsKt.toLongOrNull(format);
        long timestamp = (temp != null ? temp.longValue() : 0L) * (long) 1000;
        this.baseId = timestamp;
    }
}
