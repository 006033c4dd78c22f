package eventstore;

/**
 * Stand-in for transport-runtime's ClientHealthMetricsStore, cast to by the library leftover in app.screens.ActionRunnable (runDatabaseTask 19).
 */
public interface MetricsSource {
}
