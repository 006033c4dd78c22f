package analytics;

/**
 * Stand-in for play-services-measurement's config (its feature check), read through
 * AppController.config by the library leftover app.messaging.CallbackDispatcher session methods.
 */
public class MeasurementConfig {
    public boolean isFeatureEnabled(String appId, Object feature) {
        return false;
    }
}
