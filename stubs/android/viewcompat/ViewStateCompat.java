package viewcompat;

import java.util.WeakHashMap;

import widget.ContentEditText;

/**
 * Stand-in for androidx.core's ViewCompat.performReceiveContent, called by the library leftover in app.screens.ActionRunnable (commitContent).
 * viewStates: ViewCompat's view-animator map, read by the library leftover app.compat.ActionModeHideListener.
 * registry: ViewCompat's view-animator map, read by the library leftover in app.screens.RecyclerViewTask (default).
 */
public final class ViewStateCompat {
    public static WeakHashMap viewStates;
    public static WeakHashMap registry;

    public static ContentPayload performReceiveContent(ContentEditText view, ContentPayload payload) {
        return payload;
    }
}
