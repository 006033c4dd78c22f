/*
 * Screen whose ActionListener callbacks drive a child web page and a screen-view event. onCancel
 * marks the news as visible and either reloads the child tagged newsFragment as a WebPageFragment
 * or hands the child fragment manager, R.id.newsWebView, the page arguments and that tag to
 * ApiUrlBuilder.addFragment. onRetry marks it hidden. onRefresh and onRetry both pop the enclosing
 * container to its root when it has a back stack.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import analytics.AnalyticsLogger;
import app.home.ActionListener;
import checks.Preconditions;
import fragments.ApiUrlBuilder;
import navigation.FragmentUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melnovel.app.official.R;

public final class NewsFragment extends TitleBarFragment implements ActionListener {

    // ========== Data Storage ==========

    public boolean newsVisible;

    // ========== onCreateView ==========
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Preconditions.checkParameterNotNull("inflater", inflater);
        // Inflated without attaching to container, and the wrapped view is returned in its place.
        View view = inflater.inflate(2131492939, container, false);
        Preconditions.checkExpressionNotNull("inflate(...)", view);
        return this.wrapWithTouchInterceptor(view);
    }

    @Override
    public final void setNeedsRefresh(boolean v) {
        // The parent call runs first, and the analytics event is then sent on every call while
        // newsVisible is true, whether v is true or false.
        super.setNeedsRefresh(v);
        // If we're currently visible
        if (newsVisible) {
            FragmentActivity host = getActivity();
            if (host != null) {
                String screenName = "ニュース";
                AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(host), "getInstance(...)", "screen_name", screenName, "screen_view");
            }
        }
    }

    // ========== ActionListener ==========

    @Override
    public final void onRefresh() {
        ContainerFragment container = FragmentUtils.findContainer(this);
        if (container != null && container.hasBackStack()) {
            // The two pops differ only in the flag passed to popToRoot: true here and false from
            // onRetry.
            container.popToRoot(true);
        }
    }

    @Override
    public final void onCancel() {
        newsVisible = true;
        String newsUrl = "https://portal.example/news";
        Bundle data = new Bundle();
        data.putString("WebUrl", newsUrl);
        data.putBoolean("NeedToken", true);
        data.putBoolean("ForceLoadInPage", false);
        data.putBoolean("hideBackButton", false);
        // Looking up by tag keeps a single page, so a second call reloads the existing child
        // instead of adding another.
        Fragment existing = getChildFragmentManager().findFragmentByTag("newsFragment");
        if (existing != null) {
            ((WebPageFragment) existing).reload();
        } else {
            FragmentManager childFragmentManager = getChildFragmentManager();
            Preconditions.checkExpressionNotNull("getChildFragmentManager(...)", childFragmentManager);
            ApiUrlBuilder.addFragment(childFragmentManager, R.id.newsWebView, data, "newsFragment");
        }
    }

    @Override
    public final void onRetry() {
        newsVisible = false;
        ContainerFragment container = FragmentUtils.findContainer(this);
        if (container != null && container.hasBackStack()) {
            container.popToRoot(false);
        }
    }
}
