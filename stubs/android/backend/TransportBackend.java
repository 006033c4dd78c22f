package backend;

import common.ActionCallback;

/**
 * Stand-in for transport-backend-cct's CctTransportBackend, read by the library leftover in app.screens.ActionRunnable (doRequest).
 */
public class TransportBackend {
    public int readTimeout;
    public ActionCallback encoder;
}
