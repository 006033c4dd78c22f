/*
 * Shows the FAQ screen. It inflates a layout with a divider, a container and a title bar, wraps
 * the root in a touch-intercepting frame, and loads a web page fragment into the container as a
 * nested child. The binding built in onCreateView is read in onViewCreated to attach inset
 * handling to the root, and it is cleared in onDestroyView. It is therefore non-null only between
 * those calls. setNeedsRefresh logs a screen view to Firebase Analytics.
 */
package app.screens;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import views.ViewUtils;

import analytics.AnalyticsLogger;
import app.lottery.ui.InterceptFrameLayout;
import app.ui.binding.SimpleLayoutBinding;
import checks.Preconditions;
import insets.InsetsAction;
import webpages.RankBadges;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melnovel.app.official.view.TitleBarCustomView;

public final class FaqFragment extends TitleBarBaseFragment {

    /**
     * Holds view references only while the view exists. It is null before onCreateView and after
     * onDestroyView.
     */
    public SimpleLayoutBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Preconditions.checkNotNullParameter("inflater", inflater);
        View inflate = inflater.inflate(2131492930, container, false);
        // i follows the id being checked, so the thrown message names the first missing view.
        int i = 2131296516;
        View divider = ViewUtils.findChildViewById(inflate, 2131296516);
        if (divider != null) {
            i = 2131296517;
            RelativeLayout relativeLayout = (RelativeLayout) ViewUtils.findChildViewById(inflate, 2131296517);
            if (relativeLayout != null) {
                i = 2131297014;
                TitleBarCustomView titleBarCustomView = (TitleBarCustomView) ViewUtils.findChildViewById(inflate, 2131297014);
                if (titleBarCustomView != null) {
                    ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                    this.binding = new SimpleLayoutBinding(rootLayout, divider);
                    Preconditions.checkNotNullValue("getRoot(...)", rootLayout);
                    // The wrapper is returned as the fragment's view, not the root itself. The
                    // binding still points at the inner ConstraintLayout, and onViewCreated uses
                    // that inner layout.
                    InterceptFrameLayout frameLayout = wrapWithTouchInterceptor(rootLayout);
                    // Builds the page fragment that replace then puts into the container checked
                    // above. replace removes any earlier child in that container.
                    WebPageFragment webPageFragment = RankBadges.create("https://portal.example/faq", false,
                            false, 12);
                    androidx.fragment.app.FragmentManager childFragmentManager = getChildFragmentManager();
                    childFragmentManager.getClass();
                    androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    transaction.replace(2131296517, webPageFragment, null);
                    transaction.commit();
                    return frameLayout;
                }
            }
        }
        // This runs only when one of the three required views is absent from the inflated layout.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // The binding is cleared before super, so no view reference survives the destroyed view.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        Preconditions.checkNotNullParameter("view", view);
        super.onViewCreated(view, bundle);
        SimpleLayoutBinding simpleLayoutBinding = this.binding;
        // Fails fast if onCreateView did not set the binding, or if this runs after onDestroyView.
        Preconditions.checkNotNull(simpleLayoutBinding);
        View rootView = simpleLayoutBinding.rootLayout;
        Preconditions.checkNotNullValue("getRoot(...)", rootView);
        // The inset action receives the fragment itself, whereas AppGuideFragment passes its
        // binding.
        InsetsAction insetsAction = new InsetsAction(3, this);
        // The layout listener is registered only on API 35 and above; older versions get no inset
        // handling here.
        if (Build.VERSION.SDK_INT >= 35) {
            LayoutCallback onApplyWindowInsetsListener = new LayoutCallback(rootView, 1,
                    insetsAction);
            ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(onApplyWindowInsetsListener);
        }
    }

    @Override
    public final void setNeedsRefresh(boolean z)
    {
        super.setNeedsRefresh(z);
        FragmentActivity activityHostCompat = getActivity();
        if (activityHostCompat != null) {
            // Nothing is logged while the fragment is detached from its activity.
            AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(activityHostCompat),
                    "getInstance(...)", "screen_name", "よくあるご質問", "screen_view");
        }
    }
}
