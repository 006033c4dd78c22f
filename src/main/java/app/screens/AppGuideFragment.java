/*
 * Shows the app guide screen. It embeds an OnboardingFragment as a nested child, inflates a layout
 * that has a title bar, and on newer platforms adds window-inset handling to the root.
 * onCreateView queues the child into a container id, and onViewCreated later looks up that same id
 * as a RelativeLayout, so both methods depend on the same layout. setNeedsRefresh logs a screen
 * view to Firebase Analytics whenever the fragment is attached to an activity.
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
import checks.Preconditions;
import guide.AppGuideBinding;
import insets.InsetsAction;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melnovel.app.official.view.TitleBarCustomView;

public final class AppGuideFragment extends TitleBarBaseFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Preconditions.checkNotNullParameter("inflater", inflater);

        // Add the onboarding fragment programmatically (as a nested child)
        OnboardingFragment child = new OnboardingFragment();
        androidx.fragment.app.FragmentManager childFragmentManager = getChildFragmentManager();
        // Calling getClass() on the manager throws a NullPointerException at once if it is null,
        // before any transaction begins.
        childFragmentManager.getClass();
        androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // replace removes any fragment already in that container, so a recreated view does not
        // stack a second onboarding child. The commit runs asynchronously, so the container only
        // has to exist once the view returned below is attached.
        transaction.replace(2131296524, child, null);
        transaction.commit();

        return inflater.inflate(2131492931, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        Preconditions.checkNotNullParameter("view", view);
        super.onViewCreated(view, bundle);
        // i holds the id currently being checked, so the exception at the end names the first
        // required view that is missing.
        int i = 2131296524;
        RelativeLayout relativeLayout = (RelativeLayout) ViewUtils.findChildViewById(view, 2131296524);
        if (relativeLayout != null) {
            i = 2131297014;
            TitleBarCustomView titleBarCustomView = (TitleBarCustomView) ViewUtils.findChildViewById(view, 2131297014);
            if (titleBarCustomView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                // The title bar is only checked for presence; the binding keeps the root layout
                // and the child container.
                AppGuideBinding appGuideBinding = new AppGuideBinding(constraintLayout, relativeLayout, 18);
                InsetsAction insetsAction = new InsetsAction(4, appGuideBinding);
                // On API 35 and above, a global layout listener on the root runs the inset action.
                // On older versions no listener is added.
                if (Build.VERSION.SDK_INT >= 35) {
                    LayoutCallback onApplyWindowInsetsListener = new LayoutCallback(constraintLayout, 1, insetsAction);
                    ViewTreeObserver viewTreeObserver = constraintLayout.getViewTreeObserver();
                    viewTreeObserver.addOnGlobalLayoutListener(onApplyWindowInsetsListener);
                }
                return;
            }
        }
        // This runs only when a required child is absent; getResourceName turns i into a readable
        // name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setNeedsRefresh(boolean z)
    {
        super.setNeedsRefresh(z);
        FragmentActivity activityHostCompat = getActivity();
        if (activityHostCompat != null) {
            // Logs the event "screen_view" with this screen's name. Nothing is logged while the
            // fragment has no activity.
            AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(activityHostCompat),
                    "getInstance(...)", "screen_name", "アプリの使い方", "screen_view");
        }
    }
}
