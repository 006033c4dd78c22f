package app.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Q_2;
import androidx.fragment.app.a_2;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AnalyticsLogger;
import app.compat.ActivityHost;
import app.lottery.ui.InterceptFrameLayout;
import checks.Preconditions;
import webpages.RankBadges;

/**
 * Coupon tab: a fixed web page added once, when the view is created, with no reload path.
 */
public final class CouponFragment extends NavigationContentFragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Preconditions.checkNotNullParameter("inflater", layoutInflater);
        View inflate = layoutInflater.inflate(2131492928, viewGroup, false);
        Preconditions.checkNotNullExpressionValue("inflate(...)", inflate);
        InterceptFrameLayout wrapWithTouchInterceptor = wrapWithTouchInterceptor(inflate);
        // Unlike the terms screens, the second argument here is true.
        WebPageFragment create = RankBadges.create("https://app.member-mall.example/coupon", true, false, 12);
        Q_2 childFragmentManager = getChildFragmentManager();
        childFragmentManager.getClass();
        a_2 transaction = new a_2(childFragmentManager);
        // The page goes into the coupon container in this layout, not into the layout root.
        transaction.i(2131296419, create, null);
        transaction.d(false);
        return wrapWithTouchInterceptor;
    }

    @Override
    public final void setNeedsRefresh(boolean z) {
        super.setNeedsRefresh(z);
        // The screen view is logged on every refresh while a host is attached, with no shown flag.
        ActivityHost host = getHost();
        if (host != null) {
            AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(host), "getInstance(...)", "screen_name", "クーポン",
                    "screen_view");
        }
    }
}
