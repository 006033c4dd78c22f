package com.google.android.gms.internal.measurement;

/**
 * Stand-in for play-services-measurement's session flags, cast to by the library leftover
 * app.messaging.CallbackDispatcher.startSession.
 */
public class U2_2 {
}
