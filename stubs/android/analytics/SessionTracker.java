package analytics;

/**
 * Stand-in for play-services-measurement's session tracker (its reset), reached through
 * AppController.getTracker by the library leftover app.messaging.CallbackDispatcher.maybeStartSession.
 */
public class SessionTracker {
    public void reset() {
    }
}
