package com.google.android.gms.internal.measurement;

/**
 * Stand-in for play-services-measurement-sdk-api's measurement service (the executor of its
 * calls and a counter), named by the library copy app.analytics.AnalyticsBridge. Runs each call at
 * once.
 */
public final class e0 {
    public long c;

    public final void b(Runnable call) {
        call.run();
    }
}
