package com.google.android.gms.internal.measurement;

/**
 * Stand-in for play-services-measurement's flag check (b()), called by the library leftover
 * app.messaging.CallbackDispatcher.maybeStartSession.
 */
public final class x3_2 {
    public static void b() {
    }
}
