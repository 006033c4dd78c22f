package analytics;

import java.util.Collection;
import java.util.Collections;

/**
 * Stand-in for firebase-measurement-connector's event filter lists (blocked parameters, events
 * and origins), read by the library copy app.fcm.FcmEventForwarder. Nothing is blocked here.
 */
public final class EventFilters {
    public static final Collection<String> blockedParams = Collections.emptyList();
    public static final Collection<String> blockedEvents = Collections.emptyList();
    public static final Collection<String> blockedOrigins = Collections.emptyList();

    private EventFilters() {
    }
}
