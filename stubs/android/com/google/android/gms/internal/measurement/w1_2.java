package com.google.android.gms.internal.measurement;

import java.net.URL;

/**
 * Stand-in for transport-backend-cct's CctTransportBackend.HttpResponse, returned by the library leftover in app.screens.ActionRunnable (doRequest).
 */
public class w1_2 {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public w1_2(int code, URL redirectUrl, long nextRequestMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
