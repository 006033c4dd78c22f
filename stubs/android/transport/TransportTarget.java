package transport;

/**
 * Stand-in for transport-runtime's TransportContext, rescheduled by the library leftover in app.screens.ActionRunnable (runDatabaseTask).
 */
public class TransportTarget {
}
