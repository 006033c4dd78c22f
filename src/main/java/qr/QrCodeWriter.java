package qr;

import android.content.Context;
import android.content.Intent;

import com.melnovel.app.official.activity.WebViewActivity;

/**
 * Intent helper of the web view screen.
 */
public final class QrCodeWriter {
    /**
     * Opens url in WebViewActivity with the extras it reads; the title is left to the page.
     */
    public static Intent createWebViewIntent(Context context, String url, boolean needToken, boolean hideBackButton) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("WebUrl", url);
        intent.putExtra("NeedToken", needToken);
        intent.putExtra("Title", (String) null);
        intent.putExtra("HideBackButton", hideBackButton);
        return intent;
    }
}
