/*
 * Robolectric creates MelnoVelApplication and runs its onCreate before each test. The tests check
 * what start-up leaves in place and that saved credentials survive a restart.
 */
package launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;

import com.melnovel.app.official.R;
import com.melnovel.app.official.model.MelnoVelApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.messaging.ContentsModel;
import auth.AuthModel;
import settings.ApiSettings;
import storage.Prefs;

/** Process start-up. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @After
    public void newProcess() {
        Prefs.instance = null;
    }

    @Test
    public void newUserStartsWithChannelPrefsModelAndNoLogin() {
        MelnoVelApplication app = (MelnoVelApplication) RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The channel id is read from resources, so it matches the id the app registers.
        assertNotNull(manager.getNotificationChannel(app.getString(R.string.notification_channel_oa_push_id)));
        assertSame(app, MelnoVelApplication.instance);
        assertNotNull(Prefs.requireInstance());
        assertFalse(app.authManager.loggedIn);
        // The auth manager and the auth model are one object.
        assertSame(app.authManager, app.authModel);
        assertSame(ApiSettings.DEFAULT, ((ContentsModel) app.contentsModel).settings);
    }

    @Test
    public void savedLoginIsRestoredAtTheNextStartAndStoredEncoded() {
        MelnoVelApplication app = (MelnoVelApplication) RuntimeEnvironment.getApplication();
        app.authManager.subject = new AuthModel("100020003000", "1234");
        app.authManager.saveCredentials();
        // getAll().toString() covers every stored key and value, so the raw login id appears in
        // none of them.
        assertFalse(Prefs.requireInstance().preferences.getAll().toString().contains("100020003000"));

        // Nulling Prefs and running onCreate() again reproduces the next process start, which
        // decodes the saved id and pin and logs in.
        Prefs.instance = null;
        app.onCreate();
        assertTrue(app.authManager.loggedIn);
        assertEquals("100020003000", ((AuthModel) app.authManager.subject).loginId);
        assertEquals("1234", ((AuthModel) app.authManager.subject).pin);
    }
}
