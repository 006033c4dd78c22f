/*
 * Walks through first-launch registration and login in the registration activity against a stub
 * server by clicking through the app's own screens. Setup starts the server, sets the API base URL
 * property to it, places the stub's master data in the app model and builds the activity; tearDown
 * undoes these. Tests drive the tutorial, login dialog, store picker, terms page, ID and PIN
 * display and customer-info step, then check screens, dialogs, the server log and the server's
 * account state. Replies arrive asynchronously, so waits poll the main looper while plain clicks
 * only idle it once.
 */
package register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.melnovel.app.official.R;
import com.melnovel.app.official.activity.RegisterNavigationActivity;
import com.melnovel.app.official.activity.TopActivity;
import com.melnovel.app.official.model.MelnoVelApplication;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import app.messaging.ContentsModel;
import app.screens.AccountDetailFragment;
import app.screens.FirstLaunchTermsFragment;
import app.screens.FirstTimeInfoFragment;
import app.screens.LoginFragment;
import app.screens.OnboardingFragment;
import app.screens.PinDisplayFragment;
import app.screens.StoreListFragment;
import app.screens.StoreSelectionFragment;
import app.screens.TutorialFragment;
import auth.AuthModel;
import com.google.android.gms.internal.measurement.f1_2;
import signin.SignInClient;
import storage.Prefs;
import stubs.StubServer;

/** First-launch registration and login against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    private StubServer server;
    private ActivityController<RegisterNavigationActivity> controller;
    private RegisterNavigationActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        System.setProperty("api.base.url", server.baseUrl());
        // the master data the start-up check keeps in the app model
        ((ContentsModel) MelnoVelApplication.instance.contentsModel).masterData =
                new f1_2(server.state.getJSONObject("master"));
        // The controller is kept so a test can recreate the activity later.
        controller = Robolectric.buildActivity(RegisterNavigationActivity.class).setup();
        activity = controller.get();
        idle();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("api.base.url");
        // Clearing Prefs.instance keeps a login stored by one test out of the next.
        Prefs.instance = null;
    }

    @Test
    public void f1TutorialShowsItsContentAndBothButtons() {
        TutorialFragment tutorial = find(activity.getSupportFragmentManager(), TutorialFragment.class);
        assertNotNull(tutorial);
        assertNotNull(find(tutorial.getChildFragmentManager(), OnboardingFragment.class));
        assertNotNull(activity.findViewById(R.id.tutorial_start_button));
        assertNotNull(activity.findViewById(R.id.tutorial_login_button));
    }

    @Test
    public void f2LoginWithIdAndPinOpensTheMainTabs() {
        Dialog dialog = login("100020003000", "1234");
        // Either sign of leaving the activity ends the wait; getNextStartedActivity takes the
        // started intent off the shadow's queue, so it cannot be read again afterwards.
        waitFor(() -> shadowOf(activity).getNextStartedActivity() != null || activity.isFinishing());
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertTrue(server.log.contains("POST /api/auth"));
        assertTrue(server.log.contains("POST /api/contents"));
    }

    @Test
    public void f2RulesEmptyFieldsAreRefusedBeforeAnyRequest() {
        // Each case runs the whole login path again on the same activity; alertAfterLogin
        // dismisses each alert so the next latest dialog is the new one.
        assertEquals("IDとPINを入力してください", alertAfterLogin("", ""));
        assertEquals("IDを入力してください", alertAfterLogin("", "1234"));
        assertEquals("PINを入力してください", alertAfterLogin("100020003000", ""));
        // No auth request after the three empty-field cases shows the fields are checked on the
        // device before anything is sent.
        assertFalse(server.log.contains("POST /api/auth"));
    }

    @Test
    public void f2RuleWrongPinShowsTheServersMessage() {
        login("100020003000", "9999");
        // The stub refuses the wrong PIN, so its message appears only after the reply is handled,
        // hence the wait.
        waitFor(() -> messageOf(ShadowDialog.getLatestDialog()) != null);
        assertEquals("IDまたはPINが正しくありません", messageOf(ShadowDialog.getLatestDialog()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void f3PickingAStoreEnablesTheSelectButton() {
        StoreSelectionFragment selection = openStorePicker();
        View button = selection.getView().findViewById(R.id.store_selection_button);
        TabLayout tabs = findView(selection.getView(), TabLayout.class);
        assertEquals(3, tabs.getTabCount());
        // rule: nothing chosen keeps the button disabled
        assertFalse(button.isEnabled());
        // Clicking the first row selects it and enables the button; clicking it again clears the
        // choice, so a row toggles.
        View row = firstStoreRow(selection);
        row.performClick();
        idle();
        assertTrue(button.isEnabled());
        row.performClick();
        idle();
        assertFalse(button.isEnabled());
    }

    @Test
    public void f3ThePickerStaysOpenInTheOneContainerWhenTheActivityIsRecreated() {
        openStorePicker();
        // One top-level fragment after recreation means the picker was not added again beside the
        // restored one; find searches nested managers to reach it.
        activity = controller.recreate().get();
        idle();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertNotNull(find(activity.getSupportFragmentManager(), StoreSelectionFragment.class));
    }

    @Test
    public void f4AgreeingToTheTermsRegistersTheChosenStores() throws Exception {
        FirstLaunchTermsFragment terms = openTerms();
        WebView web = findView(terms.getView(), WebView.class);
        assertEquals("https://app.member-mall.example/terms", shadowOf(web).getLastLoadedUrl());
        // The account count before agreeing is the index the new account gets, as the stub appends
        // it.
        int accounts = server.state.getJSONArray("accounts").length();
        terms.getView().findViewById(R.id.first_launch_terms_agree_button).performClick();
        waitFor(() -> find(activity.getSupportFragmentManager(), AccountDetailFragment.class) != null);
        JSONObject account = server.state.getJSONArray("accounts").getJSONObject(accounts);
        // The first row picked in openTerms is saved as the new account's first favourite store,
        // expected as 101.
        assertEquals(101, account.getJSONArray("favorite_stores").getInt(0));
    }

    @Test
    public void f5TheNewIdAndPinAreShownInGroupsOfFour() throws Exception {
        registerAndShowAccount();
        JSONObject account = lastAccount();
        PinDisplayFragment pins = find(activity.getSupportFragmentManager(), PinDisplayFragment.class);
        String id = account.getString("login_id");
        // The login ID is split into groups of four: 100020003000 gives 1000 2000 3000;
        // substring(8) takes the rest, so digits past twelve stay in the third group.
        assertEquals(id.substring(0, 4) + " " + id.substring(4, 8) + " " + id.substring(8),
                ((TextView) pins.getView().findViewById(R.id.pin_display_id_text)).getText().toString());
        assertEquals(account.getString("pin"), ((TextView) pins.getView().findViewById(R.id.pin_display_pin_text)).getText().toString());
    }

    @Test
    public void f6ConfirmingTheCustomerInfoSavesTheLoginAndOpensTheMainTabs() throws Exception {
        AccountDetailFragment detail = registerAndShowAccount();
        detail.getView().findViewById(R.id.account_detail_next_button).performClick();
        idle();
        FirstTimeInfoFragment info = find(activity.getSupportFragmentManager(), FirstTimeInfoFragment.class);
        info.getView().findViewById(R.id.confirm).performClick();
        // Waiting only on isFinishing leaves the started intent in the queue for the check below.
        waitFor(() -> activity.isFinishing());
        assertTrue(server.log.contains("POST /api/profile/update"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("InstallationStart", false));
        assertTrue(activity.isFinishing());
        // The new account's login ID is stored in preferences under AuthModel.loginId.
        assertEquals(lastAccount().getString("login_id"), Prefs.requireInstance().getString("AuthModel.loginId", null));
    }

    @Test
    public void f7StoredCredentialsAreCheckedWithTheServer() {
        SignInClient holder = MelnoVelApplication.instance.authManager;
        // result[1] is the done flag the wait polls and result[0] the answer; the flag is reset
        // before the second check so its wait does not end on the first answer.
        boolean[] result = new boolean[2];
        holder.subject = new AuthModel("100020003000", "1234");
        holder.verifyCredentials(ok -> { result[0] = (Boolean) ok; result[1] = true; return null; });
        waitFor(() -> result[1]);
        assertTrue(result[0]);
        result[1] = false;
        holder.subject = new AuthModel("100020003000", "0000");
        holder.verifyCredentials(ok -> { result[0] = (Boolean) ok; result[1] = true; return null; });
        waitFor(() -> result[1]);
        assertFalse(result[0]);
    }

    // --- steps through the app's own screens

    private Dialog login(String id, String pin) {
        activity.findViewById(R.id.tutorial_login_button).performClick();
        idle();
        TutorialFragment tutorial = find(activity.getSupportFragmentManager(), TutorialFragment.class);
        // The dialog belongs to a LoginFragment in the tutorial's child manager under the tag
        // "tag".
        Dialog dialog = ((LoginFragment) tutorial.getChildFragmentManager().findFragmentByTag("tag")).getDialog();
        ((EditText) dialog.findViewById(R.id.login_id_input)).setText(id);
        ((EditText) dialog.findViewById(R.id.login_pin_input)).setText(pin);
        dialog.findViewById(R.id.login_button).performClick();
        // Idles once only: server replies are not awaited here, so callers that need them wait
        // themselves.
        idle();
        return dialog;
    }

    private String alertAfterLogin(String id, String pin) {
        login(id, pin);
        // Read without waiting, so the alert must appear during the click, which holds for the
        // empty-field checks since they send nothing.
        Dialog alert = ShadowDialog.getLatestDialog();
        String message = messageOf(alert);
        alert.dismiss();
        idle();
        return message;
    }

    private StoreSelectionFragment openStorePicker() {
        activity.findViewById(R.id.tutorial_start_button).performClick();
        idle();
        return find(activity.getSupportFragmentManager(), StoreSelectionFragment.class);
    }

    private FirstLaunchTermsFragment openTerms() {
        StoreSelectionFragment selection = openStorePicker();
        // A store must be selected first, or the select button stays disabled and the click does
        // nothing.
        firstStoreRow(selection).performClick();
        idle();
        selection.getView().findViewById(R.id.store_selection_button).performClick();
        idle();
        return find(activity.getSupportFragmentManager(), FirstLaunchTermsFragment.class);
    }

    private AccountDetailFragment registerAndShowAccount() {
        openTerms().getView().findViewById(R.id.first_launch_terms_agree_button).performClick();
        // The PIN display appearing marks that the registration reply was handled; the account
        // detail screen is then looked up.
        waitFor(() -> find(activity.getSupportFragmentManager(), PinDisplayFragment.class) != null);
        return find(activity.getSupportFragmentManager(), AccountDetailFragment.class);
    }

    private View firstStoreRow(StoreSelectionFragment selection) {
        RecyclerView list = (RecyclerView) find(selection.getChildFragmentManager(), StoreListFragment.class).getView();
        // Measured with unspecified specs and laid out in a 1080 by 1920 box so the layout manager
        // creates row views before position 0 is read; with no rows, findViewByPosition gives
        // null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(0);
    }

    private JSONObject lastAccount() throws Exception {
        // The stub appends accounts, so the last one is the one just registered.
        return server.state.getJSONArray("accounts").getJSONObject(server.state.getJSONArray("accounts").length() - 1);
    }

    // --- helpers

    private static String messageOf(Dialog dialog) {
        // android.R.id.message is the message view of a platform AlertDialog; a missing dialog or
        // view gives null, which the waits treat as not yet shown.
        TextView message = dialog != null ? dialog.findViewById(android.R.id.message) : null;
        return message != null ? message.getText().toString() : null;
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        // Depth-first: each fragment is tested before its children and the first match in manager
        // order wins; null when nothing at any depth matches.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T inner = find(fragment.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static <T extends View> T findView(View view, Class<T> type) {
        // The view is tested before its children, so the first match in pre-order is returned, or
        // null.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T inner = findView(((ViewGroup) view).getChildAt(i), type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the stub server's reply has been handled. */
    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            // The condition is checked before the time limit, so one already met returns at once;
            // past ten seconds the test fails with timed out.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
