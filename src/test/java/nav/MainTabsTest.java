/*
 * Starts TopActivity for a signed-in member, with the API base pointed at a local stub server
 * through a system property and Firebase set up with test options. The app model is seeded with
 * master data and an empty mall list. Tests tap tabs and title-bar buttons, send local broadcasts
 * or stage deep links. They then check the pager, the tab badges, pushed fragments, started
 * activities and the requests the stub logged. Replies land on the main looper, so await polls
 * while idling it. Teardown destroys the activity and resets the property, Prefs and Firebase so
 * later tests start fresh.
 */
package nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.measurement.f1_2;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.melnovel.app.official.R;
import com.melnovel.app.official.activity.LaunchActivity;
import com.melnovel.app.official.activity.SettingActivity;
import com.melnovel.app.official.activity.TopActivity;
import com.melnovel.app.official.activity.WebViewActivity;
import com.melnovel.app.official.model.MelnoVelApplication;
import com.melnovel.app.official.view.ContentTabBarView;
import com.melnovel.app.official.view.TabItemView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.messaging.ContentsModel;
import app.screens.ActionRunnable;
import app.screens.ContainerFragment;
import app.screens.ContentListFragment;
import app.screens.IconFragment;
import app.screens.PopUpFragment;
import app.screens.SearchFragment;
import app.screens.TimeLineFragment;
import app.screens.TitleBarBaseFragment;
import app.ui.TopActivityFunction;
import auth.AuthResponseHandler;
import deeplink.DeepLinkData;
import launch.Backend;
import storage.Prefs;
import stubs.StubServer;
import tabs.ButtonClickListener;
import tabs.ContentFlag;

/** The main tabs of a signed-in member, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /**
     * Started fresh for each test in signedInMember and stopped in stop.
     */
    private StubServer server;
    private MelnoVelApplication app;
    /**
     * Null until start runs; stop only tears down an activity that was built.
     */
    private ActivityController<TopActivity> controller;

    @Before
    public void signedInMember() throws Exception {
        server = StubServer.start();
        // The stub's address is given to the app as its API base and cleared again in stop.
        System.setProperty("api.base.url", server.baseUrl());
        app = (MelnoVelApplication) RuntimeEnvironment.getApplication();
        // Registers a default Firebase app with test values; clearInstancesForTest removes it in
        // stop.
        FirebaseApp.initializeApp(app, new FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                .setProjectId("melnovel-test").setApiKey("AIzaTest").setGcmSenderId("1").build());
        server.account("login_id", "100020003000").put("token", "member-token");
        // The stub account and the auth manager hold the same token, so requests made by the
        // activity are accepted.
        app.authManager.token = "member-token";
        // what launch and login leave in the app model: master data, no malls (favourites only)
        ((ContentsModel) app.contentsModel).masterData = new f1_2(server.state.getJSONObject("master"));
        ((ContentsModel) app.contentsModel).first = new java.util.ArrayList<>();
    }

    @After
    public void stop() {
        if (controller != null) {
            // Lifecycle is wound down in order: pause, then stop, then destroy.
            controller.pause().stop().destroy();
        }
        server.stop();
        System.clearProperty("api.base.url");
        // Clearing the shared instance keeps stored preferences from carrying into the next test.
        Prefs.instance = null;
        FirebaseApp.clearInstancesForTest();
    }

    private TopActivity start(Intent intent) {
        controller = Robolectric.buildActivity(TopActivity.class, intent).setup();
        // setup takes the activity to resumed; idling then runs whatever it posted on start.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private TopActivity start() {
        return start(new Intent(app, TopActivity.class));
    }

    // The request queue answers on a worker thread and then on the main looper.
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of a 10 ms sleep plus a looper idle, so roughly two seconds plus the
        // work run. The final assert fails the test if the condition never held.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static TabItemView tab(TopActivity activity, ButtonClickListener type) {
        // Tab items are indexed by enum ordinal, so itemViewList must be in the same order as
        // ButtonClickListener's constants.
        return (TabItemView) ((ContentTabBarView) activity.binding.tabBar).itemViewList.get(type.ordinal());
    }

    private static boolean badgeShown(TopActivity activity, ButtonClickListener type) {
        return ((View) tab(activity, type).binding.badge).getVisibility() == View.VISIBLE;
    }

    // the install-mile dialog's message, among the dialogs the tabs show
    private static String bonusDialog() {
        // getShownDialogs lists the dialogs shown in this test; the first whose message holds the
        // bonus text is returned, and null if none does.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(android.R.id.message);
            if (message != null && message.getText().toString().contains("マイルを付与")) {
                return message.getText().toString();
            }
        }
        return null;
    }

    private static TitleBarBaseFragment myPageRoot(TopActivity activity) {
        return activity.fragmentAdapter.findFragmentByType(ButtonClickListener.MY_PAGE).getRootFragment();
    }

    private static void clickTitleBarButton(Fragment screen, int buttonId) {
        // The button is looked up inside the screen's own title bar, so the same id in another
        // screen is not hit.
        screen.requireView().findViewById(R.id.titleBar).findViewById(buttonId).performClick();
    }

    @Test
    public void mainTabsOpenOnMyPageWithAContainerPerTab() {
        TopActivity activity = start();
        // Starting the activity sets the notification-ready flag on the app.
        assertTrue(app.isNotificationReady);
        assertEquals(ButtonClickListener.MY_PAGE.ordinal(), ((ViewPager2) activity.binding.pager).getCurrentItem());
        assertEquals(ButtonClickListener.MY_PAGE, ((ContentTabBarView) activity.binding.tabBar).getSelectedType());
        ContainerFragment myPage = activity.fragmentAdapter.findFragmentByType(ButtonClickListener.MY_PAGE);
        assertTrue(myPage instanceof IconFragment);
        assertTrue(myPage.getRootFragment() instanceof ContentListFragment);
        // Each tab has its own container, and each root is checked through getRootFragment.
        assertTrue(activity.fragmentAdapter.findFragmentByType(ButtonClickListener.TIMELINE).getRootFragment() instanceof TimeLineFragment);
    }

    @Test
    public void tappingATabSwitchesThePageAndClearsItsBadge() throws Exception {
        TopActivity activity = start();
        // The APP_NEWS badge is awaited first, so the tap below is seen to clear a badge that was
        // really lit.
        await(() -> badgeShown(activity, ButtonClickListener.APP_NEWS));
        tab(activity, ButtonClickListener.APP_NEWS).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ButtonClickListener.APP_NEWS.ordinal(), ((ViewPager2) activity.binding.pager).getCurrentItem());
        assertEquals(ButtonClickListener.APP_NEWS, activity.selectedTab);
        assertFalse(badgeShown(activity, ButtonClickListener.APP_NEWS));
        // a tap on the tab that shows keeps it
        tab(activity, ButtonClickListener.APP_NEWS).performClick();
        assertEquals(ButtonClickListener.APP_NEWS, ((ContentTabBarView) activity.binding.tabBar).getSelectedType());
    }

    @Test
    public void badgesTheServerReportsLightTheirTabs() throws Exception {
        // stub: timeline, app news and event updated; news and coupon not
        TopActivity activity = start();
        // The TIMELINE badge marks that the badge reply has been applied, so the other tabs can be
        // checked at once.
        await(() -> badgeShown(activity, ButtonClickListener.TIMELINE));
        assertTrue(badgeShown(activity, ButtonClickListener.APP_NEWS));
        assertTrue(badgeShown(activity, ButtonClickListener.CAMPAIGN));
        assertFalse(badgeShown(activity, ButtonClickListener.NEWS));
        assertFalse(badgeShown(activity, ButtonClickListener.MY_PAGE));
        // The log records each request as method and path, and the badges come from this POST.
        assertTrue(server.log.contains("POST /api/badge"));
    }

    @Test
    public void couponBadgeShowsOnMyPageAfterTheForegroundTokenBroadcast() throws Exception {
        TopActivity activity = start();
        await(() -> badgeShown(activity, ButtonClickListener.TIMELINE));
        // The stub starts reporting a coupon update only now, after the first badge reply.
        server.state.getJSONObject("badges").put("coupon", true);
        // The foreground-token broadcast makes the activity fetch badges again; the new coupon
        // flag lights the My Page tab.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("MelnoVelApplication.broadcastActionDidUpdateApiTokenInEnterForeground"));
        await(() -> badgeShown(activity, ButtonClickListener.MY_PAGE));
        assertTrue(((AuthResponseHandler) ((ContentsModel) app.contentsModel).responseHandler).hasFlag(ContentFlag.COUPON));
    }

    @Test
    public void broadcastsMarkMyPageAndTimelineStale() {
        TopActivity activity = start();
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(app);
        broadcasts.sendBroadcast(new Intent("MelnoVelApplication.broadcastActionDidUpdateMyPageInEnterForeground"));
        shadowOf(Looper.getMainLooper()).idle();
        // Each broadcast is delivered on the main looper, hence the idle before the tab's root is
        // read.
        assertTrue(myPageRoot(activity).needsRefresh);
        broadcasts.sendBroadcast(new Intent("WebFragment.broadcastActionDidChangeFavorite"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.fragmentAdapter.findFragmentByType(ButtonClickListener.TIMELINE).getRootFragment().needsRefresh);
    }

    @Test
    public void rightIconAndMenuButtonOpenTheSettings() {
        TopActivity activity = start();
        clickTitleBarButton(myPageRoot(activity), R.id.right_button);
        // Advancing the looper clock by 150 ms runs work posted with a delay before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The left button of the same title bar must open the same settings activity.
        clickTitleBarButton(myPageRoot(activity), R.id.left_button);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchIsPushedWithItsTitleAndItsBackButtonPopsIt() {
        TopActivity activity = start();
        ContainerFragment news = activity.fragmentAdapter.findFragmentByType(ButtonClickListener.NEWS);
        clickTitleBarButton(news.getRootFragment(), R.id.left_secondary_button);
        shadowOf(Looper.getMainLooper()).idle();
        // Index 0 is the tab's root, so index 1 is the screen that was pushed on it.
        Fragment search = news.getChildFragmentManager().getFragments().get(1);
        assertTrue(search instanceof SearchFragment);
        assertEquals("検索", ((TextView) search.requireView().findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, search.requireView().findViewById(R.id.left_button).getVisibility());
        clickTitleBarButton(search, R.id.left_button);
        shadowOf(Looper.getMainLooper()).idle();
        // The back button pops the search, leaving the container with no back stack.
        assertFalse(news.hasBackStack());
    }

    @Test
    public void deviceTokenHandedToTheListenerReachesTheServer() throws Exception {
        TopActivity activity = start();
        // Hands a device token to the activity's listener as a token callback would; the stub
        // records what is sent under the account.
        new ActionRunnable(23, new TopActivityFunction(activity, 0)).onSuccess("fcm-device-token");
        JSONObject account = server.account("login_id", "100020003000");
        await(() -> account.has("device_tokens"));
        JSONObject sent = account.getJSONArray("device_tokens").getJSONObject(0);
        assertEquals("fcm-device-token", sent.getString("device_token"));
        // The type sent with the token is checked as the stub stores it.
        assertEquals(2, sent.getInt("type"));
    }

    @Test
    public void pendingDeepLinkThenPushUrlOpenTheWebScreen() {
        // sessionData holds a pending deep link and pendingToken a push address; the deep link is
        // opened on start.
        app.sessionData = new DeepLinkData("https://app.member-mall.example/news/1");
        app.pendingToken = "https://portal.example/campaign";
        TopActivity activity = start();
        Intent first = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("https://app.member-mall.example/news/1", first.getStringExtra("WebUrl"));
        assertTrue(first.getBooleanExtra("NeedToken", false));
        // Opening the deep link consumes it, so a later resume cannot open it twice.
        assertNull(app.sessionData);
        // The push address is only handled on the next resume, after which it is cleared as well.
        controller.pause().resume();
        assertEquals("https://portal.example/campaign", shadowOf(activity).getNextStartedActivity().getStringExtra("WebUrl"));
        assertNull(app.pendingToken);
    }

    @Test
    public void linksToOuterHostsOrWithoutHttpsAreDropped() {
        app.sessionData = new DeepLinkData("https://www.google.com/");
        app.pendingToken = "http://app.member-mall.example/plain";
        TopActivity activity = start();
        // Drains every started intent; an implicit intent has no component, so that case is
        // compared as null.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertFalse(WebViewActivity.class.getName().equals(started.getComponent() == null ? null : started.getComponent().getClassName()));
        }
        // A rejected link is still cleared, so it cannot come back on a later resume.
        assertNull(app.sessionData);
        assertNull(app.pendingToken);
    }

    @Test
    public void serversPopUpOpensShortThenFullAndItsCloseLetsTheInstallBonusRun() throws Exception {
        // a stored-login start (its splash image needs the host's Picasso provider): the contents
        // reply carries the stub's pop-up
        Backend.providers();
        Backend.storedLogin();
        Robolectric.buildActivity(LaunchActivity.class).setup();
        // Up to 500 rounds, each advancing the looper clock 20 ms, until the launch screen starts
        // its next activity.
        for (int i = 0; i < 500 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        // The intent the launch screen made starts TopActivity, with the flag that marks a start
        // right after install.
        TopActivity activity = start(shadowOf(app).getNextStartedActivity().putExtra("InstallationStart", true));
        // The pop-up fragment is added under the tag "tag".
        PopUpFragment popUp = (PopUpFragment) activity.getSupportFragmentManager().findFragmentByTag("tag");
        assertNotNull(popUp);
        Dialog dialog = popUp.getDialog();
        JSONObject info = server.state.getJSONObject("info");
        assertEquals(info.getString("title"), ((TextView) dialog.findViewById(R.id.pop_up_title)).getText().toString());
        // a detail of several lines opens short, with the more button; the button shows it whole
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.pop_up_short_detail_layout).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.pop_up_full_detail_layout).getVisibility());
        dialog.findViewById(R.id.pop_up_more_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, dialog.findViewById(R.id.pop_up_short_detail_layout).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.pop_up_full_detail_layout).getVisibility());
        assertEquals(info.getString("mall_name"), ((TextView) dialog.findViewById(R.id.pop_up_full_detail_text)).getText().toString());
        assertTrue(activity.showingPopUp);
        // The install-mile count is not posted while the pop-up is showing.
        assertFalse(server.log.contains("POST /api/mile/install/count"));

        popUp.getDialog().findViewById(R.id.pop_up_close_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.showingPopUp);
        // Closing the pop-up clears showingPopUp, and only then is the install count sent.
        await(() -> server.log.contains("POST /api/mile/install/count"));
        // once per activity: the next resume shows no second pop-up
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("tag"));
    }

    @Test
    public void installBonusDialogShowsTheServerCountOnce() throws Exception {
        TopActivity activity = start(new Intent(app, TopActivity.class).putExtra("InstallationStart", true));
        await(() -> bonusDialog() != null);
        // The dialog shows the count from the server with a grouping comma.
        assertTrue(bonusDialog().contains("1,500"));
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The pause and resume must not post the count again, so the log holds it once.
        assertEquals(1, server.log.stream().filter(r -> r.equals("POST /api/mile/install/count")).count());
    }

    @Test
    public void notificationPermissionIsAskedOnStart() {
        TopActivity activity = start();
        // getLastRequestedPermission reads the last request the shadow recorded while the activity
        // started.
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }
}
