/*
 * After a stored login, a plain screen is set up, stopped and restarted. statusManager tracks
 * BACKGROUND and FOREGROUND, and the return to the foreground fetches a new token. A
 * LocalBroadcastManager receiver collects the broadcast sent after the token update, and the
 * stub's log shows that exactly one login check was made.
 */
package launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melnovel.app.official.activity.DeletedAccountActivity;
import com.melnovel.app.official.model.MelnoVelApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import status.AppState;
import stubs.StubServer;

/** Back in the foreground, a stored login gets a new API token and the screens are told. */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {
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
    public void returnToForegroundRefreshesTheTokenAndBroadcasts() throws Exception {
        // Reruns onCreate with saved credentials, as a restarted process would.
        MelnoVelApplication app = Backend.storedLogin();
        List<Intent> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("MelnoVelApplication.broadcastActionDidUpdateApiTokenInEnterForeground"));

        ActivityController<DeletedAccountActivity> screen = Robolectric.buildActivity(DeletedAccountActivity.class).setup();
        // Setting up the first screen makes no request; only the later return to the foreground
        // does.
        assertTrue(server.log.isEmpty());
        screen.pause().stop();
        assertEquals(AppState.BACKGROUND, app.statusManager.state);
        screen.start().resume();
        // runUntil does not fail on timeout; the assertions that follow do.
        Backend.runUntil(() -> !received.isEmpty());

        assertEquals(AppState.FOREGROUND, app.statusManager.state);
        // the refresh itself is one login check; main-tab screens of earlier tests still listening
        // on the shared LocalBroadcastManager may reload their badges after the broadcast
        assertEquals("POST /api/auth", server.log.get(0));
        assertEquals(1, java.util.Collections.frequency(server.log, "POST /api/auth"));
        // The app's token must equal the new token the stub holds for the account.
        assertEquals(server.account("login_id", "100020003000").optString("token"), app.authManager.token);
        assertEquals(1, received.size());
    }
}
