package checks;

/**
 * Stand-in for play-services-basement's Preconditions.checkState, called by the library leftover in app.screens.ActionRunnable (extractToken).
 */
public final class NullChecks {
    public static void checkState(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}
