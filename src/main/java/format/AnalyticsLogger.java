package format;

/**
 * Builds a ConstraintSet dimension ratio such as "w,300:600" from a height and a width.
 */
public final class AnalyticsLogger {
    public static String join(int height, int width, String prefix, String separator) {
        return prefix + height + separator + width;
    }
}
