package common;

/**
 * Stand-in for play-services-basement's Preconditions.checkNotNull, called by the library copy
 * app.fcm.FcmEventForwarder.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
    }
}
