package logging;

/**
 * Stand-in for play-services-measurement's log channel (one level of its logger), used by the
 * library leftover app.messaging.CallbackDispatcher (log, session manager).
 */
public class LogChannel {
    public void log(String message) {
    }

    public void logWithArg(String message, Object arg) {
    }

    public void logWithTwoArgs(Object arg1, Object arg2, String message) {
    }

    public void logWithThreeArgs(String message, Object arg1, Object arg2, Object arg3) {
    }
}
