package app.screens;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsLogger;
import app.compat.ActivityHost;
import app.decoration.DividerDecoration;
import app.home.ListAdapter2;
import app.lang.Preconditions;
import app.lottery.ui.InterceptFrameLayout;
import app.res.DrawableResolver;
import app.view.ViewUtils;

import com.google.android.gms.internal.measurement.f1_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melnovel.app.official.view.TitleBarCustomView;

import java.util.ArrayList;

/**
 * Settings menu screen. One list row per SettingsItem.
 */
public final class SettingsFragment extends TitleBarBaseFragment {

    public final f1_2 sectionPool = new f1_2(12);

    @Override
    public final View B(LayoutInflater inflater, ViewGroup container) {
        Preconditions.checkNotNullParameter("inflater", inflater);
        // Both the list and the title bar must exist, or this throws with the missing view's
        // resource name.
        View view = inflater.inflate(2131492947, container, false);
        int id = 2131296907;
        RecyclerView recyclerView = (RecyclerView) ViewUtils.findView(view, 2131296907);
        if (recyclerView != null) {
            id = 2131297014;
            TitleBarCustomView titleBarCustomView = ((TitleBarCustomView) ViewUtils.findView(view, 2131297014));
            if (titleBarCustomView != null) {
                ConstraintLayout rootView = (ConstraintLayout) view;
                Preconditions.checkNotNullExpressionValue("getRoot(...)", rootView);
                // The wrapper returned by wrapWithTouchInterceptor becomes the fragment's view,
                // not the inflated root.
                InterceptFrameLayout interceptFrameLayout = this.wrapWithTouchInterceptor(rootView);
                titleBarCustomView.setRightButtonOnClickListener(new MenuActionHandler(this));

                // Rows follow SettingsItem declaration order, so reordering the enum reorders the
                // menu.
                SettingsItem[] settingsItems = SettingsItem.values();
                ArrayList titles = new ArrayList<>(settingsItems.length);
                for (SettingsItem item : settingsItems) {
                    Context context = this.Q();
                    String string = context.getString(item.titleRes);
                    Preconditions.checkNotNullExpressionValue("getString(...)", string);
                    titles.add(string);
                }

                ListAdapter2 adaptor = new ListAdapter2(titles);
                adaptor.state = new MenuActionHandler(this);
                LinearLayoutManager layoutManager = new LinearLayoutManager(1);

                recyclerView.setAdapter(adaptor);
                recyclerView.setLayoutManager(layoutManager);
                // Tells RecyclerView that adapter content changes do not change its own size.
                recyclerView.setHasFixedSize(true);
                DividerDecoration decoration = new DividerDecoration(this.n());
                Drawable divider = DrawableResolver.resolve(this.Q(), 2131231049);
                // The divider drawable is required; a null result throws instead of drawing no
                // dividers.
                Preconditions.checkNotNull(divider);
                decoration.divider = divider;
                recyclerView.g(decoration);
                return interceptFrameLayout;
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setNeedsRefresh(boolean needsRefresh) {
        super.setNeedsRefresh(needsRefresh);
        ActivityHost host = this.l();
        if (host != null) {
            AnalyticsLogger.logScreenView(FirebaseAnalytics.getInstance(host), "getInstance(...)", "screen_name", "メニュー",
                    "screen_view");
        }
    }
}
