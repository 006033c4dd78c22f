package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melnovel.app.official.model.MelnoVelApplication;
import com.melnovel.app.official.view.NetworkErrorView;

import java.util.Arrays;

import account.Credentials;
import app.compat.AlertParams;
import appcompat.CompatAlertDialog;
import auth.AuthModel;
import bindings.ContentBinding;
import core.UnitValue;
import dialogs.AlertBuilder;
import functions.Callback;
import model.ContentItem;
import model.NoticeItem;
import recycler.RecyclerAdapter;
import runtime.Checks;
import util.Helpers;
import views.ViewUtils;

/**
 * One Callback class that dispatches on type. Types 0–7 and the default each handle a different
 * click or result for the owning ContentListFragment.
 */
public final class ClickDispatcher implements Callback {
    public final int type;
    public final ContentListFragment owner;

    public ClickDispatcher(ContentListFragment contentListFragment, int i) {
        this.type = i;
        this.owner = contentListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                {
                    // The clicked view is required but not otherwise used.
                    Checks.checkParameter("<unused var>", (View) obj);
                    NavigationHost navController = Helpers.findNavigationHost(this.owner);
                    if (navController != null) {
                        // When no navigation host is found, the click is ignored.
                        navController.push(new SubPageFragment());
                    }
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    ContentItem item = (ContentItem) obj;
                    Checks.checkParameter("data", item);
                    String linkUrl = item.linkUrl;
                    // Invalid or null URLs are ignored silently. hasPendingLink is only set when a
                    // page is actually opened.
                    if (URLUtil.isValidUrl(linkUrl)) {
                        TitleBarBaseFragment fragment = this.owner;
                        fragment.hasPendingLink = true;
                        Checks.checkParameter("webUrl", linkUrl);
                        WebContentFragment webPageFragment = new WebContentFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("WebUrl", linkUrl);
                        // Both item types open their link with NeedToken true, no title, and the
                        // back button shown.
                        bundle.putBoolean("NeedToken", true);
                        bundle.putString("Title", null);
                        bundle.putBoolean("HideBackButton", false);
                        webPageFragment.setArguments(bundle);
                        NavigationHost navController = Helpers.findNavigationHost(fragment);
                        if (navController != null) {
                            navController.push(webPageFragment);
                        }
                    }
                    return UnitValue.INSTANCE;
                }
            case 2:
                {
                    // Signals that loading finished. true means success.
                    boolean loaded = (Boolean) obj;
                    ContentListFragment fragment = this.owner;
                    ContentBinding binding = fragment.binding;
                    // The binding is null once the view is gone, so each access is guarded and a
                    // late callback only touches the adapter.
                    if (binding != null) {
                        ((ProgressBar) binding.progress).setVisibility(4);
                    }
                    ContentBinding binding2 = fragment.binding;
                    if (binding2 != null) {
                        ((ProgressBar) binding2.progress).setIndeterminate(false);
                    }
                    ContentBinding binding3 = fragment.binding;
                    if (binding3 != null) {
                        ((SwipeRefreshLayout) binding3.refreshLayout).setRefreshing(false);
                    }
                    RecyclerAdapter contentAdapter = fragment.contentAdapter;
                    if (contentAdapter != null) {
                        contentAdapter.observers.notifyChanged();
                    }
                    if (loaded) {
                        ContentBinding binding4 = fragment.binding;
                        if (binding4 != null) {
                            ((SwipeRefreshLayout) binding4.refreshLayout).setVisibility(0);
                        }
                        ContentBinding binding5 = fragment.binding;
                        if (binding5 != null) {
                            ((NetworkErrorView) binding5.errorView).setVisibility(4);
                        }
                    } else if (!fragment.pagingState.hasContent) {
                        ContentBinding binding4 = fragment.binding;
                        if (binding4 != null) {
                            ((NetworkErrorView) binding4.errorView).setVisibility(0);
                        }
                    }
                    return UnitValue.INSTANCE;
                }
            case 3:
                {
                    Integer count = (Integer) obj;
                    // A null count does nothing.
                    if (count != null) {
                        ContentListFragment fragment = this.owner;
                        CompatAlertDialog dialog = fragment.pendingRequest;
                        // Any dialog still showing is dismissed before pendingRequest is replaced,
                        // so only one is on screen.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        String string = fragment.requireContext().getResources().getString(2131755101);
                        Checks.checkExpression("getString(...)", string);
                        // The count is formatted before it is put into the resource string.
                        String format = String.format(string, Arrays.copyOf(new Object[]{ViewUtils.formatNumber(count.intValue())}, 1));
                        Context context = fragment.getContext();
                        Checks.checkNotNull(context);
                        AlertBuilder builder = new AlertBuilder(context);
                        AlertParams params = (AlertParams) builder.params;
                        params.title = "";
                        params.message = format;
                        params.positiveButtonText = params.context.getText(2131755099);
                        // With no listener, the button only dismisses the dialog.
                        params.positiveButtonListener = null;
                        (fragment.pendingRequest = builder.create()).show();
                    }
                    return UnitValue.INSTANCE;
                }
            case 4:
                {
                    NoticeItem item = (NoticeItem) obj;
                    Checks.checkParameter("data", item);
                    String linkUrl = item.linkUrl;
                    if (URLUtil.isValidUrl(linkUrl)) {
                        TitleBarBaseFragment fragment = this.owner;
                        fragment.hasPendingLink = true;
                        Checks.checkParameter("webUrl", linkUrl);
                        WebContentFragment webPageFragment = new WebContentFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("WebUrl", linkUrl);
                        bundle.putBoolean("NeedToken", true);
                        bundle.putString("Title", null);
                        bundle.putBoolean("HideBackButton", false);
                        webPageFragment.setArguments(bundle);
                        NavigationHost navController = Helpers.findNavigationHost(fragment);
                        if (navController != null) {
                            navController.push(webPageFragment);
                        }
                    }
                    return UnitValue.INSTANCE;
                }
            case 5:
                Checks.checkParameter("it", (View) obj);
                // Types 5 and 7 do the same thing.
                this.owner.openCouponList();
                return UnitValue.INSTANCE;
            case 6:
                {
                    Checks.checkParameter("it", (View) obj);
                    WebContentFragment webPageFragment = new WebContentFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("WebUrl", "https://app.member-site.example/mile/history");
                    // This fixed page is also opened with NeedToken.
                    bundle.putBoolean("NeedToken", true);
                    bundle.putString("Title", null);
                    bundle.putBoolean("HideBackButton", false);
                    webPageFragment.setArguments(bundle);
                    NavigationHost navController = Helpers.findNavigationHost(this.owner);
                    if (navController != null) {
                        navController.push(webPageFragment);
                    }
                    return UnitValue.INSTANCE;
                }
            case 7:
                Checks.checkParameter("it", (View) obj);
                this.owner.openCouponList();
                return UnitValue.INSTANCE;
            default:
                {
                    Checks.checkParameter("it", (View) obj);
                    MelnoVelApplication application = MelnoVelApplication.instance;
                    Checks.checkNotNull(application);
                    AuthModel authModel = application.authModel;
                    if (authModel == null) {
                        // Throws when authModel was never set. The null below only satisfies the
                        // compiler.
                        Checks.throwUninitialized("authModel");
                        throw null;
                    }
                    Credentials credentials = (Credentials) authModel.account;
                    // An account must be present, and its ID and PIN must be non-null.
                    Checks.checkNotNull(credentials);
                    String id = credentials.id;
                    Checks.checkParameter("id", id);
                    String pin = credentials.pin;
                    Checks.checkParameter("pin", pin);
                    IdPinQrFragment idPinQrFragment = new IdPinQrFragment();
                    Bundle bundle = new Bundle();
                    // These keys must match the ones IdPinQrFragment reads.
                    bundle.putString("initID", id);
                    bundle.putString("initPIN", pin);
                    idPinQrFragment.setArguments(bundle);
                    NavigationHost navController = Helpers.findNavigationHost(this.owner);
                    if (navController != null) {
                        navController.push(idPinQrFragment);
                    }
                    return UnitValue.INSTANCE;
                }
        }
    }
}
