/*
 * Serves the QR scanner screen in two roles. A decoded barcode ends the screen with RESULT_OK and
 * the text in SCANNED_QR_CODE. An item action sets the footer view's height. Both paths throw
 * through Preconditions while the activity's binding is null, so it must be assigned before the
 * scanner or the action source can call in.
 */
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

import checks.Preconditions;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

public final class QrScannerCallback implements ItemActionListener, BarcodeCallback {
    public final QRCodeScannerActivity activity;

    public QrScannerCallback(QRCodeScannerActivity qRCodeScannerActivity) {
        this.activity = qRCodeScannerActivity;
    }

    /**
     * Left empty, so only barcodeResult produces a result.
     */
    @Override // com.journeyapps.barcodescanner.BarcodeCallback
    public void possibleResultPoints(List list) {
    }

    @Override // com.journeyapps.barcodescanner.BarcodeCallback
    public void barcodeResult(BarcodeResult barcodeResult) {
        String text = barcodeResult.getText();
        // Missing text is turned into an empty string, so the extra is never null.
        if (text == null) {
            text = "";
        }
        QRCodeScannerActivity qRCodeScannerActivity = this.activity;
        ScanResultBinding scanResultBinding = qRCodeScannerActivity.binding;
        // A null binding goes through Preconditions and then throws. This must not run before the
        // binding is assigned.
        if (scanResultBinding == null) {
            Preconditions.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        BarcodeView barcodeView = ((DecoratedBarcodeView) scanResultBinding.barcodeView).getBarcodeView();
        // Stopping the decoder before finishing keeps further frames from producing a second
        // result.
        barcodeView.stopDecoding();
        Intent intent = new Intent();
        intent.putExtra("SCANNED_QR_CODE", text);
        // -1 is Activity.RESULT_OK.
        qRCodeScannerActivity.setResult(-1, intent);
        qRCodeScannerActivity.finish();
    }

    @Override // app.home.ItemActionListener
    public void onItemAction(View view, int i, int i2) {
        // i becomes the footer height in pixels and i2 is ignored. For example, i = 80 gives a
        // footer 80 pixels tall.
        Preconditions.checkNotNullParameter("v", view);
        QRCodeScannerActivity qRCodeScannerActivity = this.activity;
        ScanResultBinding scanResultBinding = qRCodeScannerActivity.binding;
        if (scanResultBinding == null) {
            Preconditions.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewGroup.LayoutParams layoutParams = scanResultBinding.footerView.getLayoutParams();
        layoutParams.height = i;
        // The binding is checked once more before the modified params are set back on the footer
        // view.
        ScanResultBinding scanResultBinding2 = qRCodeScannerActivity.binding;
        if (scanResultBinding2 != null) {
            scanResultBinding2.footerView.setLayoutParams(layoutParams);
        } else {
            Preconditions.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
