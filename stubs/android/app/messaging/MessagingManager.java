package app.messaging;

import android.content.Context;
import android.content.Intent;

import maps.TokenMap;
import tasks.Result;

/**
 * Stand-in for firebase-messaging's FcmBroadcastProcessor / RequestDeduplicator, used by the library leftover in app.screens.ActionWrapper (handleResult).
 */
public class MessagingManager {
    public Object pendingRequests = new TokenMap();

    public static Result sendIntent(Context context, Intent intent) {
        return new Result();
    }
}
