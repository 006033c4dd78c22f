/*
 * Drives the whole app under Robolectric against a StubServer whose base URL is published as the
 * api.base.url system property before each test and cleared after it. Each flow builds
 * LaunchActivity, then follow() starts whatever activity the app queued, as the system would, and
 * find() searches nested fragment managers so the test can click through screens. run() advances
 * the main looper in 20 ms steps until a condition holds, because server replies and image loads
 * are delivered there. mainTabs() is the shared final check on TopActivity, and stop() resets the
 * static singletons so the next test starts like a new process.
 */
package e2e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.melnovel.app.official.R;
import com.melnovel.app.official.activity.LaunchActivity;
import com.melnovel.app.official.activity.RegisterNavigationActivity;
import com.melnovel.app.official.activity.TopActivity;
import com.melnovel.app.official.model.MelnoVelApplication;
import com.melnovel.app.official.view.ContentTabBarView;
import com.melnovel.app.official.view.TabItemView;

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

import app.screens.AccountDetailFragment;
import app.screens.FirstLaunchTermsFragment;
import app.screens.FirstTimeInfoFragment;
import app.screens.LoginFragment;
import app.screens.NewsFragment;
import app.screens.StoreListFragment;
import app.screens.StoreSelectionFragment;
import app.screens.TutorialFragment;
import app.screens.WebPageFragment;
import launch.Backend;
import storage.Prefs;
import stubs.StubServer;
import tabs.ButtonClickListener;

/** The app as one whole: each flow from the launcher through the screens as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class WholeAppTest {
    /**
     * Started in host() and stopped in stop(); tests compare its state and account records with
     * what the app stored.
     */
    private StubServer server;
    private MelnoVelApplication app;

    /**
     * The base URL property must be set before any activity is built, or the app's first requests
     * would miss the stub.
     */
    @Before
    public void host() throws Exception {
        server = StubServer.start();
        System.setProperty("api.base.url", server.baseUrl());
        app = (MelnoVelApplication) RuntimeEnvironment.getApplication();
        // what the host does before the first activity: Picasso's provider, Firebase
        Backend.providers();
        FirebaseApp.initializeApp(app, new FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                .setProjectId("melnovel-test").setApiKey("AIzaTest").setGcmSenderId("1").build());
    }

    /**
     * FirebaseApp.initializeApp throws when a default app already exists, so the instances are
     * cleared here for the next host(); Prefs.instance is nulled so the next app reads its
     * preferences afresh.
     */
    @After
    public void stop() {
        server.stop();
        System.clearProperty("api.base.url");
        Prefs.instance = null;
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void newUserRegistersAndLandsOnMyPage() throws Exception {
        RegisterNavigationActivity register = (RegisterNavigationActivity) follow(launch());
        register.findViewById(R.id.tutorial_start_button).performClick();
        idle();
        StoreSelectionFragment selection = find(register, StoreSelectionFragment.class);
        RecyclerView stores = (RecyclerView) find(selection.getChildFragmentManager(), StoreListFragment.class).getView();
        // The list has no window under Robolectric, so it is measured and laid out by hand (1080
        // by 1920); without this, findViewByPosition(0) has no child view to click.
        stores.measure(0, 0);
        stores.layout(0, 0, 1080, 1920);
        stores.getLayoutManager().findViewByPosition(0).performClick();
        idle();
        selection.requireView().findViewById(R.id.store_selection_button).performClick();
        idle();
        find(register, FirstLaunchTermsFragment.class).requireView().findViewById(R.id.first_launch_terms_agree_button).performClick();
        // The terms agreement waits on a server reply, so this polls until AccountDetailFragment
        // exists; a single idle() could run before the reply arrives.
        run(() -> find(register, AccountDetailFragment.class) != null);
        find(register, AccountDetailFragment.class).requireView().findViewById(R.id.account_detail_next_button).performClick();
        idle();
        find(register, FirstTimeInfoFragment.class).requireView().findViewById(R.id.confirm).performClick();
        run(() -> shadowOf(app).peekNextStartedActivity() != null);
        // peek rather than get leaves the intent queued, so follow(register) below can still
        // consume it.
        Intent next = shadowOf(app).peekNextStartedActivity();
        assertTrue(next.getBooleanExtra("InstallationStart", false));
        org.json.JSONArray accounts = server.state.getJSONArray("accounts");
        // The login id saved in Prefs must equal the one on the last account the stub created,
        // which shows the registration reply was stored.
        assertEquals(accounts.getJSONObject(accounts.length() - 1).getString("login_id"), Prefs.requireInstance().getString("AuthModel.loginId", null));

        mainTabs((TopActivity) follow(register));
    }

    @Test
    public void storedLoginOpensTheMainTabs() throws Exception {
        Backend.storedLogin();
        mainTabs((TopActivity) follow(launch()));
    }

    @Test
    public void newsPageLoadsAgainWithTheTokenRenewedBackInTheForeground() throws Exception {
        Backend.storedLogin();
        // Built by hand instead of with launch() and follow(), so the TopActivity controller is
        // kept and can be paused and resumed later.
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        run(() -> shadowOf(app).peekNextStartedActivity() != null);
        launch.pause().stop().destroy();
        ActivityController<TopActivity> top = Robolectric.buildActivity(TopActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ((View) ((ContentTabBarView) top.get().binding.tabBar).itemViewList.get(ButtonClickListener.NEWS.ordinal())).performClick();
        idle();
        WebPageFragment page = (WebPageFragment) find(top.get(), NewsFragment.class).getChildFragmentManager().findFragmentByTag("newsFragment");
        String before = authorization(page);
        assertEquals("Bearer " + server.account("login_id", "100020003000").getString("token"), before);

        // Stopping and restarting the resumed TopActivity moves the app to the background and
        // back. The test then polls until the page was loaded with a different header, and that
        // header must carry the account's token as the stub now holds it.
        top.pause().stop();
        top.start().resume();
        run(() -> !before.equals(authorization(page)));
        assertEquals("Bearer " + server.account("login_id", "100020003000").getString("token"), authorization(page));
    }

    /**
     * Reads the extra headers that Robolectric's ShadowWebView recorded for the last loadUrl call,
     * under the lower-case key authorization.
     */
    private static String authorization(WebPageFragment page) {
        return shadowOf(page.webView).getLastAdditionalHttpHeaders().get("authorization");
    }

    @Test
    public void tutorialLoginIsRememberedAtTheNextStart() throws Exception {
        RegisterNavigationActivity register = (RegisterNavigationActivity) follow(launch());
        login(register, "1234");
        // Consumes the TopActivity start, so that newProcess() begins with no leftover intent.
        follow(register);
        newProcess();
        assertTrue(follow(launch()) instanceof TopActivity);
    }

    /** The app's process starts again (one lifecycle tracker, no activity asked for) from what it stored. */
    private void newProcess() {
        // Queued intents are dropped so that follow(launch()) sees only what the restarted app
        // asks for. The status manager is unregistered before onCreate() so a single lifecycle
        // tracker remains.
        shadowOf(app).clearNextStartedActivities();
        app.unregisterActivityLifecycleCallbacks(app.statusManager);
        app.onCreate();
    }

    @Test
    public void existingUserLogsInFromTheTutorialAfterAWrongPin() throws Exception {
        RegisterNavigationActivity register = (RegisterNavigationActivity) follow(launch());
        Dialog login = login(register, "9999");
        // Polls until some dialog other than the login dialog is the latest one; that dialog is
        // the error alert raised by the server's reply.
        run(() -> ShadowDialog.getLatestDialog() != login);
        assertEquals("IDまたはPINが正しくありません", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        login(register, "1234");
        mainTabs((TopActivity) follow(register));
    }

    /**
     * Opens the login dialog from the tutorial, which LoginFragment shows from TutorialFragment's
     * child manager under the tag "tag". It enters id 100020003000 with the given pin and clicks
     * login without waiting for the reply. The dialog is returned so callers can tell it apart
     * from a later alert.
     */
    private static Dialog login(RegisterNavigationActivity register, String pin) {
        register.findViewById(R.id.tutorial_login_button).performClick();
        idle();
        Dialog login = ((LoginFragment) find(register, TutorialFragment.class).getChildFragmentManager().findFragmentByTag("tag")).getDialog();
        ((EditText) login.findViewById(R.id.login_id_input)).setText("100020003000");
        ((EditText) login.findViewById(R.id.login_pin_input)).setText(pin);
        login.findViewById(R.id.login_button).performClick();
        return login;
    }

    /** The main tabs: My Page selected, the stub's badges on their tabs, each tab switches the page. */
    private void mainTabs(TopActivity top) throws Exception {
        ContentTabBarView bar = (ContentTabBarView) top.binding.tabBar;
        assertEquals(ButtonClickListener.MY_PAGE, bar.getSelectedType());
        // Badges come from the stub asynchronously, so the test polls on TIMELINE only; the other
        // badges are then checked with no further waiting.
        run(() -> badge(bar, ButtonClickListener.TIMELINE));
        assertTrue(badge(bar, ButtonClickListener.APP_NEWS) && badge(bar, ButtonClickListener.CAMPAIGN));
        assertTrue(!badge(bar, ButtonClickListener.NEWS) && !badge(bar, ButtonClickListener.MY_PAGE));
        // A type's ordinal is both its index in itemViewList and the ViewPager2 page its tab must
        // select. After each click and idle, the adapter's fragment for that type must also have a
        // root view.
        for (ButtonClickListener type : ButtonClickListener.values()) {
            ((View) bar.itemViewList.get(type.ordinal())).performClick();
            idle();
            assertEquals(type.ordinal(), ((ViewPager2) top.binding.pager).getCurrentItem());
            assertNotNull(top.fragmentAdapter.findFragmentByType(type).getRootFragment().getView());
        }
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both give false.
     */
    private static boolean badge(ContentTabBarView bar, ButtonClickListener type) {
        return ((View) ((TabItemView) bar.itemViewList.get(type.ordinal())).binding.badge).getVisibility() == View.VISIBLE;
    }

    /**
     * An ACTION_MAIN intent as the launcher sends; setup() takes the activity through create,
     * start and resume.
     */
    private Activity launch() {
        return Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
    }

    /** Starts the activity the last one started, as the system would, once the app has asked for it. */
    private Activity follow(Activity from) throws Exception {
        // getNextStartedActivity removes the intent from the queue, so a later follow() sees the
        // next start. The assertion on isFinishing checks that the app replaced the previous
        // screen instead of stacking on it.
        run(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertTrue(from.isFinishing());
        Activity shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        idle();
        return shown;
    }

    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    /**
     * Depth-first search: each fragment is matched first, then its child manager is searched, and
     * the first hit in manager order wins. Returns null when nothing matches, which the run()
     * conditions rely on.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            T found = type.isInstance(fragment) ? type.cast(fragment) : find(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Runs only the tasks already due without advancing the looper clock, so delayed tasks stay
     * queued; waits that need them go through run().
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (the request queue's replies and Picasso's arrive there) until done. */
    private static void run(BooleanSupplier done) throws InterruptedException {
        // At most 1000 steps, that is 20 s of looper time. The 5 ms real sleep lets work on other
        // threads, such as the stub server and the request queue, post its results before the next
        // step.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
