/*
 * Shows the account's login ID and PIN in a child PinDisplayFragment, with a button that leads
 * onward. onCreate reads the AuthModel stored under the argument key Account into account.
 * onCreateView then requires that value, passes loginId and pin to the child as initID and
 * initPIN, and wires the button to ViewClickListener action 0. The fragment therefore has to be
 * created with that argument, and onCreate must run before onCreateView, as the fragment lifecycle
 * provides.
 */
package app.screens;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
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

import analytics.AnalyticsLogger;
import app.lottery.ui.InterceptFrameLayout;
import views.ViewUtils;
import auth.AuthModel;
import checks.Preconditions;

public final class AccountDetailFragment extends TitleBarBaseFragment {
    /**
     * Assigned in onCreate; reading it before then throws an uninitialized-property exception.
     */
    public AuthModel account;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Preconditions.checkNotNullParameter("inflater", inflater);
        View inflate = inflater.inflate(2131492923, container, false);
        // i tracks the view being checked so the exception below names whichever of the two
        // required views is missing.
        int i = 2131296313;
        CustomFontButton customFontButton = (CustomFontButton) ViewUtils.findChildViewById(inflate, 2131296313);
        if (customFontButton != null) {
            // This RelativeLayout is only checked for presence; its ID is reused as the container
            // for the PIN fragment.
            if (((RelativeLayout) ViewUtils.findChildViewById(inflate, 2131296548)) != null) {
                ConstraintLayout root = (ConstraintLayout) inflate;
                Preconditions.checkNotNullExpressionValue("getRoot(...)", root);
                InterceptFrameLayout n = wrapWithTouchInterceptor(root);
                AuthModel authModel = this.account;
                if (authModel == null) {
                    Preconditions.throwUninitializedPropertyAccessException("account");
                    throw null;
                }
                String id = authModel.loginId;
                // Both values must be non-null; a null loginId or pin stops view creation with an
                // exception.
                Preconditions.checkNotNullParameter("id", id);
                String pin = authModel.pin;
                Preconditions.checkNotNullParameter("pin", pin);
                PinDisplayFragment pinDisplayFragment = new PinDisplayFragment();
                Bundle bundle = new Bundle();
                bundle.putString("initID", id);
                bundle.putString("initPIN", pin);
                pinDisplayFragment.setArguments(bundle);
                FragmentManager childFragmentManager = getChildFragmentManager();
                childFragmentManager.getClass();
                FragmentTransaction backStackRecord = childFragmentManager.beginTransaction();
                // replace removes any fragment already in that container before adding the new
                // one.
                backStackRecord.replace(2131296548, pinDisplayFragment, null);
                backStackRecord.commit();
                // Action 0 of ViewClickListener pushes a FirstTimeInfoFragment onto the enclosing
                // container fragment.
                customFontButton.setOnClickListener(new ViewClickListener(0, (Object) this));
                return n;
            }
            i = 2131296548;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void setNeedsRefresh(boolean z) {
        super.setNeedsRefresh(z);
        FragmentActivity h = getActivity();
        if (h != null) {
            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(h);
            AnalyticsLogger.logEvent(instance, "getInstance(...)", "screen_name", "初回_重要なお知らせ", "screen_view");
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Object obj = null;
        Bundle bundle2 = getArguments();
        // Arguments are required; a fragment created without them fails here.
        Preconditions.checkNotNull(bundle2);
        // API 33 and above use the typed getParcelable overload.
        if (Build.VERSION.SDK_INT >= 33) {
            try {
                obj = bundle2.getParcelable("Account", AuthModel.class);
            } catch (Exception unused) {
                // On API 33 a failing typed lookup falls back to the untyped getter.
                if (Build.VERSION.SDK_INT == 33) {
                    try {
                        Parcelable parcelable = bundle2.getParcelable("Account");
                        obj = (AuthModel) (parcelable instanceof AuthModel ? parcelable : null);
                    } catch (Exception unused2) {
                    }
                }
            }
        } else {
            // Below API 33 the untyped getter is used and any value that is not an AuthModel is
            // discarded, leaving obj null.
            Parcelable parcelable = bundle2.getParcelable("Account");
            if (parcelable instanceof AuthModel) {
                obj = parcelable;
            }
            obj = (AuthModel) obj;
        }
        // Every path that yields no AuthModel, including an exception on API levels above 33,
        // arrives here with obj null and fails the check.
        Preconditions.checkNotNull(obj);
        this.account = (AuthModel) obj;
    }
}
