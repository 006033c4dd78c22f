/*
 * Shows the search web page: the layout is inflated and wrapped in a touch-intercepting frame that
 * becomes the fragment's view, and a WebPageFragment is placed into a container inside it through
 * the child fragment manager. Each refresh logs a screen_view event to Firebase Analytics while an
 * activity is attached.
 */
package app.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.lottery.ui.InterceptFrameLayout;
import analytics.AnalyticsLogger;
import checks.Preconditions;
import webpages.RankBadges;

public final class SearchFragment extends TitleBarBaseFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Preconditions.checkNotNullParameter("inflater", inflater);
        // Unlike the other screens, no child view is checked here before the transaction that
        // targets the container.
        View inflate = inflater.inflate(2131492942, container, false);
        Preconditions.checkNotNullExpressionValue("inflate(...)", inflate);
        InterceptFrameLayout n = wrapWithTouchInterceptor(inflate);
        WebPageFragment webPageFragment = RankBadges.create("https://app.store-members.example/search", true, false, 12);
        FragmentManager childFragmentManager = getChildFragmentManager();
        childFragmentManager.getClass();
        FragmentTransaction backStackRecord = childFragmentManager.beginTransaction();
        // replace removes any fragment already in that container first.
        backStackRecord.replace(2131296881, webPageFragment, null);
        backStackRecord.commit();
        return n;
    }

    @Override
    public final void setNeedsRefresh(boolean z) {
        super.setNeedsRefresh(z);
        FragmentActivity h = getActivity();
        if (h != null) {
            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(h);
            AnalyticsLogger.logEvent(instance, "getInstance(...)", "screen_name", "検索", "screen_view");
        }
    }
}
