package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import java.util.Locale;

/**
 * Amounts and counts as the screens show them: digits grouped by three ("12,345"); and the child
 * view lookups of the bindings, under each name the callers use (null when the id is missing).
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static String formatNumber(int value) {
        return String.format(Locale.JAPAN, "%,d", value);
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View requireViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findOptionalViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findChild(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
