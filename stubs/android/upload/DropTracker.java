package upload;

/**
 * Stand-in for transport-runtime's Uploader, read by the library leftover in app.screens.ActionWrapper (runTask).
 */
public class DropTracker {
    public Object eventStore;
    public Object metricsStore;
}
