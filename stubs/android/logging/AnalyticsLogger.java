package logging;

/**
 * Stand-in for the string concatenation outline that the library copy app.priority.PriorityMapping
 * calls.
 */
public final class AnalyticsLogger {
    private AnalyticsLogger() {
    }

    public static String concat(String text, int value) {
        return text + value;
    }
}
