package transport;

import priority.Priority;

/**
 * Stand-in for transport-runtime's TransportContext and its Builder, read and built by the library leftover in app.screens.ActionWrapper (attachEventMetadata).
 */
public class PriorityRequest {
    public String backendName;
    public byte[] extras;
    public Priority priority;

    public static Builder builder() {
        return null;
    }

    public static class Builder {
        public byte[] second;
        public Priority third;

        public void setBackendName(String backendName) {
        }

        public PriorityRequest build() {
            return null;
        }
    }
}
