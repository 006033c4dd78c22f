package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a play-services-measurement-sdk-api call (conditional user property set or read),
 * named by the library copy app.analytics.AnalyticsBridge; with no measurement service here it
 * does nothing.
 */
public final class T_2 implements Runnable {
    public T_2(e0 service, String origin, String name, Object value, int kind) {
    }

    @Override
    public final void run() {
    }
}
