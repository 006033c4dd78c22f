package metrics;

/**
 * Stand-in for transport-runtime's ClientMetrics and its Builder, built by the library leftover in app.screens.ActionRunnable (runDatabaseTask 19).
 */
public class MetricsReport {
    public static int version;

    public static class Builder {
        public Object first;
        public Object second;
        public Object third;
        public String name;
    }
}
