package analytics;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for play-services-measurement's stored session values (start-new-session flag, session
 * start time, session extra) and its timeout check, used by the library leftover
 * app.messaging.CallbackDispatcher session methods.
 */
public class SessionState {
    public AtomicBoolean startNewSession;
    public AtomicLong sessionStartTime;
    public AtomicReference<String> sessionExtra;

    public boolean isSessionTimedOut(long time) {
        return false;
    }
}
