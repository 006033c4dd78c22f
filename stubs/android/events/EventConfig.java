package events;

/**
 * Stand-in for transport-runtime's EventStoreConfig, read by the library leftover in app.screens.ActionWrapper (attachEventMetadata).
 */
public class EventConfig {
    public int loadBatchSize;
}
