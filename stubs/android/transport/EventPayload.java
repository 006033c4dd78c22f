package transport;

import compat.ButtonsBinding;

/**
 * Stand-in for transport-runtime's EventInternal, rebuilt by the library leftover in app.screens.ActionWrapper (attachEventMetadata).
 */
public class EventPayload {
    public ButtonsBinding toBuilder() {
        return null;
    }
}
