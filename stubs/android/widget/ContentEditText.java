package widget;

/**
 * Stand-in for the commit-content target view of androidx.core's InputConnectionCompat, cast to by the library leftover in app.screens.ActionRunnable (commitContent).
 */
public class ContentEditText {
}
