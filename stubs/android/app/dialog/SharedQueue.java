package app.dialog;

import java.util.ArrayDeque;

/**
 * Stand-in for firebase-messaging's SharedPreferencesQueue, read by the library copy
 * app.messaging.TokenStore: only the deque it peeks at.
 */
public final class SharedQueue {
    public final ArrayDeque<String> deque = new ArrayDeque<>();
}
