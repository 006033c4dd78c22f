package viewcompat;

import android.net.Uri;
import android.os.Bundle;

/**
 * Stand-in for androidx.core's ContentInfoCompat.Builder, used by the library leftover in app.screens.ActionRunnable (commitContent).
 */
public interface ContentBuilder {
    void setLinkUri(Uri uri);

    void setExtras(Bundle extras);

    ContentPayload build();
}
