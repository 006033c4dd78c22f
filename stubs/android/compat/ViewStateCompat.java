package compat;

import java.util.WeakHashMap;

/**
 * Stand-in for androidx.core's ViewCompat internal static WeakHashMap, read (dead read) by the
 * library copy chip.accessibility.ChipAccessibilityHelper; viewStates the same map, read (dead
 * read) by the library leftover app.messaging.CallbackDispatcher.perform.
 */
public final class ViewStateCompat {
    public static WeakHashMap viewMap;
    public static WeakHashMap viewStates;
}
