package analytics;

import component.BaseComponent;

/**
 * Stand-in for play-services-measurement's session manager component (its worker-thread and
 * started checks), the target of the library leftover app.messaging.CallbackDispatcher session
 * methods.
 */
public class ServiceContext extends BaseComponent {
    public void checkOnWorkerThread() {
    }

    public void checkStarted() {
    }
}
