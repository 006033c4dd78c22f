package app.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.home.ItemActionListener;
import app.ui.binding.ScanResultBinding;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.melnovel.app.official.activity.QRCodeScannerActivity;

import java.util.List;

import v2.a_2;
import v2.b_2;

/**
 * Serves QRCodeScannerActivity both as the scan result callback and as the listener that sizes
 * footerView.
 */
public final class QrScannerCallback implements ItemActionListener, a_2 {
    public final QRCodeScannerActivity activity;

    public QrScannerCallback(QRCodeScannerActivity qRCodeScannerActivity) {
        this.activity = qRCodeScannerActivity;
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
        // A null text becomes "", so the caller always receives a non-null String with RESULT_OK.
        if (text == null) {
            text = "";
        }
        QRCodeScannerActivity qRCodeScannerActivity = this.activity;
        ScanResultBinding scanResultBinding = qRCodeScannerActivity.binding;
        // A null binding goes through s3.c_2.g and then throws. This must not run before the
        // binding is assigned.
        if (scanResultBinding == null) {
            s3.c_2.g("binding");
            throw null;
        }
        BarcodeView barcodeView = ((DecoratedBarcodeView) scanResultBinding.barcodeView).getBarcodeView();
        // These steps run before setResult and finish. Keep that order.
        barcodeView.I = 1;
        barcodeView.J = null;
        barcodeView.i();
        Intent intent = new Intent();
        intent.putExtra("SCANNED_QR_CODE", text);
        qRCodeScannerActivity.setResult(-1, intent);
        qRCodeScannerActivity.finish();
    }

    /**
     * i becomes footerView's height in pixels and i2 is unused. setLayoutParams must be called
     * again for the change to apply.
     */
    @Override // app.home.ItemActionListener
    public void onItemAction(View view, int i, int i2) {
        s3.c_2.e("v", view);
        QRCodeScannerActivity qRCodeScannerActivity = this.activity;
        ScanResultBinding scanResultBinding = qRCodeScannerActivity.binding;
        if (scanResultBinding == null) {
            s3.c_2.g("binding");
            throw null;
        }
        ViewGroup.LayoutParams layoutParams = scanResultBinding.footerView.getLayoutParams();
        layoutParams.height = i;
        ScanResultBinding scanResultBinding2 = qRCodeScannerActivity.binding;
        if (scanResultBinding2 != null) {
            scanResultBinding2.footerView.setLayoutParams(layoutParams);
        } else {
            s3.c_2.g("binding");
            throw null;
        }
    }
}
