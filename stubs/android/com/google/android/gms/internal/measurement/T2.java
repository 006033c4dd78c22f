package com.google.android.gms.internal.measurement;

/**
 * Stand-in for play-services-measurement's session flags holder (j = the instance, i = its
 * supplier, a() = get), read by the library leftover app.messaging.CallbackDispatcher.startSession.
 */
public class T2 {
    public static T2 j;
    public T2 i;

    public Object a() {
        return null;
    }
}
