/*
 * Hosts a camera screen that continuously decodes QR codes only, with what it shows depending on
 * the camera permission. onCreate inflates the layout, checks each required child through
 * requireView, wraps them in a ScanResultBinding, starts continuous decoding into a
 * QrScannerCallback, and hides the scanner and message views. onStart either finds the permission
 * already held or requests it under code 100. Both that check and onRequestPermissionsResult end
 * in updateScannerVisibility, which shows either the scanner views or the message views. onResume
 * and onPause start and stop the scanner view in step with the activity.
 */
package com.melnovel.app.official.activity;

import app.screens.ActionRunnable;

import app.screens.GlobalLayoutTask;

import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import views.ViewUtils;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.melnovel.app.official.view.CustomFontButton;
import com.melnovel.app.official.view.CustomFontTextView;
import com.melnovel.app.official.view.QRCodeCaptureFrameView;

import app.ui.QrScannerCallback;
import app.ui.QrScannerClickListener;
import app.ui.binding.ScanResultBinding;

import com.google.zxing.BarcodeFormat;

import kotlin.collections.CollectionsKt;

@SuppressWarnings("ALL")
public final class QRCodeScannerActivity extends FragmentActivity {
    /** Read by QrScannerClickListener before it acts on this screen (class initialisation). */
    public static int INSTANCE;
    /**
     * Assigned in onCreate and read by every other method here, which the activity lifecycle only
     * calls after onCreate has returned.
     */
    public ScanResultBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent, so the views only join the window through setContentView
        // below; the root must be a ConstraintLayout for the cast a few lines down.
        View view = getLayoutInflater().inflate(2131492896, null, false);
        CustomFontButton primaryButton = (CustomFontButton) requireView(view, 2131296829);
        QRCodeCaptureFrameView captureFrame = (QRCodeCaptureFrameView) requireView(view, 2131296830);
        // Guideline, only checked for presence
        requireView(view, 2131296831);
        ImageButton closeButton = (ImageButton) requireView(view, 2131296832);
        CustomFontTextView primaryText = (CustomFontTextView) requireView(view, 2131296833);
        CustomFontTextView secondaryText = (CustomFontTextView) requireView(view, 2131296835);
        // The same root view fills two of the binding's constructor slots.
        ConstraintLayout layout = (ConstraintLayout) view;
        DecoratedBarcodeView scannerView = (DecoratedBarcodeView) requireView(view, 2131296837);
        CustomFontButton secondaryButton = (CustomFontButton) requireView(view, 2131296838);
        View extraView = requireView(view, 2131296839);
        binding = new ScanResultBinding(layout, primaryButton, captureFrame, closeButton, primaryText,
                secondaryText, layout, scannerView, secondaryButton, extraView);
        setContentView(layout);

        ConstraintLayout root = (ConstraintLayout) binding.rootLayout;
        QrScannerCallback insetsCallback = new QrScannerCallback(this);
        // The insets listener exists only on API 35 and newer; requestApplyInsets makes the system
        // dispatch insets again, so the listener applies them at once instead of waiting for the
        // next insets change.
        if (Build.VERSION.SDK_INT >= 35) {
            ActionRunnable insetsListener = new ActionRunnable(17, insetsCallback);
            ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
            root.requestApplyInsets();
        }

        // Set click listeners
        final int NO_FLAGS = 0;
        // All three listeners share one class and differ only by the integer passed in: 0, 1 and
        // 2.
        binding.backButton.setOnClickListener(new QrScannerClickListener(this, NO_FLAGS));
        binding.ctaButton.setOnClickListener(new QrScannerClickListener(this, 1));
        binding.messageText.setOnClickListener(new QrScannerClickListener(this, 2));

        // Underline buttons
        binding.messageText.setPaintFlags(
                binding.messageText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        ((TextView) binding.ctaButton).setPaintFlags(
                ((TextView) binding.ctaButton).getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Hide the viewfinder's laser line (its alpha table was set to a single 0)
        ((DecoratedBarcodeView) binding.barcodeView).getViewFinder().setLaserVisibility(false);

        // Decode QR codes only
        ((DecoratedBarcodeView) binding.barcodeView).getBarcodeView()
                .setDecoderFactory(new DefaultDecoderFactory(CollectionsKt.listOf(BarcodeFormat.QR_CODE)));

        // Set callback for barcode result
        BarcodeView barcodeView = ((DecoratedBarcodeView) binding.barcodeView).getBarcodeView();
        QrScannerCallback qrScannerCallback = new QrScannerCallback(this);
        // Continuous mode keeps passing each decoded code to the callback instead of stopping
        // after the first, and decoding only runs while the scanner view is resumed.
        barcodeView.decodeContinuous(qrScannerCallback);

        // Hide scanner view elements initially
        binding.scanFrame.setVisibility(View.INVISIBLE);
        // These stay hidden until updateScannerVisibility runs from onStart or from the permission
        // result, so neither group appears before the permission state is known.
        binding.titleText.setVisibility(View.INVISIBLE);
        binding.ctaButton.setVisibility(View.INVISIBLE);
        binding.subtitleText.setVisibility(View.INVISIBLE);
        binding.messageText.setVisibility(View.INVISIBLE);

        // Run a callback once the view tree has been laid out
        GlobalLayoutTask animator = new GlobalLayoutTask(7, this);
        // Added only after every view has been configured, so the task sees the initial hidden
        // state once the first layout pass finishes.
        binding.contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(animator);
    }

    /**
     * Pausing the scanner view releases the camera while the screen is in the background; the
     * resume call in onResume reopens it, so the two calls must stay paired.
     */
    @Override
    public final void onPause() {
        super.onPause();
        ((DecoratedBarcodeView) binding.barcodeView).pause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request that onStart sends with code 100 is handled. An empty
        // grantResults, which Android returns when the request is interrupted, counts as a denial.
        if (requestCode == 100) {
            Integer firstResult = grantResults.length == 0 ? null : grantResults[0];
            // Example: [0] shows the scanner views, while [] or any non-zero first entry shows the
            // message views.
            if (firstResult == null || firstResult != 0) {
                updateScannerVisibility(false);
            } else {
                updateScannerVisibility(true);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((DecoratedBarcodeView) binding.barcodeView).resume();
    }

    /**
     * Runs on every start, so coming back to the screen checks the permission again and refreshes
     * which group is visible.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (Build.VERSION.SDK_INT >= 35) {
            final Window window = getWindow();
            WindowInsetsController insetsController = window.getInsetsController();
            if (insetsController != null) {
                // Dark status-bar icons, as the QR input reader sets while its scanner shows.
                insetsController.setSystemBarsAppearance(8, 8);
            }
        }
        // A result of 0 means the permission is held, so the scanner views show at once; otherwise
        // the answer arrives later in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0) {
            updateScannerVisibility(true);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 100);
        }
    }

    /**
     * Shows exactly one of two groups. With granted true, the frame, title and call-to-action get
     * 0 (visible) and the subtitle and message get 4 (invisible); false swaps the two values.
     * Using invisible rather than gone keeps each view's space, so the constraints do not shift.
     */
    public final void updateScannerVisibility(boolean granted) {
        int setVisibilityEnabled = granted ? 0 : 4;
        int setVisibilityDisabled = !granted ? 0 : 4;
        binding.scanFrame.setVisibility(setVisibilityEnabled);
        binding.titleText.setVisibility(setVisibilityEnabled);
        binding.ctaButton.setVisibility(setVisibilityEnabled);
        binding.subtitleText.setVisibility(setVisibilityDisabled);
        binding.messageText.setVisibility(setVisibilityDisabled);
    }

    // Looks up a required child view and fails with its resource name when it is missing
    private static View requireView(View root, int id) {
        View found = ViewUtils.findChildViewById(root, id);
        if (found == null) {
            // getResourceName turns the id into its full resource name so the crash message says
            // which view is missing; it throws on its own if the resources do not know the id.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return found;
    }
}
