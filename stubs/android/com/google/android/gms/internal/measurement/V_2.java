package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a play-services-measurement-sdk-api call (begin or end an ad exposure), named by the
 * library copy app.analytics.AnalyticsBridge; with no measurement service here it does nothing.
 */
public final class V_2 implements Runnable {
    public V_2(e0 service, String name, int kind) {
    }

    @Override
    public final void run() {
    }
}
