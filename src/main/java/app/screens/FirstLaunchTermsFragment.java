/*
 * Shows the terms page on first launch, with an agree button and no back button. onCreate builds
 * an AuthResponseHandler from an optional integer id list in the arguments plus master data from
 * the application's contents model. onCreateView checks that the agree button, the web container
 * and the title bar all exist. It then embeds the terms web page in the container and wires the
 * agree button to a ViewClickListener. setNeedsRefresh logs a screen_view event while attached.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.internal.measurement.f1_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melnovel.app.official.model.MelnoVelApplication;
import com.melnovel.app.official.view.CustomFontButton;
import com.melnovel.app.official.view.TitleBarCustomView;

import analytics.AnalyticsLogger;
import app.lottery.ui.InterceptFrameLayout;
import app.messaging.ContentsModel;
import checks.Preconditions;
import views.ViewUtils;
import auth.AuthResponseHandler;
import kotlin.collections.CollectionsKt;
import webpages.RankBadges;

import java.util.ArrayList;
import java.util.List;

public final class FirstLaunchTermsFragment extends TitleBarBaseFragment {
    /**
     * Built in onCreate from the argument id list and the master data; null until onCreate has
     * run.
     */
    public AuthResponseHandler termsPagerAdapter;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Preconditions.checkNotNullParameter("inflater", layoutInflater);
        View inflate = layoutInflater.inflate(2131492948, viewGroup, false);
        // i always holds the id of the required view currently being checked, so the exception at
        // the end names the first one that is missing.
        int i = 2131296969;
        View agreeButton = (CustomFontButton) ViewUtils.findOptionalViewById(inflate, 2131296969);
        if (agreeButton != null) {
            i = 2131296970;
            // Example: if the button is found but this container is not, i already holds the
            // container's id and the error message names it.
            if ((FrameLayout) ViewUtils.findOptionalViewById(inflate, 2131296970) != null) {
                TitleBarCustomView titleBarCustomView = (TitleBarCustomView) ViewUtils.findOptionalViewById(inflate, 2131297014);
                if (titleBarCustomView != null) {
                    ConstraintLayout layout = (ConstraintLayout) inflate;
                    Preconditions.checkNotNullExpressionValue("getRoot(...)", layout);
                    InterceptFrameLayout interceptFrameLayout = wrapWithTouchInterceptor(layout);
                    // The title bar on this screen is set to show no back button.
                    titleBarCustomView.setShowBackButton(false);
                    WebPageFragment create = RankBadges.create("https://app.member-mall.example/terms", false, false, 12);
                    FragmentManager childFragmentManager = getChildFragmentManager();
                    childFragmentManager.getClass();
                    FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    transaction.replace(2131296970, create, null);
                    transaction.commit();
                    // The agree tap is handled by ViewClickListener, which receives this fragment
                    // together with a selector value.
                    agreeButton.setOnClickListener(new ViewClickListener(5, this));
                    return interceptFrameLayout;
                }
                i = 2131297014;
            }
        }
        // Reached only when one of the three lookups fails; getResourceName turns the id left in i
        // into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void setNeedsRefresh(boolean z) {
        super.setNeedsRefresh(z);
        FragmentActivity host = getActivity();
        if (host != null) {
            AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(host), "getInstance(...)", "screen_name",
                    "初回_利用規約", "screen_view");
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        ArrayList<Integer> integerArrayList;
        List list;
        // A missing arguments bundle or a missing idList key both fall back to an empty list, so
        // the handler never receives a null list.
        if (arguments != null && (integerArrayList = arguments.getIntegerArrayList("idList")) != null) {
            list = CollectionsKt.toList(integerArrayList);
        } else {
            list = CollectionsKt.emptyList();
        }
        MelnoVelApplication melnoVelApplication = MelnoVelApplication.instance;
        Preconditions.checkNotNull(melnoVelApplication);
        ContentsModel contentsModel = melnoVelApplication.contentsModel;
        // Both contentsModel and its masterData must already be set when this fragment is created;
        // either one being null throws.
        if (contentsModel == null) {
            Preconditions.throwUninitialized("contentsModel");
            throw null;
        }
        f1_2 masterData = (f1_2) contentsModel.masterData;
        if (masterData == null) {
            Preconditions.throwUninitialized("masterData");
            throw null;
        }
        this.termsPagerAdapter = new AuthResponseHandler(list, masterData);
    }
}
