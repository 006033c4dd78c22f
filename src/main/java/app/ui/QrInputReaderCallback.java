package app.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.home.ItemActionListener;
import app.ui.binding.AchievementBinding;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.melnovel.app.official.activity.QRCodeInputReaderActivity;

import java.util.List;

import v2.a_2;
import v2.b_2;

/**
 * Serves QRCodeInputReaderActivity both as the scan result callback and as the listener that sizes
 * progressView.
 */
public final class QrInputReaderCallback implements ItemActionListener, a_2 {
    public final QRCodeInputReaderActivity activity;

    public QrInputReaderCallback(QRCodeInputReaderActivity qRCodeInputReaderActivity) {
        this.activity = qRCodeInputReaderActivity;
    }

    /**
     * Left empty, so only j produces a result.
     */
    @Override // v2.a_2
    public void c(List list) {
    }

    @Override // v2.a_2
    public void j(b_2 barcodeResult) {
        String text = barcodeResult.a.a;
        // A null text becomes "", so SCANNED_QR_CODE is always a non-null String, possibly empty.
        if (text == null) {
            text = "";
        }
        QRCodeInputReaderActivity qRCodeInputReaderActivity = this.activity;
        AchievementBinding achievementBinding = qRCodeInputReaderActivity.binding;
        // A null binding goes through s3.c_2.g and then throws. This must not run before the
        // binding is assigned.
        if (achievementBinding == null) {
            s3.c_2.g("binding");
            throw null;
        }
        BarcodeView barcodeView = ((DecoratedBarcodeView) achievementBinding.barcodeView).getBarcodeView();
        // These steps run before setResult and finish. Keep that order.
        barcodeView.I = 1;
        barcodeView.J = null;
        barcodeView.i();
        Intent intent = new Intent();
        intent.putExtra("SCANNED_QR_CODE", text);
        qRCodeInputReaderActivity.setResult(-1, intent);
        qRCodeInputReaderActivity.finish();
    }

    /**
     * i becomes progressView's height in pixels and i2 is unused. setLayoutParams must be called
     * again for the new height to apply.
     */
    @Override // app.home.ItemActionListener
    public void onItemAction(View view, int i, int i2) {
        s3.c_2.e("v", view);
        QRCodeInputReaderActivity qRCodeInputReaderActivity = this.activity;
        AchievementBinding achievementBinding = qRCodeInputReaderActivity.binding;
        if (achievementBinding == null) {
            s3.c_2.g("binding");
            throw null;
        }
        ViewGroup.LayoutParams layoutParams = achievementBinding.progressView.getLayoutParams();
        layoutParams.height = i;
        AchievementBinding achievementBinding2 = qRCodeInputReaderActivity.binding;
        if (achievementBinding2 != null) {
            achievementBinding2.progressView.setLayoutParams(layoutParams);
        } else {
            s3.c_2.g("binding");
            throw null;
        }
    }
}
