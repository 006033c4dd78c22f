package app.fcm;

import android.os.Bundle;

/**
 * Stand-in for firebase-measurement-connector's AnalyticsConnector (its logEvent), implemented
 * by the library copy app.fcm.FcmEventForwarder.
 */
public interface EventLogger {
    void logEvent(String eventName, Bundle params);
}
