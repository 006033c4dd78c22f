package scheduling;

import transport.TransportTarget;

/**
 * Stand-in for transport-runtime's WorkInitializer, read by the library leftover in app.screens.ActionRunnable (runDatabaseTask).
 */
public class RescheduleTask {
    public Object store;
    public Scheduler scheduler;

    public interface Scheduler {
        void schedule(TransportTarget target, int attempt, boolean force);
    }
}
