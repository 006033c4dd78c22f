package support;

import android.content.Intent;

/**
 * Stand-in for firebase-messaging's WakeLockHolder, called by the library leftover in app.screens.ActionRunnable (cancelTask 13).
 */
public final class WakefulIntents {
    public static void completeIntent(Intent intent) {
    }
}
