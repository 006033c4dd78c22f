package compat;

import android.content.Context;

/**
 * Stand-in for firebase-messaging's FirebaseMessaging (e = autoInit with m() = isEnabled(),
 * b = context, static b(task, delay) = enqueueTaskWithDelaySeconds; not public in the real class),
 * read by the library leftovers in app.screens.ActionRunnable (onEvent, kind 11) and
 * app.screens.DispatchingReceiver (kind 3).
 */
public class FirebaseMessaging {
    public AutoInit e;
    public Context b;

    public static class AutoInit {
        public boolean m() {
            return false;
        }
    }

    public static void b(R1.u_2 task, long delaySeconds) {
    }
}
