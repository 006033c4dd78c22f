/*
 * Click listener for the QR input reader screen, whose behaviour is fixed by mode at construction.
 * Modes 0 and 1 finish with RESULT_OK and a PUSHED_CLOSE extra, and mode 2 finishes with RESULT_OK
 * and PUSHED_INPUT. Any other value, such as 3, leaves the screen open.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melnovel.app.official.activity.QRCodeInputReaderActivity;

public final class QrReaderClickListener implements View.OnClickListener {
    /**
     * Any int is accepted. Values outside 0 to 2 fall through to the default branch.
     */
    public final int mode;
    public final QRCodeInputReaderActivity activity;

    public QrReaderClickListener(QRCodeInputReaderActivity qRCodeInputReaderActivity, int i) {
        this.mode = i;
        this.activity = qRCodeInputReaderActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        QRCodeInputReaderActivity qRCodeInputReaderActivity = this.activity;
        switch (this.mode) {
            case 0:
                int companion = QRCodeInputReaderActivity.INSTANCE;
                Intent intent = new Intent();
                intent.putExtra("PUSHED_CLOSE", true);
                // The result code is -1 in all three finishing cases, so the caller tells the
                // buttons apart only by which boolean extra is present.
                qRCodeInputReaderActivity.setResult(-1, intent);
                qRCodeInputReaderActivity.finish();
                return;
            case 1:
                int companion2 = QRCodeInputReaderActivity.INSTANCE;
                Intent intent2 = new Intent();
                intent2.putExtra("PUSHED_CLOSE", true);
                qRCodeInputReaderActivity.setResult(-1, intent2);
                qRCodeInputReaderActivity.finish();
                return;
            case 2:
                int companion3 = QRCodeInputReaderActivity.INSTANCE;
                Intent intent3 = new Intent();
                intent3.putExtra("PUSHED_INPUT", true);
                qRCodeInputReaderActivity.setResult(-1, intent3);
                qRCodeInputReaderActivity.finish();
                return;
            default:
                // Opens the app's system settings page.
                int companion4 = QRCodeInputReaderActivity.INSTANCE;
                // The package: URI names this app, so the details page opens for it.
                Uri uriParse = Uri.parse("package:" + qRCodeInputReaderActivity.getPackageName());
                qRCodeInputReaderActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uriParse));
                return;
        }
    }
}
