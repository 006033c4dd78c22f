/*
 * Shows a title bar above a container that holds an embedded WebPageFragment for a fixed link
 * page. onCreateView inflates the layout, checks the required children, stores the root and
 * divider in binding and commits the child web fragment into the container. It returns the root
 * wrapped in a touch interceptor. onViewCreated reads binding, so it depends on onCreateView
 * having run first, and onDestroyView clears it.
 */
package app.screens;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melnovel.app.official.R;
import com.melnovel.app.official.view.TitleBarCustomView;

import app.lottery.ui.InterceptFrameLayout;
import app.ui.binding.SimpleLayoutBinding;
import analytics.AnalyticsLogger;
import checks.Preconditions;
import views.ViewUtils;
import insets.InsetsAction;
import webpages.RankBadges;

public final class AppLinkFragment extends TitleBarBaseFragment {
    public SimpleLayoutBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Preconditions.requireParameter("inflater", layoutInflater);
        View inflate = layoutInflater.inflate(R.layout.fragment_app_link, viewGroup, false);
        // i holds the ID being checked, so the exception at the end names the first missing child;
        // each successful lookup moves it on to the next ID.
        int i = R.id.titleBar;
        if (((TitleBarCustomView) ViewUtils.findChildViewById(inflate, R.id.titleBar)) != null) {
            i = R.id.titleBarDivider;
            View v = ViewUtils.findChildViewById(inflate, R.id.titleBarDivider);
            if (v != null) {
                i = R.id.webContainer;
                if (((RelativeLayout) ViewUtils.findChildViewById(inflate, R.id.webContainer)) != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    this.binding = new SimpleLayoutBinding(constraintLayout, v);
                    Preconditions.requireExpression("getRoot(...)", constraintLayout);
                    InterceptFrameLayout interceptFrameLayout = wrapWithTouchInterceptor(constraintLayout);
                    // The page is built by RankBadges.create with this URL and flags, and added as
                    // a child fragment so it lives inside this fragment's child fragment manager.
                    WebPageFragment webPage = RankBadges.create("https://www.member-portal.example/contents/app/applink/", false, false, 12);
                    androidx.fragment.app.FragmentManager m = getChildFragmentManager();
                    m.getClass();
                    androidx.fragment.app.FragmentTransaction transaction = m.beginTransaction();
                    // replace rather than add, so a recreated view swaps out any web fragment
                    // already in the container instead of stacking a second one.
                    transaction.replace(R.id.webContainer, webPage, null);
                    transaction.commit();
                    return interceptFrameLayout;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Preconditions.requireParameter("view", view);
        super.onViewCreated(view, bundle);
        SimpleLayoutBinding simpleLayoutBinding = this.binding;
        Preconditions.requireNonNull(simpleLayoutBinding);
        View view2 = simpleLayoutBinding.rootLayout;
        Preconditions.requireExpression("getRoot(...)", view2);
        InsetsAction actionCallback = new InsetsAction(9, this);
        // The global layout listener carrying the insets action is installed only on API 35 and
        // up; on older versions nothing is registered.
        if (Build.VERSION.SDK_INT >= 35) {
            LayoutCallback globalLayoutListener = new LayoutCallback(view2, 1, actionCallback);
            view2.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    @Override
    public final void setNeedsRefresh(boolean z) {
        super.setNeedsRefresh(z);
        FragmentActivity host = getActivity();
        if (host != null) {
            // Logged only while attached to an activity, because FirebaseAnalytics.getInstance
            // needs a context; the event carries a fixed screen_name label.
            AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(host), "getInstance(...)", "screen_name", "WEB サイトを見る", "screen_view");
        }
    }
}
