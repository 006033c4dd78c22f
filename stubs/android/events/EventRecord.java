package events;

import transport.EventPayload;
import transport.PriorityRequest;

/**
 * Stand-in for transport-runtime's PersistedEvent, loaded and rebuilt by the library leftover in app.screens.ActionWrapper (attachEventMetadata).
 */
public class EventRecord {
    public long id;
    public PriorityRequest backend;
    public EventPayload event;

    public EventRecord(long id, PriorityRequest backend, EventPayload event) {
    }
}
