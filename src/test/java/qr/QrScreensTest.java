/*
 * Exercises the QR scanner and the QR code input reader under Robolectric with no camera. Each
 * test opens an activity with the camera permission granted or denied, then checks which views are
 * shown, answers the permission request by hand, clicks buttons, or feeds in a decoded code and
 * reads the result the activity returns. Decoded codes come from encoding text with zxing and
 * reading it back, and reach the BarcodeView through its private result callback. One test checks
 * the square decoding window derived from the content width.
 */
package qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.melnovel.app.official.R;
import com.melnovel.app.official.activity.QRCodeInputReaderActivity;
import com.melnovel.app.official.activity.QRCodeScannerActivity;
import com.melnovel.app.official.view.QRCodeCaptureFrameView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The QR scanner, the QR code input reader and their capture frame. */
@RunWith(RobolectricTestRunner.class)
public class QrScreensTest {

    /**
     * The permission is set on the application before the activity is built, so it is in place
     * when the activity is created and resumed; the passed intent gets its component set to the
     * requested type, and the looper is idled so work posted during setup has run.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent, boolean cameraGranted) {
        Application app = RuntimeEnvironment.getApplication();
        if (cameraGranted) shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        else shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        T activity = Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A QR code encoded and read back with zxing core, as the camera's decoder thread reads it. */
    static BarcodeResult decodedQr(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        // Each set bit of the 200 by 200 matrix becomes opaque black and each clear bit opaque
        // white, stored row by row at index y * 200 + x.
        for (int y = 0; y < 200; y++)
            for (int x = 0; x < 200; x++) pixels[y * 200 + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
        // If the reader cannot find the code it throws, so a bad encoding fails the test here
        // rather than later inside the activity.
        Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(200, 200, pixels))));
        // There is no camera frame, so the source data passed to BarcodeResult is null.
        return new BarcodeResult(result, null);
    }

    /** Hands a decoded result to the BarcodeView the way its decoder thread does: a zxing_decode_succeeded message. */
    static void deliver(Activity activity, BarcodeResult result) throws Exception {
        BarcodeView barcodeView = ((DecoratedBarcodeView) activity.findViewById(R.id.qr_barcode_view)).getBarcodeView();
        // resultCallback is private in BarcodeView, so it is read by reflection; if the library
        // renames it, getDeclaredField throws NoSuchFieldException and every test that uses
        // deliver errors.
        Field field = BarcodeView.class.getDeclaredField("resultCallback");
        field.setAccessible(true);
        // handleMessage is called directly on the test thread, so the activity's callback has run
        // by the time deliver returns, which is why the tests read the result without idling.
        Message message = Message.obtain(null, R.id.zxing_decode_succeeded, result);
        ((Handler.Callback) field.get(barcodeView)).handleMessage(message);
    }

    /**
     * Throws NullPointerException if the id is not in the activity's layout, which fails the test.
     */
    static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void scannerWithCameraShowsTheFrameAndReturnsTheScannedValue() throws Exception {
        QRCodeScannerActivity activity = open(QRCodeScannerActivity.class, new Intent(), true);
        assertEquals(View.VISIBLE, visibility(activity, R.id.qr_capture_frame));
        assertEquals(View.VISIBLE, visibility(activity, R.id.qr_scan_hint));
        assertEquals(View.VISIBLE, visibility(activity, R.id.qr_action_button));
        // With the camera granted, the permission text and settings button are INVISIBLE, not
        // GONE, so they keep their layout space.
        assertEquals(View.INVISIBLE, visibility(activity, R.id.qr_permission_text));
        assertEquals(View.INVISIBLE, visibility(activity, R.id.qr_settings_button));

        deliver(activity, decodedQr("https://app.member-mall.example/shop/7"));
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("https://app.member-mall.example/shop/7", shadow.getResultIntent().getStringExtra("SCANNED_QR_CODE"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scannerAsksForTheCameraAndOnRefusalOffersTheSettings() {
        QRCodeScannerActivity activity = open(QRCodeScannerActivity.class, new Intent(), false);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Denied at open, the scanner requests the camera itself with request code 100; the test
        // answers by calling onRequestPermissionsResult directly.
        assertEquals(100, request.requestCode);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);

        activity.onRequestPermissionsResult(100, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(View.INVISIBLE, visibility(activity, R.id.qr_capture_frame));
        assertEquals(View.VISIBLE, visibility(activity, R.id.qr_permission_text));
        assertEquals(View.VISIBLE, visibility(activity, R.id.qr_settings_button));

        activity.findViewById(R.id.qr_settings_button).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        // The settings button opens this app's details page in system settings through a package:
        // URI built from the activity's package name, and the scanner does not finish.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        assertFalse(activity.isFinishing());

        // A later grant on the same activity brings the capture frame back, so the result handler
        // works in both directions.
        activity.onRequestPermissionsResult(100, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(View.VISIBLE, visibility(activity, R.id.qr_capture_frame));
    }

    @Test
    public void scannerCloseAndActionButtonsCancel() {
        // A fresh activity is opened for each button, since each click finishes the one it was on;
        // both buttons cancel with no result intent.
        for (int button : new int[] {R.id.qr_close_button, R.id.qr_action_button}) {
            QRCodeScannerActivity activity = open(QRCodeScannerActivity.class, new Intent(), true);
            activity.findViewById(button).performClick();
            assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
            assertNull(shadowOf(activity).getResultIntent());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void captureFrameSizesTheDecodingWindowToEightyPercentOfTheWidth() {
        QRCodeScannerActivity activity = open(QRCodeScannerActivity.class, new Intent(), true);
        View root = activity.findViewById(R.id.qr_barcode_view).getRootView();
        View content = (View) activity.findViewById(R.id.qr_barcode_view).getParent();
        assertTrue(root.getWidth() > 0);
        DecoratedBarcodeView scanner = activity.findViewById(R.id.qr_barcode_view);
        // The expected side is 80% of the content view's width, truncated by the int cast: 1080
        // gives 864, while 1079 gives 863.2 and so 863.
        int side = (int) (content.getWidth() * 0.8f);
        // Width and height both equal that side, so the decoding window is a square.
        assertEquals(side, scanner.getBarcodeView().getFramingRectSize().width);
        assertEquals(side, scanner.getBarcodeView().getFramingRectSize().height);
        assertFalse(laserVisible(scanner));

        QRCodeCaptureFrameView frame = activity.findViewById(R.id.qr_capture_frame);
        // The frame spans the whole content width; drawing it onto an ARGB_8888 bitmap of its own
        // size runs its drawing code, and the test only checks that this does not throw.
        assertEquals(content.getWidth(), frame.getWidth());
        frame.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                frame.getWidth(), frame.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
    }

    static boolean laserVisible(DecoratedBarcodeView scanner) {
        try {
            // laserVisibility is private to ViewfinderView, so it is read by reflection; a missing
            // field or denied access is rethrown as AssertionError so callers need not declare a
            // checked exception.
            Field f = com.journeyapps.barcodescanner.ViewfinderView.class.getDeclaredField("laserVisibility");
            f.setAccessible(true);
            return f.getBoolean(scanner.getViewFinder());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void readerWithAnAmountShowsTheAmountPanel() throws Exception {
        QRCodeInputReaderActivity activity = open(QRCodeInputReaderActivity.class, new Intent().putExtra("Amount", 12500), true);
        assertEquals(View.VISIBLE, visibility(activity, R.id.qr_amount_panel));
        // The Amount extra 12500 is shown with a thousands separator as 12,500.
        assertEquals("12,500", ((TextView) activity.findViewById(R.id.qr_amount_text)).getText().toString());
        // With the camera granted the lower close button is INVISIBLE and the start button shown;
        // the denied case below swaps the two.
        assertEquals(View.INVISIBLE, visibility(activity, R.id.qr_close_button_end));
        assertEquals(View.VISIBLE, visibility(activity, R.id.qr_start_button));
        assertEquals(View.VISIBLE, visibility(activity, R.id.qr_capture_frame));

        deliver(activity, decodedQr("shop-7"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("shop-7", shadowOf(activity).getResultIntent().getStringExtra("SCANNED_QR_CODE"));
    }

    @Test
    public void readerWithoutAnAmountHidesThePanelAndFollowsThePermission() {
        QRCodeInputReaderActivity activity = open(QRCodeInputReaderActivity.class, new Intent(), false);
        assertEquals(View.INVISIBLE, visibility(activity, R.id.qr_amount_panel));
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        // An empty grant array is handled like PERMISSION_DENIED: the views switch to the refused
        // state.
        activity.onRequestPermissionsResult(100, new String[] {Manifest.permission.CAMERA}, new int[0]);
        assertEquals(View.INVISIBLE, visibility(activity, R.id.qr_capture_frame));
        assertEquals(View.VISIBLE, visibility(activity, R.id.qr_permission_text));
        assertEquals(View.VISIBLE, visibility(activity, R.id.qr_settings_button));
        assertEquals(View.VISIBLE, visibility(activity, R.id.qr_close_button_end));
        assertEquals(View.INVISIBLE, visibility(activity, R.id.qr_start_button));

        activity.findViewById(R.id.qr_settings_button).performClick();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void readerButtonsAndBackReturnTheirResults() {
        // The button and extra arrays are parallel: the lower close and start buttons both answer
        // PUSHED_CLOSE, the link button PUSHED_INPUT, each with RESULT_OK.
        int[] buttons = {R.id.qr_close_button_end, R.id.qr_start_button, R.id.qr_link_button};
        String[] extras = {"PUSHED_CLOSE", "PUSHED_CLOSE", "PUSHED_INPUT"};
        for (int i = 0; i < buttons.length; i++) {
            QRCodeInputReaderActivity activity = open(QRCodeInputReaderActivity.class, new Intent().putExtra("Amount", 100), true);
            // performClick runs the listener regardless of visibility, so the lower close button,
            // INVISIBLE with the camera granted, still fires here.
            activity.findViewById(buttons[i]).performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            assertTrue(extras[i], shadowOf(activity).getResultIntent().getBooleanExtra(extras[i], false));
            assertTrue(activity.isFinishing());
        }
        FragmentActivity activity = open(QRCodeInputReaderActivity.class, new Intent(), true);
        // The system back press also finishes the reader with a PUSHED_CLOSE result intent.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("PUSHED_CLOSE", false));
        assertTrue(activity.isFinishing());
    }
}
