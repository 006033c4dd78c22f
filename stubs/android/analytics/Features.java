package analytics;

/**
 * Stand-in for play-services-measurement's feature flags (the session ones), read by the library
 * leftover app.messaging.CallbackDispatcher session methods.
 */
public final class Features {
    public static Object SESSION_RESET;
    public static Object SESSION_BACKGROUND;
    public static Object SESSION_EXTRA;
}
