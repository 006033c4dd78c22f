/*
 * Fragment for the tutorial screen. onCreateView inflates its layout and checks that six required
 * child views exist. It then places an OnboardingFragment in the container view, wires the two
 * buttons and returns the layout wrapped by wrapWithTouchInterceptor. setNeedsRefresh logs a
 * screen view to Firebase Analytics.
 */
package app.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melnovel.app.official.view.CustomFontButton;
import com.melnovel.app.official.view.CustomFontTextView;

import views.ViewUtils;
import analytics.AnalyticsLogger;
import app.lottery.ui.InterceptFrameLayout;
import auth.AuthResponseHandler;
import checks.Preconditions;

public final class TutorialFragment extends TitleBarBaseFragment {

    public final AuthResponseHandler tracker;

    public TutorialFragment() {
        this.tracker = new AuthResponseHandler(2);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Preconditions.checkParameter("inflater", layoutInflater);
        View inflate = layoutInflater.inflate(2131492953, viewGroup, false);
        // i tracks the ID being checked, so when a lookup fails the exception names the first
        // missing view.
        int i = 2131297031;
        View customFontButton = (CustomFontButton) ViewUtils.findChildViewById(inflate, 2131297031);
        if (customFontButton != null) {
            i = 2131297032;
            View customFontButton2 = (CustomFontButton) ViewUtils.findChildViewById(inflate, 2131297032);
            if (customFontButton2 != null) {
                i = 2131297033;
                if ((ConstraintLayout) ViewUtils.findChildViewById(inflate, 2131297033) != null) {
                    i = 2131297034;
                    if ((RelativeLayout) ViewUtils.findChildViewById(inflate, 2131297034) != null) {
                        i = 2131297035;
                        if ((CustomFontTextView) ViewUtils.findChildViewById(inflate, 2131297035) != null) {
                            i = 2131297036;
                            if ((CustomFontTextView) ViewUtils.findChildViewById(inflate, 2131297036) != null) {
                                // All six views were found, so the inflated root is the
                                // ConstraintLayout that gets wrapped and returned.
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                Preconditions.checkExpression("getRoot(...)", constraintLayout);
                                InterceptFrameLayout wrapped = wrapWithTouchInterceptor(constraintLayout);
                                OnboardingFragment content = new OnboardingFragment();
                                FragmentManager manager = getChildFragmentManager();
                                manager.getClass();
                                FragmentTransaction transaction = manager.beginTransaction();
                                // The OnboardingFragment goes into the RelativeLayout checked
                                // above, through the child fragment manager, so it is tied to this
                                // fragment's lifecycle. commit schedules the transaction rather
                                // than running it at once.
                                transaction.replace(2131297034, content, null);
                                transaction.commit();
                                // ClickHandler2 with 0 is attached to the second button and with 1
                                // to the first.
                                customFontButton2.setOnClickListener(new ClickHandler2(this, 0));
                                customFontButton.setOnClickListener(new ClickHandler2(this, 1));
                                return wrapped;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails. getResourceName turns the ID held in i into its
        // resource name for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setNeedsRefresh(boolean refresh) {
        super.setNeedsRefresh(refresh);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(activity), "getInstance(...)", "screen_name",
                    "チュートリアル", "screen_view");
        }
    }
}
