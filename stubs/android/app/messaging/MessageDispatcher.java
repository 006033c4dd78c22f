package app.messaging;

import android.content.Intent;

/**
 * Stand-in for firebase-messaging's EnhancedIntentService, told by the library leftover in app.screens.ActionWrapper (dispatchIntent).
 */
public class MessageDispatcher {
    public void dispatch(Intent intent) {
    }
}
