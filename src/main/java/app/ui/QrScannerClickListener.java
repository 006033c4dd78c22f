/*
 * Click listener for the QR scanner screen, with mode fixed at construction. Modes 0 and 1 both
 * finish with result code 0, which is Activity.RESULT_CANCELED, and no data. Any other mode keeps
 * the screen open.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melnovel.app.official.activity.QRCodeScannerActivity;

public final class QrScannerClickListener implements View.OnClickListener {
    public final int mode;
    public final QRCodeScannerActivity activity;

    public QrScannerClickListener(QRCodeScannerActivity qRCodeScannerActivity, int i) {
        this.mode = i;
        this.activity = qRCodeScannerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        QRCodeScannerActivity qRCodeScannerActivity = this.activity;
        switch (this.mode) {
            case 0:
                int companion = QRCodeScannerActivity.INSTANCE;
                // No intent is attached, unlike the input reader's close buttons, so the caller
                // sees only a cancellation.
                qRCodeScannerActivity.setResult(0);
                qRCodeScannerActivity.finish();
                return;
            case 1:
                int companion2 = QRCodeScannerActivity.INSTANCE;
                qRCodeScannerActivity.setResult(0);
                qRCodeScannerActivity.finish();
                return;
            default:
                // Opens the app's system settings page.
                int companion3 = QRCodeScannerActivity.INSTANCE;
                // Building the URI from this app's package name makes the system show this app's
                // details page.
                Uri uriParse = Uri.parse("package:" + qRCodeScannerActivity.getPackageName());
                qRCodeScannerActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uriParse));
                return;
        }
    }
}
