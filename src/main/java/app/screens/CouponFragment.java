/*
 * Shows the coupon web page. onCreateView inflates the layout, wraps it in the touch interceptor
 * and at once replaces the child container with a web page fragment built by RankBadges.create.
 * setNeedsRefresh logs a screen_view analytics event on every call made while the fragment is
 * attached to an activity.
 */
package app.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AnalyticsLogger;
import app.lottery.ui.InterceptFrameLayout;
import checks.Preconditions;
import webpages.RankBadges;

public final class CouponFragment extends TitleBarBaseFragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Preconditions.checkNotNullParameter("inflater", layoutInflater);
        View inflate = layoutInflater.inflate(2131492928, viewGroup, false);
        Preconditions.checkNotNullExpressionValue("inflate(...)", inflate);
        InterceptFrameLayout wrapWithTouchInterceptor = wrapWithTouchInterceptor(inflate);
        WebPageFragment create = RankBadges.create("https://app.member-mall.example/coupon", true, false, 12);
        FragmentManager childFragmentManager = getChildFragmentManager();
        // getClass here only forces a null check on the manager before the transaction is begun.
        childFragmentManager.getClass();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // Uses replace rather than add, so recreating the view swaps out any web page fragment
        // already in that container instead of layering a second one.
        transaction.replace(2131296419, create, null);
        transaction.commit();
        return wrapWithTouchInterceptor;
    }

    @Override
    public final void setNeedsRefresh(boolean z) {
        super.setNeedsRefresh(z);
        FragmentActivity host = getActivity();
        if (host != null) {
            AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(host), "getInstance(...)", "screen_name", "クーポン",
                    "screen_view");
        }
    }
}
