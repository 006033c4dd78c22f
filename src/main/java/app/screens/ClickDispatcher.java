/*
 * Function1 callback shared by several listeners of a content list fragment. The type given at
 * construction decides how invoke reads its argument and what it does. The View-click branches
 * push a fragment onto the container found from the owner (a sub-page, a fixed web page or the
 * ID/PIN QR screen) or open the coupon list. The data-item branches open the item's link in a
 * WebViewFragment when it is a valid URL. Branch 2 takes a load result and resets the progress,
 * refresh and error views, and branch 3 takes a count and shows it in a dialog.
 */
package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melnovel.app.official.model.MelnoVelApplication;
import com.melnovel.app.official.view.NetworkErrorView;

import java.util.Arrays;

import app.home.MenuAdapter;
import app.compat.AlertParams;
import auth.AuthModel;
import bindings.HistoryBinding;
import checks.Preconditions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import mileage.DrawEvent;
import mileage.TicketPackage;
import navigation.FragmentUtils;
import signin.SignInClient;
import views.ViewUtils;

public final class ClickDispatcher implements Function1<Object, Object> {
    /**
     * Picks the branch in invoke. Values 0 to 7 have their own cases, and any other value runs the
     * default branch, which opens the ID/PIN QR screen.
     */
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
                    Preconditions.checkParameter("<unused var>", (View) obj);
                    // When findContainer returns null the click is ignored and nothing is pushed.
                    ContainerFragment navController = FragmentUtils.findContainer(this.owner);
                    if (navController != null) {
                        navController.pushFragment(new SubPageFragment());
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    TicketPackage item = (TicketPackage) obj;
                    Preconditions.checkParameter("data", item);
                    String linkUrl = item.bonusLink;
                    // URLUtil.isValidUrl is false for null, empty or malformed links. An item
                    // without a usable bonusLink therefore leaves the screen unchanged and does
                    // not set hasPendingLink.
                    if (URLUtil.isValidUrl(linkUrl)) {
                        ContentListFragment fragment = this.owner;
                        fragment.hasPendingLink = true;
                        Preconditions.checkParameter("webUrl", linkUrl);
                        WebViewFragment webPageFragment = new WebViewFragment();
                        // Every web page pushed from this class gets the same four arguments: the
                        // URL, NeedToken true, a null Title and HideBackButton false.
                        Bundle bundle = new Bundle();
                        bundle.putString("WebUrl", linkUrl);
                        bundle.putBoolean("NeedToken", true);
                        bundle.putString("Title", null);
                        bundle.putBoolean("HideBackButton", false);
                        webPageFragment.setArguments(bundle);
                        ContainerFragment navController = FragmentUtils.findContainer(fragment);
                        if (navController != null) {
                            navController.pushFragment(webPageFragment);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // The Boolean is unboxed here, so a null argument throws at once. Each binding
                    // read below is null-checked on its own. When binding is null the view updates
                    // are skipped, but the adapter is still notified.
                    boolean loaded = (Boolean) obj;
                    ContentListFragment fragment = this.owner;
                    HistoryBinding binding = fragment.binding;
                    // The progress bar becomes INVISIBLE (4), which keeps its space, and its
                    // indeterminate animation stops.
                    if (binding != null) {
                        ((ProgressBar) binding.progressBar).setVisibility(4);
                    }
                    HistoryBinding binding2 = fragment.binding;
                    if (binding2 != null) {
                        ((ProgressBar) binding2.progressBar).setIndeterminate(false);
                    }
                    HistoryBinding binding3 = fragment.binding;
                    if (binding3 != null) {
                        ((SwipeRefreshLayout) binding3.refreshLayout).setRefreshing(false);
                    }
                    MenuAdapter contentAdapter = fragment.contentAdapter;
                    if (contentAdapter != null) {
                        contentAdapter.notifyDataSetChanged();
                    }
                    // On success the refresh layout is made VISIBLE (0) and the error view
                    // INVISIBLE. On failure the error view is shown only when pagingState.loaded
                    // is false. A failed reload after earlier data arrived therefore keeps the old
                    // list on screen with no error view.
                    if (loaded) {
                        HistoryBinding binding4 = fragment.binding;
                        if (binding4 != null) {
                            ((SwipeRefreshLayout) binding4.refreshLayout).setVisibility(0);
                        }
                        HistoryBinding binding5 = fragment.binding;
                        if (binding5 != null) {
                            ((NetworkErrorView) binding5.errorView).setVisibility(4);
                        }
                    } else if (!fragment.pagingState.loaded) {
                        HistoryBinding binding4 = fragment.binding;
                        if (binding4 != null) {
                            ((NetworkErrorView) binding4.errorView).setVisibility(0);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // A null count does nothing. Otherwise any dialog still showing from an
                    // earlier call is dismissed first. At most one such dialog is then visible,
                    // and pendingRequest always refers to the newest one.
                    Integer count = (Integer) obj;
                    if (count != null) {
                        ContentListFragment fragment = this.owner;
                        AlertDialog dialog = fragment.pendingRequest;
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        String string = fragment.requireContext().getResources().getString(2131755101);
                        Preconditions.checkExpression("getString(...)", string);
                        // The count, passed through ViewUtils.formatNumber, fills the single
                        // format argument of the string resource. String.format uses the default
                        // locale.
                        String format = String.format(string, Arrays.copyOf(new Object[]{ViewUtils.formatNumber(count.intValue())}, 1));
                        Context context = fragment.getContext();
                        Preconditions.checkNotNull(context);
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("");
                        builder.setMessage(format);
                        builder.setPositiveButton(context.getText(2131755099), null);
                        (fragment.pendingRequest = builder.create()).show();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // This follows the same flow as branch 1, but reads a DrawEvent's drawPageUrl.
                    DrawEvent item = (DrawEvent) obj;
                    Preconditions.checkParameter("data", item);
                    String linkUrl = item.drawPageUrl;
                    if (URLUtil.isValidUrl(linkUrl)) {
                        ContentListFragment fragment = this.owner;
                        fragment.hasPendingLink = true;
                        Preconditions.checkParameter("webUrl", linkUrl);
                        WebViewFragment webPageFragment = new WebViewFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("WebUrl", linkUrl);
                        bundle.putBoolean("NeedToken", true);
                        bundle.putString("Title", null);
                        bundle.putBoolean("HideBackButton", false);
                        webPageFragment.setArguments(bundle);
                        ContainerFragment navController = FragmentUtils.findContainer(fragment);
                        if (navController != null) {
                            navController.pushFragment(webPageFragment);
                        }
                    }
                    return Unit.INSTANCE;
                }
            // Branches 5 and 7 behave the same way: both ignore the view and open the owner's
            // coupon list.
            case 5:
                Preconditions.checkParameter("it", (View) obj);
                this.owner.openCouponList();
                return Unit.INSTANCE;
            case 6:
                {
                    Preconditions.checkParameter("it", (View) obj);
                    // The URL is a constant, so there is no isValidUrl check. Unlike branches 1
                    // and 4, this branch leaves hasPendingLink untouched.
                    WebViewFragment webPageFragment = new WebViewFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("WebUrl", "https://app.member-site.example/mile/history");
                    bundle.putBoolean("NeedToken", true);
                    bundle.putString("Title", null);
                    bundle.putBoolean("HideBackButton", false);
                    webPageFragment.setArguments(bundle);
                    ContainerFragment navController = FragmentUtils.findContainer(this.owner);
                    if (navController != null) {
                        navController.pushFragment(webPageFragment);
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                Preconditions.checkParameter("it", (View) obj);
                this.owner.openCouponList();
                return Unit.INSTANCE;
            default:
                {
                    Preconditions.checkParameter("it", (View) obj);
                    // The default branch needs the application instance and its authModel to be
                    // set. A missing authModel raises the uninitialized-property error. Null
                    // credentials, loginId or pin fail their checks before any fragment is
                    // created.
                    MelnoVelApplication application = MelnoVelApplication.instance;
                    Preconditions.checkNotNull(application);
                    SignInClient authModel = application.authModel;
                    if (authModel == null) {
                        Preconditions.throwUninitialized("authModel");
                        throw null;
                    }
                    AuthModel credentials = (AuthModel) authModel.subject;
                    Preconditions.checkNotNull(credentials);
                    String id = credentials.loginId;
                    Preconditions.checkParameter("id", id);
                    String pin = credentials.pin;
                    Preconditions.checkParameter("pin", pin);
                    IdPinQrFragment idPinQrFragment = new IdPinQrFragment();
                    Bundle bundle = new Bundle();
                    // These keys, initID and initPIN, are the ones IdPinQrFragment.onCreateView
                    // reads back.
                    bundle.putString("initID", id);
                    bundle.putString("initPIN", pin);
                    idPinQrFragment.setArguments(bundle);
                    ContainerFragment navController = FragmentUtils.findContainer(this.owner);
                    if (navController != null) {
                        navController.pushFragment(idPinQrFragment);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
