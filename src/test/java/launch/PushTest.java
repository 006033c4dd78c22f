/*
 * PushNotificationService is built directly and handed a data message with title, body and url.
 * With no activity started, it posts a notification whose tap intent opens LaunchActivity and
 * carries the url as the notification.url extra. Once an activity has been set up, the same
 * message posts nothing.
 */
package launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.melnovel.app.official.activity.LaunchActivity;
import com.melnovel.app.official.service.PushNotificationService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storage.Prefs;

/** A push data message shows a notification while the app is in the background. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @After
    public void newProcess() {
        // Clears the Prefs singleton so the next test starts from fresh preferences.
        Prefs.instance = null;
    }

    /**
     * A data-only message: the service takes the title, body and url from the data map.
     */
    private static RemoteMessage message() {
        return new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title", "セール開催中").addData("body", "本日限定").addData("url", "https://app.member-mall.example/events").build();
    }

    private static NotificationManager notifications() {
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    @Test
    public void inTheBackgroundAMessageShowsANotificationThatOpensTheApp() {
        Robolectric.buildService(PushNotificationService.class).create().get().onMessageReceived(message());

        Notification notification = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("セール開催中", shadowOf(notification).getContentTitle().toString());
        assertEquals("本日限定", shadowOf(notification).getContentText().toString());
        // Robolectric's ShadowPendingIntent returns the Intent that the PendingIntent wraps.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LaunchActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("https://app.member-mall.example/events", tap.getStringExtra("notification.url"));
    }

    @Test
    public void inTheForegroundNothingIsShown() {
        // Any resumed activity puts the app in the foreground; DeletedAccountActivity is simply
        // one that can be set up alone.
        Robolectric.buildActivity(com.melnovel.app.official.activity.DeletedAccountActivity.class).setup();
        Robolectric.buildService(PushNotificationService.class).create().get().onMessageReceived(message());
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }
}
