/*
 * Shows a swipe-to-refresh menu list fed by a PageState, with a title bar, progress bar and
 * network error view. onCreateView checks and binds the views, then wires ClickDispatcher and
 * AboutLinkClickListener objects to the adapter's factories, the title bar, the error view and the
 * swipe layout. loadPage enqueues a MileRequest only when the page queue's set is empty, and it is
 * reached from swipe, error retry, onCancel and setNeedsRefresh. isVisible, set by onCancel and
 * cleared by onRetry, gates setNeedsRefresh.
 */
package app.screens;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.internal.measurement.f1_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melnovel.app.official.R;
import com.melnovel.app.official.model.MelnoVelApplication;
import com.melnovel.app.official.view.NetworkErrorView;
import com.melnovel.app.official.view.TitleBarCustomView;

import java.util.HashSet;

import app.home.ActionListener;
import app.home.MenuAdapter;
import app.lottery.ui.InterceptFrameLayout;
import app.lottery.ui.NetworkErrorListener;
import app.messaging.CallbackDispatcher;
import app.messaging.ContentsModel;
import auth.AuthResponseHandler;
import bindings.HistoryBinding;
import checks.Preconditions;
import analytics.AnalyticsLogger;
import mileage.MileRequest;
import navigation.FragmentUtils;
import paging.PageState;
import status.StatusRequest;
import views.ViewUtils;
import tabs.ContentFlag;

/**
 * List screen backed by PageState. MileRequest loads go through the page queue and StatusRequest
 * through the secondary queue. A badge receiver is registered from onCreate() until onDestroy().
 */
public final class ContentListFragment extends TitleBarFragment implements ActionListener, NetworkErrorListener {
    public HistoryBinding binding;
    public AlertDialog pendingRequest;
    public MenuAdapter contentAdapter;
    public boolean isVisible;
    public DispatchingReceiver badgeReceiver;
    /**
     * Built once per fragment instance in the constructor, so it outlives view recreation; the
     * adapter is handed this same object.
     */
    public final PageState pagingState;
    public boolean hasPendingLink;

    public ContentListFragment() {
        PageState pageState = new PageState();
        // Two separate queue objects: loadPage's emptiness check looks at the page queue only, so
        // status requests on the secondary queue never hold back a page load.
        pageState.pageQueue = new f1_2(12);
        pageState.secondaryQueue = new f1_2(12);
        pagingState = pageState;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Preconditions.requireParameter("inflater", layoutInflater);
        View inflate = layoutInflater.inflate(R.layout.fragment_content_list, viewGroup, false);
        // i follows the lookups so the final exception names the first child that is missing.
        int i = R.id.contentListView;
        RecyclerView recyclerView = (RecyclerView) ViewUtils.findChildViewById(inflate, R.id.contentListView);
        if (recyclerView != null) {
            i = R.id.fragContentErrorView;
            NetworkErrorView networkErrorView = (NetworkErrorView) ViewUtils.findChildViewById(inflate, R.id.fragContentErrorView);
            if (networkErrorView != null) {
                i = R.id.fragContentProgressBar;
                ProgressBar progressBar = (ProgressBar) ViewUtils.findChildViewById(inflate, R.id.fragContentProgressBar);
                if (progressBar != null) {
                    i = R.id.refreshLayout;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewUtils.findChildViewById(inflate, R.id.refreshLayout);
                    if (swipeRefreshLayout != null) {
                        i = R.id.titleBar;
                        TitleBarCustomView titleBarCustomView = (TitleBarCustomView) ViewUtils.findChildViewById(inflate, R.id.titleBar);
                        if (titleBarCustomView != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            this.binding = new HistoryBinding(constraintLayout, recyclerView, networkErrorView, progressBar, swipeRefreshLayout, titleBarCustomView);
                            Preconditions.requireExpression("getRoot(...)", constraintLayout);
                            InterceptFrameLayout interceptFrameLayout = wrapWithTouchInterceptor(constraintLayout);
                            // Swipe goes to onRefresh2, not onRefresh; onRefresh is the override
                            // that pops the container to its root.
                            swipeRefreshLayout.setOnRefreshListener(this::onRefresh2);
                            networkErrorView.setListener(this);
                            titleBarCustomView.setRightButtonOnClickListener(new ClickDispatcher(this, 0));
                            Context context = getContext();
                            Preconditions.requireNonNull(context);
                            MenuAdapter menuAdapter = new MenuAdapter(context, this.pagingState);
                            // Each factory gets a listener bound to this fragment. The
                            // ClickDispatcher modes here (1 and 4 to 8) differ from the 0 used for
                            // the title bar and the 2 and 3 used as request callbacks.
                            menuAdapter.mainFactory = new AboutLinkClickListener(menuAdapter, this, 0);
                            menuAdapter.buttonsFactory = new AboutLinkClickListener(menuAdapter, this, 1);
                            menuAdapter.happyCampaignFactory = new AboutLinkClickListener(this, menuAdapter);
                            menuAdapter.hhcCampaignFactory = new ClickDispatcher(this, 5);
                            menuAdapter.eventFactory = new ClickDispatcher(this, 6);
                            menuAdapter.extraFactory = new ClickDispatcher(this, 7);
                            menuAdapter.lotteryFactory = new ClickDispatcher(this, 8);
                            menuAdapter.extraFactory2 = new AboutLinkClickListener(menuAdapter, this, 3);
                            menuAdapter.mileBonusFactory = new ClickDispatcher(this, 1);
                            menuAdapter.extraFactory3 = new ClickDispatcher(this, 4);
                            this.contentAdapter = menuAdapter;
                            recyclerView.setAdapter(menuAdapter);
                            // Orientation 1 is RecyclerView.VERTICAL, not reversed.
                            recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
                            // The list stays INVISIBLE (4) until pagingState.loaded is true, so a
                            // recreated view over already loaded state shows the list at once.
                            if (this.pagingState.loaded) {
                                swipeRefreshLayout.setVisibility(0);
                            } else {
                                swipeRefreshLayout.setVisibility(4);
                            }
                            return interceptFrameLayout;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Unregisters the badge receiver from onCreate(). The field is nulled so a repeated call does
     * nothing.
     */
    @Override
    public final void onDestroy() {
        DispatchingReceiver dispatchingReceiver = this.badgeReceiver;
        if (dispatchingReceiver != null) {
            Context context = getContext();
            Preconditions.requireNonNull(context);
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
            manager.unregisterReceiver(dispatchingReceiver);
            this.badgeReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        // Both are view-scoped and dropped here; pagingState and badgeReceiver stay until the
        // fragment itself is destroyed.
        this.contentAdapter = null;
        this.binding = null;
        super.onDestroyView();
    }

    /**
     * Does nothing unless isVisible, which onCancel sets and onRetry clears. A pending refresh or z
     * forces a load with the spinner. The status request and screen_view event go out on every
     * visible call.
     */
    @Override
    public final void setNeedsRefresh(boolean z) {
        if (this.isVisible) {
            if (this.needsRefresh || z) {
                loadPage(true);
                // The flag is cleared even when loadPage found the page queue's set non-empty and
                // enqueued nothing.
                this.needsRefresh = false;
            }
            // The status request is enqueued on every visible call, whether or not a page load
            // started, with ClickDispatcher mode 3 inside its callback.
            ClickDispatcher clickDispatcher = new ClickDispatcher(this, 3);
            PageState pageState = this.pagingState;
            pageState.getClass();
            StatusRequest statusRequest = new StatusRequest();
            CallbackDispatcher callbackDispatcher = new CallbackDispatcher(9, clickDispatcher);
            ((f1_2) pageState.secondaryQueue).j(statusRequest, false, callbackDispatcher);
            FragmentActivity host = getActivity();
            if (host != null) {
                AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(host), "getInstance(...)", "screen_name", "マイページ", "screen_view");
            }
        }
    }

    public final void loadPage(boolean z) {
        PageState pageState = this.pagingState;
        // The HashSet in the queue's k field must be empty; otherwise this returns without
        // touching the spinner or enqueuing, so callers can call it freely.
        if (((HashSet) ((f1_2) pageState.pageQueue).k).isEmpty()) {
            if (z) {
                // binding is checked each time because this may run when no view exists; the
                // request is still enqueued then.
                HistoryBinding historyBinding = this.binding;
                if (historyBinding != null) {
                    ((ProgressBar) historyBinding.progressBar).setVisibility(0);
                }
                HistoryBinding historyBinding2 = this.binding;
                if (historyBinding2 != null) {
                    ((ProgressBar) historyBinding2.progressBar).setIndeterminate(true);
                }
            }
            ClickDispatcher clickDispatcher = new ClickDispatcher(this, 2);
            MileRequest mileRequest = new MileRequest();
            f1_2 queueCallback = new f1_2(pageState, 25, clickDispatcher);
            ((f1_2) pageState.pageQueue).j(mileRequest, false, queueCallback);
        }
    }

    public final void openCouponList() {
        // The coupon screen is pushed only if a ContainerFragment is found, but the coupon flag is
        // marked read either way.
        ContainerFragment container = FragmentUtils.findContainer(this);
        if (container != null) {
            container.pushFragment(new CouponFragment());
        }
        MelnoVelApplication melnoVelApplication = MelnoVelApplication.instance;
        Preconditions.requireNonNull(melnoVelApplication);
        ContentsModel contentsModel = melnoVelApplication.contentsModel;
        if (contentsModel != null) {
            ((AuthResponseHandler) contentsModel.responseHandler).markAsRead(ContentFlag.COUPON);
        } else {
            // Reaching this with no contentsModel ends in an exception naming contentsModel, and
            // nothing is marked read.
            Preconditions.throwUninitialized("contentsModel");
            throw null;
        }
    }

    @Override
    public final void onNetworkError(NetworkErrorView networkErrorView) {
        // Retry from the error view passes false, so the progress bar is not switched on; nothing
        // happens if the page queue's set is not empty.
        loadPage(false);
    }

    public final void onRefresh2() {
        // The same check loadPage makes. Doing it here lets the swipe indicator be stopped when no
        // load will start; loadPage(false) keeps the progress bar off because the swipe indicator
        // is already showing.
        if (((HashSet) ((f1_2) this.pagingState.pageQueue).k).isEmpty()) {
            loadPage(false);
            return;
        }
        HistoryBinding historyBinding = this.binding;
        if (historyBinding != null) {
            ((SwipeRefreshLayout) historyBinding.refreshLayout).setRefreshing(false);
        }
    }

    @Override
    public final void onRefresh() {
        ContainerFragment container = FragmentUtils.findContainer(this);
        // With no container or an empty back stack nothing happens; otherwise the stack is popped
        // to the root with true, where onRetry passes false.
        if (container == null || !container.hasBackStack()) {
            return;
        }
        container.popToRoot(true);
    }

    @Override
    public final void onCancel() {
        this.isVisible = true;
        // An already loaded page is not loaded again here; setNeedsRefresh handles forced reloads.
        if (this.pagingState.loaded) {
            return;
        }
        loadPage(true);
    }

    @Override
    public final void onRetry() {
        this.isVisible = false;
        ContainerFragment container = FragmentUtils.findContainer(this);
        if (container == null || !container.hasBackStack()) {
            return;
        }
        container.popToRoot(false);
    }

    /**
     * Listens for badge update broadcasts. onDestroy() unregisters this receiver.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Kept in the field so onDestroy can unregister the same instance that is registered here.
        this.badgeReceiver = new DispatchingReceiver(0, this);
        Context context = getContext();
        Preconditions.requireNonNull(context);
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        DispatchingReceiver dispatchingReceiver = this.badgeReceiver;
        Preconditions.requireNonNull(dispatchingReceiver);
        manager.registerReceiver(dispatchingReceiver, new IntentFilter("BadgeModel.broadcastDidUpdateBadge"));
    }
}
