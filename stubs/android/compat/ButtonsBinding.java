package compat;

import transport.EventPayload;

/**
 * Stand-in for transport-runtime's EventInternal.Builder, which the library leftover in
 * app.screens.ActionWrapper (attachEventMetadata) fills with an event's metadata.
 */
public class ButtonsBinding {
    public void addMetadata(String key, String value) {
    }

    public EventPayload build() {
        return null;
    }
}
