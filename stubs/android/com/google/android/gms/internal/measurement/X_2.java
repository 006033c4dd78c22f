package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a play-services-measurement-sdk-api read (app instance id, screen names, event id),
 * named by the library copy app.analytics.AnalyticsBridge; with no measurement service here the
 * receiver stays empty.
 */
public final class X_2 implements Runnable {
    public X_2(e0 service, E_2 receiver, int kind) {
    }

    @Override
    public final void run() {
    }
}
