package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stand-in for play-services-measurement-sdk-api calls (read user properties; log an event),
 * named by the library copy app.analytics.AnalyticsBridge; with no measurement service here they
 * do nothing.
 */
public final class Y_2 implements Runnable {
    public Y_2(e0 service, String origin, String name, boolean includeInternal, E_2 receiver) {
    }

    public Y_2(e0 service, String origin, String name, Bundle params, boolean fromApp, int kind) {
    }

    @Override
    public final void run() {
    }
}
