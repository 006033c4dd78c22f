package common;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import viewcompat.ContentBuilder;
import viewcompat.ContentPayload;

/**
 * Stand-in for a firebase-encoders data-encoder lambda (payload) and androidx.core's ContentInfoCompat.BuilderCompat31Impl, both used by the library leftover in app.screens.ActionRunnable (doRequest, commitContent).
 */
public class ActionCallback implements ContentBuilder {
    public Object payload;

    public ActionCallback(ClipData clip, int source) {
    }

    @Override
    public void setLinkUri(Uri uri) {
    }

    @Override
    public void setExtras(Bundle extras) {
    }

    @Override
    public ContentPayload build() {
        return new ContentPayload();
    }
}
