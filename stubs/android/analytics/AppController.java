package analytics;

import android.content.Context;

/**
 * Stand-in for play-services-measurement's controller (its clock), read by the library leftover
 * CallbackDispatcher.onEvent; its session state, logger, config, client and checks are used by
 * the library leftover CallbackDispatcher session methods (checkForegroundSession, log,
 * maybeStartSession, startSession, getLogger).
 */
public class AppController {
    public Object clock;
    public SessionState sessionState;
    public Logger logger;
    public MeasurementConfig config;
    public MeasurementClient client;

    public static AppController getInstance(Context context, Object params, Long time) {
        return null;
    }

    public static void checkInitialized(SessionState sessionState) {
    }

    public static void checkLogger(Logger logger) {
    }

    public static void checkClient(MeasurementClient client) {
    }

    public boolean isEnabled() {
        return false;
    }

    public SessionTracker getTracker() {
        return null;
    }
}
