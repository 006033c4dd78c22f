package viewcompat;

/**
 * Stand-in for androidx.core's ContentInfoCompat, built by the library leftover in app.screens.ActionRunnable (commitContent).
 */
public class ContentPayload {
}
