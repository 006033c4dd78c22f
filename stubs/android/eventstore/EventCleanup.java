package eventstore;

/**
 * Stand-in for transport-runtime's EventStore (clean-up role), cast to by the library leftover in app.screens.ActionRunnable (runDatabaseTask).
 */
public interface EventCleanup {
}
