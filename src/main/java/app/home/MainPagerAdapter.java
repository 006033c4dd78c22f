/*
 * ViewPager2 adapter for the top-level tabs of TopActivity, with one page per entry in
 * ButtonClickListener.TABS. Before creating a page it looks in the activity's FragmentManager for
 * a ContainerFragment already tagged for that tab and returns it. Otherwise it builds a new
 * IconFragment whose arguments name the root screen class for that tab. The order of TABS
 * therefore decides both the page position and the tag used in the lookup.
 */
package app.home;

import analytics.AnalyticsLogger;
import app.screens.CampaignFragment;
import app.screens.ContainerFragment;
import app.screens.ContentListFragment;
import app.screens.IconFragment;
import app.screens.NewsFragment;
import app.screens.NoticeFragment;
import app.screens.TimeLineFragment;
import checks.Preconditions;
import kotlin.NoWhenBranchMatchedException;
import tabs.ButtonClickListener;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.melnovel.app.official.activity.TopActivity;

public final class MainPagerAdapter extends FragmentStateAdapter {
    public final FragmentManager fragmentManager;

    @Override
    public final int getItemCount() {
        return ButtonClickListener.TABS.size();
    }

    @Override
    public final Fragment createFragment(int position) {


        // position is expected to lie within TABS, whose size is also what getItemCount reports.
        ButtonClickListener tab = ButtonClickListener.TABS.get(position);

        // If the manager already holds a ContainerFragment under this tab's tag, that instance is
        // returned instead of a second one being made.
        ContainerFragment found = this.findFragmentByType(tab);
        if (found != null) {
            return found;
        }
        // Each ordinal maps to one root screen: 0 timeline, 1 news, 2 notice, 3 campaign, 4
        // content list; the class's canonical name goes in as rootClass, with a null args bundle.
        switch (tab.ordinal()) {
            case 0:
                Fragment fragment = new IconFragment();

                Bundle args = new Bundle();
                args.putString("rootClass", TimeLineFragment.class.getCanonicalName());
                args.putBundle("args", null);

                fragment.setArguments(args);
                return fragment;

            case 1:
                Fragment fragment1 = new IconFragment();

                Bundle args2 = new Bundle();
                args2.putString("rootClass", NewsFragment.class.getCanonicalName());
                args2.putBundle("args", null);

                fragment1.setArguments(args2);
                return fragment1;

            case 2:
                Fragment fragment2 = new IconFragment();

                Bundle args3 = new Bundle();
                args3.putString("rootClass", NoticeFragment.class.getCanonicalName());
                args3.putBundle("args", null);

                fragment2.setArguments(args3);
                return fragment2;
            case 3:
                Fragment fragment3 = new IconFragment();

                Bundle args4 = new Bundle();
                args4.putString("rootClass", CampaignFragment.class.getCanonicalName());
                args4.putBundle("args", null);

                fragment3.setArguments(args4);
                return fragment3;
            case 4:
                Fragment fragment4 = new IconFragment();

                Bundle args5 = new Bundle();
                args5.putString("rootClass", ContentListFragment.class.getCanonicalName());
                args5.putBundle("args", null);

                fragment4.setArguments(args5);
                return fragment4;
            default:
                // Only ordinals 0 to 4 are handled; any later tab constant ends here.
                throw new NoWhenBranchMatchedException();
        }
    }
    /**
     * Returns the fragment registered under this tab's tag, or null when none exists or it is not
     * a ContainerFragment.
     */
    public final ContainerFragment findFragmentByType(ButtonClickListener type) {
        Preconditions.checkNotNullParameter("type", type);
        int index = ButtonClickListener.TABS.indexOf(type);
        // The tag joins the prefix "f" with the tab's index in TABS; FragmentStateAdapter tags its
        // own pages as "f" plus the item id, which by default is the position.
        String tag = AnalyticsLogger.buildTag("f", index);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (!(fragment instanceof ContainerFragment)) {
            fragment = null;
        }
        return (ContainerFragment) fragment;
    }


    /**
     * The activity's support FragmentManager is given to the superclass and also kept for the tag
     * lookups, so both work on the same fragments.
     */
    public MainPagerAdapter(TopActivity activity) {
        super(activity.getSupportFragmentManager(), activity.getLifecycle());
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Preconditions.checkNotNullExpressionValue("getSupportFragmentManager(...)", fragmentManager);
        this.fragmentManager = fragmentManager;
    }
}
