package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stand-in for a play-services-measurement-sdk-api call (set consent), named by the library copy
 * app.analytics.AnalyticsBridge; with no measurement service here it does nothing.
 */
public final class S_2 implements Runnable {
    public S_2(e0 service, Bundle bundle) {
    }

    @Override
    public final void run() {
    }
}
