package events;

/**
 * Stand-in for transport-runtime's SQLiteEventStore.Function, implemented by the library leftover in app.screens.ActionWrapper (attachEventMetadata).
 */
public interface EventMapper {
    Object attachEventMetadata(Object input);
}
