package support;

/**
 * Stand-in for firebase-messaging's TopicsSubscriber (store = its TopicsStore, peek() =
 * getNextTopicOperation, syncing = syncScheduledOrRunning, sync = syncWithDelaySecondsInternal),
 * used by the library leftover in app.screens.ActionRunnable (onEvent, kind 11).
 */
public class TopicSyncer {
    public Store store;
    public boolean syncing;

    public static class Store {
        public Object peek() {
            return null;
        }
    }

    public void sync(long delaySeconds) {
    }
}
