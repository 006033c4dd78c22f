/*
 * Builds the menu screen: a title bar and a vertical list whose rows are the titles of every
 * SettingsItem in declaration order. Row taps and the title bar's right button each go to their
 * own MenuActionHandler instance. The inflated layout is wrapped by wrapWithTouchInterceptor and
 * returned in that wrapper. Each setNeedsRefresh call also logs a screen_view event to Firebase
 * Analytics while the fragment has an activity.
 */
package app.screens;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import views.ViewUtils;

import analytics.AnalyticsLogger;
import app.home.ListAdapter2;
import app.lottery.ui.InterceptFrameLayout;
import checks.Preconditions;

import com.google.android.gms.internal.measurement.f1_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melnovel.app.official.view.TitleBarCustomView;

import java.util.ArrayList;

public final class SettingsFragment extends TitleBarBaseFragment {

    public final f1_2 sectionPool = new f1_2(12);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Preconditions.checkNotNullParameter("inflater", inflater);
        View view = inflater.inflate(2131492947, container, false);
        // id tracks the view being looked up, so the exception at the end names the one that was
        // missing.
        int id = 2131296907;
        RecyclerView recyclerView = (RecyclerView) ViewUtils.findView(view, 2131296907);
        if (recyclerView != null) {
            id = 2131297014;
            TitleBarCustomView titleBarCustomView = ((TitleBarCustomView) ViewUtils.findView(view, 2131297014));
            if (titleBarCustomView != null) {
                ConstraintLayout rootView = (ConstraintLayout) view;
                Preconditions.checkNotNullExpressionValue("getRoot(...)", rootView);
                // The wrapper, not the inflated root, is what this fragment returns as its view.
                InterceptFrameLayout interceptFrameLayout = this.wrapWithTouchInterceptor(rootView);
                titleBarCustomView.setRightButtonOnClickListener(new MenuActionHandler(this));

                // Row order follows SettingsItem.values(), and each title is resolved to a string
                // against the current context every time the view is created.
                SettingsItem[] settingsItems = SettingsItem.values();
                ArrayList titles = new ArrayList<>(settingsItems.length);
                for (SettingsItem item : settingsItems) {
                    Context context = this.requireContext();
                    String string = context.getString(item.titleRes);
                    Preconditions.checkNotNullExpressionValue("getString(...)", string);
                    titles.add(string);
                }

                ListAdapter2 adaptor = new ListAdapter2(titles);
                // The adapter gets its own MenuActionHandler, separate from the one on the title
                // bar.
                adaptor.state = new MenuActionHandler(this);
                // Orientation 1 is vertical, and the list is not reversed.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 1, false);

                recyclerView.setAdapter(adaptor);
                recyclerView.setLayoutManager(layoutManager);
                // Declares that adapter changes do not alter the RecyclerView's own size.
                recyclerView.setHasFixedSize(true);
                DividerItemDecoration decoration = new DividerItemDecoration(this.getContext(), DividerItemDecoration.VERTICAL);
                // The divider drawable is required; if it cannot be loaded, checkNotNull fails.
                Drawable divider = ContextCompat.getDrawable(this.requireContext(), 2131231049);
                Preconditions.checkNotNull(divider);
                decoration.setDrawable(divider);
                recyclerView.addItemDecoration(decoration);
                return interceptFrameLayout;
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setNeedsRefresh(boolean needsRefresh) {
        super.setNeedsRefresh(needsRefresh);
        FragmentActivity host = this.getActivity();
        if (host != null) {
            AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(host), "getInstance(...)", "screen_name", "メニュー",
                    "screen_view");
        }
    }
}
