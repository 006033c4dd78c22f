/*
 * Each test starts the Backend stub, builds LaunchActivity and reads where the launch led:
 * Backend.nextActivity() polls the looper until an activity start is queued, and runUntil() until
 * a dialog appears. Replies are changed by editing server.state before the launch, and server.log
 * records requests in order. Backend.stop() stops the stub, clears the URL property and resets
 * Prefs.instance after each test.
 */
package launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.internal.measurement.f1_2;
import com.melnovel.app.official.R;
import com.melnovel.app.official.activity.DeletedAccountActivity;
import com.melnovel.app.official.activity.LaunchActivity;
import com.melnovel.app.official.model.MelnoVelApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.messaging.ContentsModel;
import brands.Brand;
import storage.Prefs;
import storage.PrefsEditor;
import stubs.StubServer;

/** Splash and launch flow (and its window insets), connection error with retry, update notice, deleted account. */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {
    /**
     * Reassigned by the retry test when it starts a new stub.
     */
    private StubServer server;

    @Before
    public void backend() {
        server = Backend.start();
    }

    @After
    public void stop() {
        Backend.stop(server);
    }

    @Test
    public void newUserSeesTheSplashThenRegistration() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent next = Backend.nextActivity();

        assertEquals("com.melnovel.app.official.activity.RegisterNavigationActivity", next.getComponent().getClassName());
        assertEquals("1.0.0", ((TextView) launch.findViewById(R.id.launch_version)).getText().toString());
        f1_2 master = (f1_2) ((ContentsModel) MelnoVelApplication.instance.contentsModel).masterData;
        assertEquals(2, master.s(Brand.OPA).size());
        // The launch screen finishes once it has handed off to registration.
        assertTrue(launch.isFinishing());
    }

    @Test
    public void versionTextStaysAboveTheNavigationBar() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        View version = launch.findViewById(R.id.launch_version);
        int base = ((ViewGroup.MarginLayoutParams) version.getLayoutParams()).bottomMargin;
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48)).build();
        // Dispatched twice: the margin must end at base + 48, not base + 96, so the bottom inset
        // replaces its earlier value instead of adding up on each dispatch.
        ViewCompat.dispatchApplyWindowInsets((View) version.getParent(), insets);
        ViewCompat.dispatchApplyWindowInsets((View) version.getParent(), insets);
        assertEquals(base + 48, ((ViewGroup.MarginLayoutParams) version.getLayoutParams()).bottomMargin);
    }

    @Test
    public void storedLoginIsCheckedThenMainTabsOpen() throws Exception {
        MelnoVelApplication app = Backend.storedLogin();
        Robolectric.buildActivity(LaunchActivity.class).setup();
        Intent next = Backend.nextActivity();

        assertEquals("com.melnovel.app.official.activity.TopActivity", next.getComponent().getClassName());
        assertEquals(server.account("login_id", "100020003000").getString("token"), app.authManager.token);
        // A stored login makes exactly these three requests, in this order, before the main tabs
        // open.
        assertEquals("[POST /api/app/start, POST /api/auth, POST /api/contents]", server.log.toString());
        assertNotNull(((ContentsModel) app.contentsModel).first);
    }

    @Test
    public void serverDownShowsConnectionErrorAndOkRetries() {
        // Stopping the stub before the launch makes the first request fail.
        server.stop();
        Robolectric.buildActivity(LaunchActivity.class).setup();
        Backend.runUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String title = RuntimeEnvironment.getApplication().getString(R.string.connectionError01);
        assertEquals(title, ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The dialog cannot be cancelled, so its OK button is the only way on.
        assertFalse(shadowOf(dialog).isCancelable());

        // Backend.start() sets api.base.url again for the new stub before OK is clicked, and the
        // retried launch then reaches it and goes on to registration.
        server = Backend.start();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.melnovel.app.official.activity.RegisterNavigationActivity", Backend.nextActivity().getComponent().getClassName());
    }

    @Test
    public void outdatedVersionShowsTheNoticeUntilUpdated() throws Exception {
        // A minimum version above the app's 1.0.0 makes the launch show the update notice.
        server.state.getJSONObject("app").put("min_version", "2.0.0");
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class).setup();
        Backend.runUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog notice = ShadowDialog.getLatestDialog();
        ((AlertDialog) notice).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // OK opens a VIEW intent whose URI ends with the app's package id.
        assertTrue(store.getData().toString().endsWith("id=com.melnovel.app.official"));
        // After pause and resume a new notice is showing, so the flow cannot continue without an
        // update.
        controller.pause().resume();
        assertTrue(ShadowDialog.getLatestDialog() != notice && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void deletedAccountOpensTheDeletedScreenWithoutAsking() {
        PrefsEditor editor = new PrefsEditor(Prefs.getInstance());
        editor.putBoolean("AuthModel.didAccountDeleted", true);
        editor.apply();
        Robolectric.buildActivity(LaunchActivity.class).setup();
        // No polling is needed: the flag is read from Prefs and the start is queued during
        // setup().
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        assertEquals(DeletedAccountActivity.class.getName(), next.getComponent().getClassName());
        // The flags are masked because the intent may carry others; only NEW_TASK and CLEAR_TASK
        // must both be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertNotNull(Robolectric.buildActivity(DeletedAccountActivity.class, next).setup().get().findViewById(R.id.titleBar));
        // An empty request log shows that the deleted state is decided without asking the server.
        assertTrue(server.log.isEmpty());
    }
}
