/*
 * Hosts a campaign web page in a child fragment, driven by the ActionListener callbacks. onCancel
 * marks the screen as shown. It then either reloads the web page child found by tag or adds a new
 * one that POSTs the signed-in user's id. onRetry clears that mark and, like onRefresh, pops the
 * enclosing container back to its root. The isShown flag gates setNeedsRefresh, so the screen_view
 * analytics event is logged only while the screen is marked shown.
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
import com.melnovel.app.official.model.MelnoVelApplication;

import analytics.AnalyticsLogger;
import app.home.ActionListener;
import signin.SignInClient;
import checks.Preconditions;
import fragments.ApiUrlBuilder;
import navigation.FragmentUtils;
import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.HashMap;

public final class CampaignFragment extends TitleBarFragment implements ActionListener {
    /**
     * Set by onCancel and cleared by onRetry; read only by setNeedsRefresh to decide whether to
     * log the analytics event.
     */
    public boolean isShown;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Preconditions.checkNotNullParameter("inflater", inflater);
        View view = inflater.inflate(2131492927, container, false);
        Preconditions.checkNotNullExpressionValue("inflate(...)", view);
        // The inflated layout is returned wrapped in the base class's touch interceptor, not as it
        // was inflated.
        return wrapWithTouchInterceptor(view);
    }

    @Override
    public final void setNeedsRefresh(boolean z) {
        super.setNeedsRefresh(z);
        if (this.isShown) {
            FragmentActivity host = getActivity();
            if (host != null) {
                // Logs a screen_view event with this screen's name; skipped when the fragment is
                // detached and getActivity returns null.
                AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(host), "getInstance(...)", "screen_name",
                        "キャンペーン", "screen_view");
            }
        }
    }

    @Override
    public final void onRefresh() {
        ContainerFragment navigator = FragmentUtils.findContainer(this);
        // Popping is attempted only when the container has something on its back stack; this path
        // passes true, while onRetry passes false.
        if (navigator != null && navigator.hasBackStack()) {
            navigator.popToRoot(true);
        }
    }

    @Override
    public final void onCancel() {
        this.isShown = true;
        MelnoVelApplication melnoVelApplication = MelnoVelApplication.instance;
        Preconditions.checkNotNull(melnoVelApplication);
        SignInClient authModel = melnoVelApplication.authModel;
        // A missing auth model is treated as an uninitialized property and throws rather than
        // sending a request without a user.
        if (authModel == null) {
            Preconditions.throwUninitialized("authModel");
            throw null;
        }
        String generateUserId = authModel.generateUserId();
        // A null user id is sent as an empty string, so the POST parameters always carry a user_id
        // key.
        String userId = generateUserId == null ? "" : generateUserId;
        HashMap mapOf = MapsKt.hashMapOf(new Pair("user_id", userId));
        Bundle bundle = new Bundle();
        bundle.putString("WebUrl", "https://app.member-mall.example/events");
        bundle.putBoolean("IsPost", true);
        bundle.putSerializable("PostParameters", mapOf);
        bundle.putBoolean("ForceLoadInPage", false);
        bundle.putBoolean("hideBackButton", false);
        // The tag lookup keeps a single web page child: every call after the first reloads it
        // instead of stacking another, so the bundle above only matters for the first add.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("campaignFragment");
        if (fragment != null) {
            ((WebPageFragment) fragment).reload();
            return;
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        Preconditions.checkNotNullExpressionValue("getChildFragmentManager(...)", childFragmentManager);
        // Adds the child under the same tag that is searched above, which is what lets the next
        // call find it and reload it.
        ApiUrlBuilder.addFragment(childFragmentManager, 2131296387, bundle, "campaignFragment");
    }

    @Override
    public final void onRetry() {
        // Clearing the flag stops setNeedsRefresh from logging until onCancel runs again.
        this.isShown = false;
        ContainerFragment navigator = FragmentUtils.findContainer(this);
        if (navigator != null && navigator.hasBackStack()) {
            navigator.popToRoot(false);
        }
    }
}
