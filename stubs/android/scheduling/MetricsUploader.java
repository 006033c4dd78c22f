package scheduling;

/**
 * Stand-in for transport-runtime's Uploader (metrics role), read by the library leftover in app.screens.ActionRunnable (runDatabaseTask 21).
 */
public class MetricsUploader {
    public Object store;
}
