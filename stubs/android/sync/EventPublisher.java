package sync;

/**
 * Stand-in for transport-runtime's SynchronizationGuard.CriticalSection, implemented by the library leftover in app.screens.ActionWrapper (runTask).
 */
public interface EventPublisher {
    Object runTask();
}
