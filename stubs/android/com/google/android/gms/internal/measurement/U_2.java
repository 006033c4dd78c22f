package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a play-services-measurement-sdk-api call (max user properties), named by the
 * library copy app.analytics.AnalyticsBridge; with no measurement service here it does nothing.
 */
public final class U_2 implements Runnable {
    public U_2(e0 service, String origin, E_2 receiver, int kind) {
    }

    @Override
    public final void run() {
    }
}
