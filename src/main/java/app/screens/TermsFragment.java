/*
 * Shows the terms web page with its title bar and adjusts for window insets on newer Android
 * versions. onCreateView checks three required views, keeps a binding of the root and the first
 * view, and embeds a new web page fragment in the container. onViewCreated then uses that binding
 * to attach a global layout listener on API level 35 and above. onDestroyView drops the binding,
 * and setNeedsRefresh logs a screen_view event.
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melnovel.app.official.view.TitleBarCustomView;

import analytics.AnalyticsLogger;
import app.lottery.ui.InterceptFrameLayout;
import app.ui.binding.SimpleLayoutBinding;
import checks.Preconditions;
import views.ViewUtils;
import insets.InsetsAction;
import webpages.RankBadges;

public final class TermsFragment extends TitleBarBaseFragment {
    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated depends on it being set.
     */
    public SimpleLayoutBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Preconditions.checkNotNullParameter("inflater", layoutInflater);
        View inflate = layoutInflater.inflate(2131492949, viewGroup, false);
        // i holds the id being checked, so the thrown message names the first missing view.
        int i = 2131296971;
        View find = ViewUtils.findOptionalViewById(inflate, 2131296971);
        if (find != null) {
            i = 2131296972;
            if ((RelativeLayout) ViewUtils.findOptionalViewById(inflate, 2131296972) != null) {
                // The title bar is only checked for presence; nothing on it is configured here.
                if ((TitleBarCustomView) ViewUtils.findOptionalViewById(inflate, 2131297014) != null) {
                    ConstraintLayout layout = (ConstraintLayout) inflate;
                    this.binding = new SimpleLayoutBinding(layout, find);
                    Preconditions.checkNotNullExpressionValue("getRoot(...)", layout);
                    InterceptFrameLayout wrapWithTouchInterceptor = wrapWithTouchInterceptor(layout);
                    WebPageFragment create = RankBadges.create("https://app.member-mall.example/terms", false, false, 12);
                    FragmentManager childFragmentManager = getChildFragmentManager();
                    childFragmentManager.getClass();
                    FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    transaction.replace(2131296972, create, null);
                    transaction.commit();
                    return wrapWithTouchInterceptor;
                }
                i = 2131297014;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        // Cleared before calling super so the binding stops holding references to the destroyed
        // view hierarchy.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Preconditions.checkNotNullParameter("view", view);
        super.onViewCreated(view, bundle);
        SimpleLayoutBinding simpleLayoutBinding = this.binding;
        // Throws if onViewCreated runs without a successful onCreateView having set the binding.
        Preconditions.checkNotNull(simpleLayoutBinding);
        View root = simpleLayoutBinding.rootLayout;
        Preconditions.checkNotNullExpressionValue("getRoot(...)", root);
        InsetsAction actionCallback = new InsetsAction(8, this);
        // The layout listener is registered only on API level 35 and above; on older versions the
        // InsetsAction is built but never attached.
        if (Build.VERSION.SDK_INT >= 35) {
            LayoutCallback globalLayoutListener = new LayoutCallback(root, 1, actionCallback);
            root.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    @Override
    public final void setNeedsRefresh(boolean z) {
        super.setNeedsRefresh(z);
        FragmentActivity host = getActivity();
        if (host != null) {
            AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(host), "getInstance(...)", "screen_name", "利用規約",
                    "screen_view");
        }
    }
}
