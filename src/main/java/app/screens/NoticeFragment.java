/*
 * Hosts the notice web page in a child fragment, driven by the ActionListener callbacks. onCancel
 * marks the screen as shown, then reloads the tagged web page child or adds one whose arguments
 * ask for a token. onRetry clears that mark and pops the enclosing container to its root, as
 * onRefresh does with the other flag value. setNeedsRefresh logs the screen view only while
 * isShown is set.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AnalyticsLogger;
import app.home.ActionListener;
import checks.Preconditions;
import fragments.ApiUrlBuilder;
import navigation.FragmentUtils;

public final class NoticeFragment extends TitleBarFragment implements ActionListener {
    /**
     * True from onCancel until the next onRetry.
     */
    public boolean isShown;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Preconditions.checkNotNullParameter("inflater", inflater);
        View view = inflater.inflate(2131492926, container, false);
        Preconditions.checkNotNullExpressionValue("inflate(...)", view);
        return wrapWithTouchInterceptor(view);
    }

    @Override
    public final void setNeedsRefresh(boolean z) {
        super.setNeedsRefresh(z);
        // Without this check, refreshes arriving while the screen is not marked shown would still
        // be logged as views.
        if (this.isShown) {
            FragmentActivity host = getActivity();
            if (host != null) {
                AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(host), "getInstance(...)", "screen_name",
                        "お知らせ", "screen_view");
            }
        }
    }

    @Override
    public final void onRefresh() {
        ContainerFragment navigator = FragmentUtils.findContainer(this);
        if (navigator != null && navigator.hasBackStack()) {
            navigator.popToRoot(true);
        }
    }

    @Override
    public final void onCancel() {
        this.isShown = true;
        Bundle bundle = new Bundle();
        bundle.putString("WebUrl", "https://app.member-mall.example/news/notice");
        // This page sends no POST parameters and only sets NeedToken; what the flag does is up to
        // the web page fragment.
        bundle.putBoolean("NeedToken", true);
        bundle.putBoolean("ForceLoadInPage", false);
        bundle.putBoolean("hideBackButton", false);
        // Because the lookup is by tag, only the first call adds the child; later calls just
        // reload it.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("appNewsFragment");
        if (fragment != null) {
            ((WebPageFragment) fragment).reload();
            return;
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        Preconditions.checkNotNullExpressionValue("getChildFragmentManager(...)", childFragmentManager);
        ApiUrlBuilder.addFragment(childFragmentManager, 2131296366, bundle, "appNewsFragment");
    }

    @Override
    public final void onRetry() {
        this.isShown = false;
        ContainerFragment navigator = FragmentUtils.findContainer(this);
        if (navigator != null && navigator.hasBackStack()) {
            // Passes false where onRefresh passes true.
            navigator.popToRoot(false);
        }
    }
}
