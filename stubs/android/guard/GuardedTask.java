package guard;

/**
 * Stand-in for transport-runtime's SynchronizationGuard.CriticalSection, implemented by the library leftover in app.screens.ActionRunnable (runDatabaseTask).
 */
public interface GuardedTask {
    Object runDatabaseTask();
}
