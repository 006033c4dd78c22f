package analytics;

import android.os.Bundle;

/**
 * Stand-in for play-services-measurement's client (its host and internal event log), used by the
 * library leftover CallbackDispatcher.onEvent.
 */
public class MeasurementClient {
    public Object host;

    public void logInternal(String origin, String name, Bundle params, boolean a, boolean b, long time) {
    }
}
