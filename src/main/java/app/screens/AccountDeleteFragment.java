/*
 * Shows a web page inside a title-bar screen. onCreateView inflates a layout, checks that three
 * child views exist, wraps the root in a touch-intercepting frame and places a WebPageFragment
 * into one of those children through the child fragment manager. onCreateView stores a binding
 * that onViewCreated reads, so it must run first; on newer platform levels onViewCreated attaches
 * a global layout listener to the root, and onDestroyView clears the binding. Each refresh logs a
 * screen_view event to Firebase Analytics while an activity is attached.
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

import app.lottery.ui.InterceptFrameLayout;
import app.ui.binding.SimpleLayoutBinding;
import views.ViewUtils;
import analytics.AnalyticsLogger;
import checks.Preconditions;
import insets.InsetsAction;
import webpages.RankBadges;

public final class AccountDeleteFragment extends TitleBarBaseFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists; onViewCreated relies on it having been set.
     */
    public SimpleLayoutBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Preconditions.checkNotNullParameter("inflater", inflater);
        View inflate = inflater.inflate(2131492922, container, false);
        // Holds the ID of the view being checked, so the exception at the end names the resource
        // of the first lookup that failed, e.g. a missing title bar leaves i at the third ID.
        int i = 2131296311;
        View v = ViewUtils.findChildViewById(inflate, 2131296311);
        if (v != null) {
            i = 2131296312;
            // The RelativeLayout found here has the same ID as the container the web page is
            // placed into below.
            RelativeLayout layout = (RelativeLayout) ViewUtils.findChildViewById(inflate, 2131296312);
            if (layout != null) {
                // The title bar is only checked for presence; no reference to it is kept.
                if (((TitleBarCustomView) ViewUtils.findChildViewById(inflate, 2131297014)) != null) {
                    this.binding = new SimpleLayoutBinding((ConstraintLayout) inflate, v);
                    ConstraintLayout frameLayout = (ConstraintLayout) inflate;
                    Preconditions.checkNotNullExpressionValue("getRoot(...)", frameLayout);
                    // The wrapper, not the inflated layout, is what this method returns as the
                    // fragment's view.
                    InterceptFrameLayout n = wrapWithTouchInterceptor(frameLayout);
                    WebPageFragment webPageFragment = RankBadges.create("https://app.store-members.example/account/delete_request", true, false, 12);
                    FragmentManager childFragmentManager = getChildFragmentManager();
                    // getClass() only serves to throw a NullPointerException if the manager were
                    // null.
                    childFragmentManager.getClass();
                    FragmentTransaction backStackRecord = childFragmentManager.beginTransaction();
                    // replace removes any fragment already added to that container before adding
                    // the web page.
                    backStackRecord.replace(2131296312, webPageFragment, null);
                    backStackRecord.commit();
                    return n;
                }
                i = 2131297014;
            }
        }
        // Reached only when a lookup failed; the message uses the resource name of the ID left in
        // i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View p0, Bundle p1) {
        Preconditions.checkNotNullParameter("view", p0);
        super.onViewCreated(p0, p1);
        // Fails if onCreateView did not store a binding before this runs.
        SimpleLayoutBinding simpleLayoutBinding = this.binding;
        Preconditions.checkNotNull(simpleLayoutBinding);
        View root = simpleLayoutBinding.rootLayout;
        Preconditions.checkNotNullExpressionValue("getRoot(...)", root);
        InsetsAction callback = new InsetsAction(1, this);
        // The layout listener is registered only on API level 35 and above; below that the insets
        // action is created but never attached.
        if (Build.VERSION.SDK_INT >= 35) {
            LayoutCallback onGlobalLayoutListener = new LayoutCallback(root, 1, callback);
            root.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        }
    }

    @Override
    public final void setNeedsRefresh(boolean z) {
        super.setNeedsRefresh(z);
        // Logging is skipped while the fragment is not attached to an activity, since the
        // analytics instance is obtained from it.
        FragmentActivity h = getActivity();
        if (h != null) {
            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(h);
            AnalyticsLogger.logEvent(instance, "getInstance(...)", "screen_name", "アカウント削除申請", "screen_view");
        }
    }
}
