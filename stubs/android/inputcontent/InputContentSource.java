package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Stand-in for androidx.core's InputContentInfoCompat, read by the library leftover in app.screens.ActionRunnable (commitContent).
 */
public class InputContentSource {
    public void requestPermission() {
    }

    public Object unwrap() {
        return null;
    }

    public ClipDescription getDescription() {
        return new ClipDescription("", new String[0]);
    }

    public Uri getContentUri() {
        return Uri.EMPTY;
    }

    public Uri getLinkUri() {
        return null;
    }
}
