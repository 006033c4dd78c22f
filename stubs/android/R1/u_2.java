package R1;

import compat.FirebaseMessaging;

/**
 * Stand-in for firebase-messaging's SyncTask (a() = isDeviceConnected, k = its FirebaseMessaging),
 * the target of the library leftover app.screens.DispatchingReceiver kind 3.
 */
public class u_2 {
    public FirebaseMessaging k;

    public boolean a() {
        return false;
    }
}
