package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import checks.Preconditions;

/**
 * The screens' analytics log: one event with one string parameter (e.g. screen_view with
 * screen_name).
 */
public final class AnalyticsLogger {
    private AnalyticsLogger() {
    }

    public static void logEvent(FirebaseAnalytics analytics, String expression, String key, String value, String event) {
        Preconditions.checkNotNullExpressionValue(expression, analytics);
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        analytics.logEvent(event, bundle);
    }

    // The tag FragmentStateAdapter gives the fragment of a page ("f" + index).
    public static String buildTag(String prefix, int index) {
        return prefix + index;
    }
}
