package channel;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The push notification channel (API 26+); high importance, as pushes show as heads-up.
 */
public final class ChannelFactory {

    public static void prepare() {
    }

    public static NotificationChannel create(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
    }
}
