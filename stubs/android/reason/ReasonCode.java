package reason;

/**
 * Stand-in for transport-runtime's LogEventDropped.Reason, passed by the library leftover in app.screens.ActionWrapper (runTask).
 */
public enum ReasonCode {
    INVALID_PAYLOD
}
