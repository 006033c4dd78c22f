package views;

import java.util.Locale;

/**
 * Amounts and counts as the screens show them: digits grouped by three ("12,345").
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static String formatNumber(int value) {
        return String.format(Locale.JAPAN, "%,d", value);
    }
}
