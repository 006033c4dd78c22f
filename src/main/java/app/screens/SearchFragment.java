package app.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.compat.ActivityHost;
import app.lottery.ui.InterceptFrameLayout;
import pages.RankBadges;
import runtime.Preconditions;
import tracking.AnalyticsLogger;

/**
 * Same shape as the deletion screen but without required-view checks. The search page is placed by
 * id straight into the inflated layout.
 */
public final class SearchFragment extends TitleBarBaseFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Preconditions.checkNotNullParameter("inflater", inflater);
        View inflate = inflater.inflate(2131492942, container, false);
        Preconditions.checkNotNullExpressionValue("inflate(...)", inflate);
        InterceptFrameLayout n = wrapContent(inflate);
        WebPageFragment webPageFragment = RankBadges.newInstance("https://app.store-members.example/search", true, false, 12);
        FragmentManager childFragmentManager = getChildFragmentManager();
        childFragmentManager.getClass();
        BackStackRecord backStackRecord = new BackStackRecord(childFragmentManager);
        backStackRecord.replace(2131296881, webPageFragment, null);
        // Same as commit(), so it must run before the fragment state is saved.
        backStackRecord.commitInternal(false);
        return n;
    }

    @Override
    public final void setNeedsRefresh(boolean z) {
        super.setNeedsRefresh(z);
        ActivityHost h = getActivityHost();
        // The screen view is logged only when a host activity is attached.
        if (h != null) {
            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(h);
            AnalyticsLogger.logEventWithParam(instance, "getInstance(...)", "screen_name", "検索", "screen_view");
        }
    }
}
