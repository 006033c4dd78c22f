/*
 * Serves the QR input reader screen in two roles. As the barcode callback, it returns the decoded
 * text to the caller and closes the screen. As an item action listener, it resizes the progress
 * view. Both paths read the activity's binding and throw through Preconditions while it is null,
 * so the binding must be assigned before scanning starts or actions arrive.
 */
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

import checks.Preconditions;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

public final class QrInputReaderCallback implements ItemActionListener, BarcodeCallback {
    public final QRCodeInputReaderActivity activity;

    public QrInputReaderCallback(QRCodeInputReaderActivity qRCodeInputReaderActivity) {
        this.activity = qRCodeInputReaderActivity;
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
        // A result without text is returned as an empty string, so the caller always gets a
        // non-null SCANNED_QR_CODE extra.
        if (text == null) {
            text = "";
        }
        QRCodeInputReaderActivity qRCodeInputReaderActivity = this.activity;
        AchievementBinding achievementBinding = qRCodeInputReaderActivity.binding;
        // A null binding goes through Preconditions and then throws. This must not run before the
        // binding is assigned.
        if (achievementBinding == null) {
            Preconditions.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        BarcodeView barcodeView = ((DecoratedBarcodeView) achievementBinding.barcodeView).getBarcodeView();
        // Decoding stops first, so later frames do not call barcodeResult again while the activity
        // closes.
        barcodeView.stopDecoding();
        Intent intent = new Intent();
        intent.putExtra("SCANNED_QR_CODE", text);
        // -1 is Activity.RESULT_OK.
        qRCodeInputReaderActivity.setResult(-1, intent);
        qRCodeInputReaderActivity.finish();
    }

    @Override // app.home.ItemActionListener
    public void onItemAction(View view, int i, int i2) {
        // Only i is used, as the new height in pixels, and i2 is ignored. For example, i = 120
        // sets the progress view to 120 pixels tall.
        Preconditions.checkNotNullParameter("v", view);
        QRCodeInputReaderActivity qRCodeInputReaderActivity = this.activity;
        AchievementBinding achievementBinding = qRCodeInputReaderActivity.binding;
        if (achievementBinding == null) {
            Preconditions.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewGroup.LayoutParams layoutParams = achievementBinding.progressView.getLayoutParams();
        layoutParams.height = i;
        // The binding is read and null-checked again before the changed params are applied.
        AchievementBinding achievementBinding2 = qRCodeInputReaderActivity.binding;
        if (achievementBinding2 != null) {
            achievementBinding2.progressView.setLayoutParams(layoutParams);
        } else {
            Preconditions.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
