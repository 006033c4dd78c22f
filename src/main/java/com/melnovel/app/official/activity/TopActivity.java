/*
 * Runs the app's main tabbed screen: a tab bar drives a swipe-disabled ViewPager2 whose pages come
 * from MainPagerAdapter, and tab badges come from content flags held in the application's
 * ContentsModel. onCreate builds the views, starts the messaging-token fetch and a badge request,
 * and registers five local broadcast receivers that onDestroy unregisters. Each onResume and each
 * closed pop-up call handlePendingLinks, which handles pending work in a fixed order: a stored
 * deep link, then a pending URL, then a one-time promo pop-up, then a one-time install request.
 * The checked and showing flags are saved and restored, so recreation does not repeat the pop-up
 * or install step.
 */
package com.melnovel.app.official.activity;

import app.factories.ItemFactory;

import app.screens.ActionRunnable;

import app.screens.ContainerFragment;
import app.screens.TitleBarBaseFragment;
import app.screens.ActivityCallback;
import app.screens.GlobalLayoutTask;
import app.screens.PopUpFragment;
import app.screens.PageCallbackDispatcher;

import app.messaging.ContentsModel;
import app.messaging.CallbackDispatcher;

import links.ActionDispatcher;
import deeplink.DeepLinkData;

import tabs.ButtonClickListener;
import app.data.AuthManager;
import tabs.ContentFlag;

import com.google.android.gms.tasks.TaskExecutors;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import views.ViewUtils;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.measurement.f1_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.melnovel.app.official.model.MelnoVelApplication;
import com.melnovel.app.official.view.ContentTabBarView;

import ui.ContentTabListener;

import app.ui.ContentsRefreshReceiver;
import app.ui.TopActivityFunction;
import app.ui.TopActivityReceiver;

import app.home.MainPagerAdapter;
import app.home.ActionListener;

import bindings.HistoryBinding;

import app.parcel.PromoCard;

import auth.AuthResponseHandler;

import badge.BadgeRequest;

import install.TokenRequest;

import contents.ContentsInfo;

/**
 * The activity is its own tab listener and activity callback, so the tab bar and the objects built
 * in onCreate call back into this instance.
 */
public final class TopActivity extends FragmentActivity implements ContentTabListener, ActivityCallback {
    /** Read by ActionRunnable before it starts or calls into this screen (class initialisation). */
    public static int launchCode;
    /** Read by TopActivityFunction and TopActivityReceiver before they call into this screen. */
    public static int INSTANCE;
    /**
     * Supplies the client for the one-time install request in handlePendingLinks; each activity
     * instance creates its own.
     */
    public final AuthManager taskQueue = new AuthManager(0);
    /**
     * Set once the install request has been sent, so later handlePendingLinks runs skip it; kept
     * across recreation through the saved state.
     */
    public boolean checkedInstallMile;
    /**
     * Set when the promo pop-up is chosen, so it is offered at most once per activity, recreation
     * included.
     */
    public boolean checkedPopUp;
    /**
     * While true, handlePendingLinks returns at once, so no link or install step runs over an open
     * pop-up.
     */
    public boolean showingPopUp;
    public HistoryBinding binding;
    public MainPagerAdapter fragmentAdapter;
    /**
     * Each receiver is kept in a field so onDestroy can unregister the same instance that was
     * registered.
     */
    public ContentsRefreshReceiver apiTokenReceiver;
    public TopActivityReceiver myPageReceiver;
    public TopActivityReceiver favoriteReceiver;
    public TopActivityReceiver pushButtonReceiver;
    public TopActivityReceiver badgeReceiver;
    /**
     * Starting tab; its ordinal is passed straight to setCurrentItem, so the enum order must match
     * the adapter's page order.
     */
    public ButtonClickListener selectedTab = ButtonClickListener.MY_PAGE;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MelnoVelApplication app = MelnoVelApplication.instance;
        // Set here and cleared again in onDestroy.
        app.isNotificationReady = true;

        // Inflated without a parent so the root can go to setContentView only after both required
        // children are found.
        View view = getLayoutInflater().inflate(2131492899, null, false);
        // Id reported when a required child view is missing from the layout
        int missingId = 2131296955;
        ContentTabBarView tabBar = (ContentTabBarView) ViewUtils.findChildViewById(view, 2131296955);
        if (tabBar != null) {
            // Past the tab-bar check, the reported id moves to the pager's id, so the error names
            // whichever lookup actually failed.
            missingId = 2131297020;
            ViewPager2 pager = (ViewPager2) ViewUtils.findChildViewById(view, 2131297020);
            if (pager != null) {
                // The inflated root is itself the ConstraintLayout; the binding holds it together
                // with the two children.
                ConstraintLayout layout = (ConstraintLayout) view;
                binding = new HistoryBinding(layout, tabBar, pager, 4);
                setContentView(layout);

                View rootView = (ConstraintLayout) binding.root;
                // On API 35 and later an insets listener is attached, and requestApplyInsets asks
                // for a fresh dispatch so it runs against the current insets rather than waiting
                // for a change.
                if (Build.VERSION.SDK_INT >= 35) {
                    ItemFactory listener = new ItemFactory(16);
                    ViewCompat.setOnApplyWindowInsetsListener(rootView, listener);
                    rootView.requestApplyInsets();
                }

                // Swiping is turned off below, so pages change only through setCurrentItem; the
                // jump to selectedTab is made without animation.
                fragmentAdapter = new MainPagerAdapter(this);
                ((ViewPager2) binding.pager).setUserInputEnabled(false);
                ((ViewPager2) binding.pager).setAdapter(fragmentAdapter);
                ((ViewPager2) binding.pager).setOffscreenPageLimit(ButtonClickListener.offscreenLimit.getPageLimit());
                ((ViewPager2) binding.pager).setCurrentItem(selectedTab.ordinal(), false);

                ((ContentTabBarView) binding.tabBar).setListener(this);

                // Fetch the messaging token on Firebase's executor and pass the result to this activity
                FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
                // addOnSuccessListener is called only on a successful fetch; no failure handler is
                // attached here.
                firebaseMessaging.getToken().addOnSuccessListener(
                        TaskExecutors.MAIN_THREAD,
                        new ActionRunnable(23, new TopActivityFunction(this, 0))
                );

                ViewPager2 viewPager = (ViewPager2) binding.pager;
                PageCallbackDispatcher pageCallback = new PageCallbackDispatcher(3, this);
                // Registers the page change callback with the pager
                viewPager.registerOnPageChangeCallback(pageCallback);

                ((ViewPager2) binding.pager).getViewTreeObserver().addOnGlobalLayoutListener(
                        new GlobalLayoutTask(8, this)
                );

                // Badges start from the flags ContentsModel already holds; later badge broadcasts
                // go to badgeReceiver.
                updateTabBadges();

                MelnoVelApplication appInstance = MelnoVelApplication.instance;
                ContentsModel contents = appInstance.contentsModel;
                AuthResponseHandler auth = (AuthResponseHandler) contents.responseHandler;
                BadgeRequest ticket = new BadgeRequest();
                CallbackDispatcher contentsListener = new CallbackDispatcher(7, auth);
                f1_2 middleManager = (f1_2) auth.client;
                // Sends a BadgeRequest through the auth handler's client, with the result routed
                // to a CallbackDispatcher that wraps the same handler.
                middleManager.j(ticket, false, contentsListener);

                // Each receiver listens on the app-local broadcast bus for one action string,
                // which must match exactly the string its sender uses.
                apiTokenReceiver = new ContentsRefreshReceiver();
                LocalBroadcastManager tokenBroadcaster = LocalBroadcastManager.getInstance(this);
                tokenBroadcaster.registerReceiver(apiTokenReceiver, new IntentFilter("MelnoVelApplication.broadcastActionDidUpdateApiTokenInEnterForeground"));

                myPageReceiver = new TopActivityReceiver(this, 0);
                LocalBroadcastManager profileUpdateBroadcaster = LocalBroadcastManager.getInstance(this);
                profileUpdateBroadcaster.registerReceiver(myPageReceiver, new IntentFilter("MelnoVelApplication.broadcastActionDidUpdateMyPageInEnterForeground"));

                favoriteReceiver = new TopActivityReceiver(this, 1);
                LocalBroadcastManager favoriteBroadcaster = LocalBroadcastManager.getInstance(this);
                favoriteBroadcaster.registerReceiver(favoriteReceiver, new IntentFilter("WebFragment.broadcastActionDidChangeFavorite"));

                pushButtonReceiver = new TopActivityReceiver(this, 2);
                LocalBroadcastManager pushButtonBroadcaster = LocalBroadcastManager.getInstance(this);
                pushButtonBroadcaster.registerReceiver(pushButtonReceiver, new IntentFilter("RusfulNavigationContainerFragment.broadcastActionDidPushRusfulButton"));

                badgeReceiver = new TopActivityReceiver(this, 3);
                LocalBroadcastManager badgeBroadcaster = LocalBroadcastManager.getInstance(this);
                badgeBroadcaster.registerReceiver(badgeReceiver, new IntentFilter("BadgeModel.broadcastDidUpdateBadge"));
                // Returning here skips the throw below, which is reached only when a required
                // child view is missing.
                return;
            }
        }
        // Example: tab bar found but pager missing leaves missingId at the pager's id, and that
        // id's resource name goes into the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // Each receiver is null-checked because onCreate can throw before registering them;
        // clearing the field stops a second unregister.
        if (apiTokenReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(apiTokenReceiver);
            apiTokenReceiver = null;
        }
        if (myPageReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(myPageReceiver);
            myPageReceiver = null;
        }
        if (favoriteReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(favoriteReceiver);
            favoriteReceiver = null;
        }
        if (pushButtonReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(pushButtonReceiver);
            pushButtonReceiver = null;
        }
        if (badgeReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(badgeReceiver);
            badgeReceiver = null;
        }
        MelnoVelApplication app = MelnoVelApplication.instance;
        // Cleared before super.onDestroy, undoing the flag set in onCreate.
        app.isNotificationReady = false;
        super.onDestroy();
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Keys match onSaveInstanceState; getBoolean gives false for a key that is absent.
        checkedInstallMile = savedInstanceState.getBoolean("CheckedInstallMile");
        checkedPopUp = savedInstanceState.getBoolean("CheckedPopUp");
        showingPopUp = savedInstanceState.getBoolean("ShowingPopUp");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Pending links are handled first, then the selected tab's fragment state is refreshed, on
        // every resume.
        handlePendingLinks();
        updateFragmentVisibility();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("CheckedInstallMile", checkedInstallMile);
        outState.putBoolean("CheckedPopUp", checkedPopUp);
        outState.putBoolean("ShowingPopUp", showingPopUp);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The runtime notification permission exists only from API 33, so earlier versions skip
        // the request entirely.
        if (Build.VERSION.SDK_INT >= 33) {
            boolean isGranted = ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0;
            boolean isRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.POST_NOTIFICATIONS");

            // Requests only when the permission is neither granted nor due a rationale; once a
            // rationale is due, no request is made here. The request code is 100.
            if (!isGranted && !isRationale) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 100);
            }
        }
    }

    /** Called by PopUpFragment once the pop-up is closed: the pending items it held back run now. */
    public final void onPopUpClosed() {
        handlePendingLinks();
    }

    public final void handlePendingLinks() {
        // Everything waits while the pop-up is open; onPopUpClosed re-runs this method afterwards.
        if (showingPopUp) return;

        MelnoVelApplication app = MelnoVelApplication.instance;
        DeepLinkData data = app.sessionData;

        if (data != null) {
            // Cleared before use so each recursive call below moves on to the next stage instead
            // of handling the same link again.
            app.sessionData = null;
            String urlString = data.url;

            // Example: an empty url is dropped, and the recursive call finds sessionData null and
            // goes on to pendingToken.
            if (urlString.length() <= 0) {
                handlePendingLinks();
                return;
            }

            Uri uri = Uri.parse(urlString);
            boolean isScheme = uri.getScheme() != null && uri.getScheme().equals("https");

            ActionDispatcher astHost = ActionDispatcher.resolve(urlString);

            // Only https links whose host does not resolve to OUTER_HOST open in WebViewActivity
            // with a token requested; any other link is discarded and the next stage runs.
            if (isScheme && astHost != ActionDispatcher.OUTER_HOST) {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("WebUrl", urlString);
                intent.putExtra("NeedToken", true);
                intent.putExtra("Title", (String) null);
                intent.putExtra("HideBackButton", false);
                startActivity(intent);
                return;
            }

            handlePendingLinks();
            return;
        }

        app = MelnoVelApplication.instance;
        String pendingToken = app.pendingToken;

        if (pendingToken == null) {
            app = MelnoVelApplication.instance;
            ContentsModel error = app.contentsModel;

            ContentsInfo popUp = (ContentsInfo) error.info;

            // Reached only when no deep link or pending URL remains, and taken once: checkedPopUp
            // is set before the pop-up is built.
            if (popUp != null && !checkedPopUp) {
                checkedPopUp = true;
                showingPopUp = true;

                app = MelnoVelApplication.instance;
                ContentsModel error2 = app.contentsModel;

                ContentsInfo promo = (ContentsInfo) error2.info;
                if (promo != null) {
                    String promoUrl = promo.url;
                    String title = promo.title;
                    String body = promo.body;
                    String logo = promo.mallName;
                    String image = promo.image;

                    // mallName fills the card's first slot, followed by title, body, image and
                    // url, in the order PromoCard's constructor takes them.
                    PromoCard promoCard = new PromoCard(logo, title, body, image, promoUrl);
                    PopUpFragment promoDialog = new PopUpFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("PopUp", promoCard);
                    promoDialog.setArguments(bundle);
                    // Returning here leaves the install step for a later call, since showingPopUp
                    // now blocks this method.
                    promoDialog.show(getSupportFragmentManager(), "tag");
                    return;
                }
                return;
            }

            // The install step runs only for an intent with InstallationStart set and only once
            // per activity, tracked by checkedInstallMile.
            if (getIntent().getBooleanExtra("InstallationStart", false)) {
                if (!checkedInstallMile) {
                    checkedInstallMile = true;
                    TopActivityFunction onStartAction = new TopActivityFunction(this, 1);
                    AuthManager tokenRequester = taskQueue;
                    TokenRequest ticket = new TokenRequest();
                    CallbackDispatcher listener = new CallbackDispatcher(8, onStartAction);
                    // Sends a TokenRequest through taskQueue's client; the result goes to a
                    // CallbackDispatcher wrapping a TopActivityFunction bound to this activity.
                    tokenRequester.client.j(ticket, false, listener);
                }
            }
            return;
        } else {
            // Cleared before handling, as with sessionData, so the recursion below ends in the
            // pop-up and install branch.
            app.pendingToken = null;

            Uri uri = Uri.parse(pendingToken);
            boolean isScheme = uri.getScheme() != null && uri.getScheme().equals("https");

            ActionDispatcher astHost = ActionDispatcher.resolve(pendingToken);

            if (isScheme && astHost != ActionDispatcher.OUTER_HOST) {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("WebUrl", pendingToken);
                intent.putExtra("NeedToken", true);
                intent.putExtra("Title", (String) null);
                intent.putExtra("HideBackButton", false);
                startActivity(intent);
                return;
            }

            // The recursion ends: pendingToken is now null, so the next call takes the other
            // branch.
            handlePendingLinks();
            return;
        }
    }

    public final void updateFragmentVisibility() {
        // Only the selected tab's fragment is updated: it is made top-interactive when that tab is
        // MY_PAGE, and not otherwise.
        ButtonClickListener container = ((ContentTabBarView) binding.tabBar).getSelectedType();
        boolean isMyPage = (container == ButtonClickListener.MY_PAGE);
        ContainerFragment currentFragment = fragmentAdapter.findFragmentByType(container);
        if (currentFragment != null) {
            currentFragment.setTopInteractive(isMyPage);
        }
    }

    public final void refreshTabFragment(ButtonClickListener tabType) {
        ContainerFragment container = fragmentAdapter.findFragmentByType(tabType);
        // A missing container, or a root fragment that is not an ActionListener, leaves the tab
        // untouched.
        TitleBarBaseFragment rootFragment = container != null ? container.getRootFragment() : null;
        if (rootFragment instanceof ActionListener) {
            ((ActionListener) rootFragment).onCancel();
        }
    }

    /**
     * Each tab's badge comes from one content flag; EVENT drives the CAMPAIGN tab and COUPON
     * drives MY_PAGE, so a coupon flag badges the my-page tab.
     */
    public final void updateTabBadges() {
        MelnoVelApplication appInstance = MelnoVelApplication.instance;

        ContentsModel contentModel = appInstance.contentsModel;

        HistoryBinding binding = this.binding;

        ButtonClickListener timeline = ButtonClickListener.TIMELINE;
        ContentFlag flag = ContentFlag.TIMELINE;
        AuthResponseHandler keys = (AuthResponseHandler) contentModel.responseHandler;

        // Example: TIMELINE flag set and NEWS unset passes true for the timeline tab and false for
        // news, so a badge is set or cleared on every call.
        boolean hasTimeline = keys.hasFlag(flag);
        ((ContentTabBarView) binding.tabBar).setBadge2(timeline, hasTimeline);

        ButtonClickListener news = ButtonClickListener.NEWS;
        boolean hasNews = keys.hasFlag(ContentFlag.NEWS);
        ((ContentTabBarView) binding.tabBar).setBadge2(news, hasNews);

        ButtonClickListener appNews = ButtonClickListener.APP_NEWS;

        boolean hasAppNews = keys.hasFlag(ContentFlag.APP_NEWS);
        ((ContentTabBarView) binding.tabBar).setBadge2(appNews, hasAppNews);

        ButtonClickListener event = ButtonClickListener.CAMPAIGN;

        boolean hasEvent = keys.hasFlag(ContentFlag.EVENT);
        ((ContentTabBarView) binding.tabBar).setBadge2(event, hasEvent);

        ButtonClickListener coupon = ButtonClickListener.MY_PAGE;

        boolean hasCoupon = keys.hasFlag(ContentFlag.COUPON);
        ((ContentTabBarView) binding.tabBar).setBadge2(coupon, hasCoupon);
    }
}
