/*
 * Activity-result callback that passes the outcome of a QR scan screen back to the JavaScript page
 * in the owning fragment's WebView. The requestCode fixed at construction chooses the handling.
 * Code 0 forwards only a scanned code, while any other value also handles close and manual-input
 * results. Nothing happens unless the result code is RESULT_OK (-1) and the WebView is present.
 */
package app.screens;

import android.content.Intent;
import android.webkit.WebView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.net.URLEncoder;

import checks.Preconditions;

public final class QrResultCallback implements ActivityResultCallback {
    public final int requestCode;
    public final WebPageFragment owner;

    public QrResultCallback(WebPageFragment owner, int requestCode) {
        this.requestCode = requestCode;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object result) {
        try {
            int requestCode = this.requestCode;
            ActivityResult activityResult = (ActivityResult) result;
            switch (requestCode) {
                case 0:
                    if (activityResult.getResultCode() == -1) {
                        Intent data = activityResult.getData();
                        String scanned;
                        // A missing intent or a missing extra counts as an empty scan, so the page
                        // still gets a callback with an empty string.
                        if (data == null || (scanned = data.getStringExtra("SCANNED_QR_CODE")) == null) {
                            scanned = "";
                        }
                        // URLEncoder turns spaces into '+', which decodeURIComponent does not
                        // reverse. Replacing '+' with %20 makes the round trip exact: "a b+c"
                        // encodes to a+b%2Bc and is sent as a%20b%2Bc. Percent-encoding also turns
                        // backticks into %60, so the value cannot close the template literal.
                        String encoded = URLEncoder.encode(scanned, "UTF-8");
                        Preconditions.checkExpression("encode(...)", encoded);
                        String replaced = encoded.replace("+", "%20");
                        WebView webView = this.owner.webView;
                        if (webView != null) {
                            webView.evaluateJavascript("window.scanQrCodeCallback(decodeURIComponent(`" + replaced + "`));", null);
                        }
                    }
                    return;
                default:
                    if (activityResult.getResultCode() == -1) {
                        boolean pushedInput = false;
                        Intent data = activityResult.getData();
                        // PUSHED_CLOSE takes precedence over PUSHED_INPUT. With neither flag set,
                        // the result is handled as a scanned code, just as in branch 0.
                        boolean pushedClose = data != null ? data.getBooleanExtra("PUSHED_CLOSE", false) : false;
                        if (data != null) {
                            pushedInput = data.getBooleanExtra("PUSHED_INPUT", false);
                        }
                        WebPageFragment owner = this.owner;
                        if (pushedClose) {
                            WebView webView = owner.webView;
                            if (webView != null) {
                                webView.evaluateJavascript("window.closeQrCodeCallback();", null);
                            }
                        } else if (pushedInput) {
                            WebView webView = owner.webView;
                            if (webView != null) {
                                webView.evaluateJavascript("window.inputCodeCallback();", null);
                            }
                        } else {
                            String scanned;
                            if (data == null || (scanned = data.getStringExtra("SCANNED_QR_CODE")) == null) {
                                scanned = "";
                            }
                            String encoded = URLEncoder.encode(scanned, "UTF-8");
                            Preconditions.checkExpression("encode(...)", encoded);
                            String replaced = encoded.replace("+", "%20");
                            WebView webView = owner.webView;
                            if (webView != null) {
                                webView.evaluateJavascript("window.scanQrCodeCallback(decodeURIComponent(`" + replaced + "`));",
                                        null);
                            }
                        }
                    }
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows the checked UnsupportedEncodingException that URLEncoder.encode declares, without
     * wrapping it and without a throws clause on onActivityResult.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
