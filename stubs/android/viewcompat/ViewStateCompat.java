package viewcompat;

import widget.ContentEditText;

/**
 * Stand-in for androidx.core's ViewCompat.performReceiveContent, called by the library leftover in app.screens.ActionRunnable (commitContent).
 */
public final class ViewStateCompat {
    public static ContentPayload performReceiveContent(ContentEditText view, ContentPayload payload) {
        return payload;
    }
}
