package cct;

/**
 * Stand-in for transport-runtime's Logging helper (tag, d), called by the library leftover in app.screens.ActionRunnable (doRequest).
 */
public final class FragmentUtils {
    public static String tag(String name) {
        return "TRuntime." + name;
    }

    public static void debug(String name, String format, Object arg) {
    }
}
