package metrics;

/**
 * Stand-in for transport-runtime's LogEventDropped.Reason, passed by the library leftover in app.screens.ActionRunnable (runDatabaseTask).
 */
public enum DropReason {
    MESSAGE_TOO_OLD
}
