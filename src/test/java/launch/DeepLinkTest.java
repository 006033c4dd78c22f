/*
 * A VIEW intent for an opa-club webmodal link opens DeepLinkActivity. open() asserts that the
 * activity finishes and returns the intent it started, or null if it started none. A link to the
 * own site hands its decoded url to LaunchActivity, which stores it in sessionData; links to other
 * hosts carry no deep-link data and start nothing once the app reports it is running.
 */
package launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.melnovel.app.official.activity.DeepLinkActivity;
import com.melnovel.app.official.activity.LaunchActivity;
import com.melnovel.app.official.model.MelnoVelApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import deeplink.DeepLinkData;
import storage.Prefs;

/** opa-club://webmodal links reach LaunchActivity, which keeps the url for the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Before
    public void host() {
        Backend.providers();
    }

    @After
    public void newProcess() {
        // Clears the Prefs singleton so the next test reads preferences afresh.
        Prefs.instance = null;
    }

    private static Intent open(String link) {
        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        assertTrue(activity.isFinishing());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void linkToOwnSiteIsHandedToLaunchActivity() {
        // The host is written WebModal here and webmodal in the other test; both reach
        // LaunchActivity.
        Intent launch = open("opa-club://WebModal?url=https%3A%2F%2Fapp.member-mall.example%2Fevents");
        assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, launch.getFlags());

        // create() alone suffices, because the url is taken from the intent during onCreate.
        Robolectric.buildActivity(LaunchActivity.class, launch).create();
        assertEquals("https://app.member-mall.example/events", MelnoVelApplication.instance.sessionData.url);
    }

    @Test
    public void otherHostsOnlyStartTheAppWhenItIsNotRunning() {
        Intent launch = open("opa-club://webmodal?url=https%3A%2F%2Fother.example%2F");
        assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());
        // A url on another host is forwarded without a DeepLinkData extra.
        assertNull(launch.getParcelableExtra("DeepLinkActivity.deepLinkExtraKey", DeepLinkData.class));

        // The flag is set directly. An empty started-activity queue makes open() return null, so
        // here the link starts nothing.
        MelnoVelApplication.instance.isNotificationReady = true;
        assertNull(open("opa-club://webmodal?url=https%3A%2F%2Fother.example%2F"));
    }
}
