package analytics;

import android.os.Bundle;

/**
 * Stand-in for play-services-measurement's client (its host and internal event log), used by the
 * library leftover CallbackDispatcher.onEvent; setProperty and logEvent by its session methods.
 */
public class MeasurementClient {
    public Object host;

    public void logInternal(String origin, String name, Bundle params, boolean a, boolean b, long time) {
    }

    public void setProperty(long time, Object value, String origin, String name) {
    }

    public void logEvent(long time, Bundle params, String origin, String name) {
    }
}
