/*
 * Runs a screen that reads QR codes from the camera and can show an optional amount. onCreate
 * inflates the layout, resolves its child views into an AchievementBinding, chooses the amount
 * layout or the close layout from the "Amount" extra, and starts continuous QR-only decoding that
 * reports to a QrInputReaderCallback. Views that depend on the scanner start hidden. onStart then
 * checks the camera permission and either calls setScannerVisible(true) at once or asks for it,
 * and onRequestPermissionsResult calls setScannerVisible with the outcome. The scanner is resumed
 * and paused along with the activity, and setScannerVisible reads the hasAmount and amountHidden
 * flags to decide which views it may change.
 */
package com.melnovel.app.official.activity

import com.google.zxing.BarcodeFormat
import androidx.fragment.app.FragmentActivity
import androidx.core.view.ViewCompat
import androidx.core.content.ContextCompat
import androidx.core.app.ActivityCompat
import app.ui.binding.AchievementBinding
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import app.ui.QrInputReaderCallback
import app.ui.QrReaderClickListener
import app.screens.ActionRunnable
import app.screens.FragmentBackHandler
import app.screens.GlobalLayoutTask
import api.ApiUrlBuilder
import views.ViewUtils
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.ViewfinderView
import com.melnovel.app.official.R
import com.melnovel.app.official.view.CustomFontButton
import com.melnovel.app.official.view.CustomFontTextView
import com.melnovel.app.official.view.QRCodeCaptureFrameView

class QRCodeInputReaderActivity : FragmentActivity() {
    /**
     * Assigned once in onCreate, before any other use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AchievementBinding

    /**
     * Registered with the back-press dispatcher at the end of onCreate.
     */
    val backPressedCallback = FragmentBackHandler(this, 2)

    // The binding keeps the scanner as a plain View.
    private val barcodeScanner get() = binding.barcodeView as DecoratedBarcodeView

    /**
     * Set from the "Amount" extra in onCreate; while true, setScannerVisible leaves the close
     * button and left panel as onCreate placed them.
     */
    var hasAmount = false
    /**
     * While true, setScannerVisible keeps titleText hidden whatever the scanner state.
     */
    var amountHidden = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflated = layoutInflater.inflate(R.layout.activity_qr_code_input_reader, null, false)

        // Looks up every child view; the id of the first missing one is reported
        var missingId = 2131296824
        // missingId is updated just before each lookup, so when a lookup returns null it already
        // holds that id. Some ids are only checked for presence and are not kept in the binding.
        binding = run lookup@{
            if (ViewUtils.findChildViewById(inflated, 2131296824) as CustomFontTextView? == null) return@lookup null
            missingId = 2131296825
            val panelLayout = ViewUtils.findChildViewById(inflated, 2131296825) as ConstraintLayout? ?: return@lookup null
            missingId = 2131296826
            if (ViewUtils.findChildViewById(inflated, 2131296826) as CustomFontTextView? == null) return@lookup null
            missingId = 2131296827
            val headerText = ViewUtils.findChildViewById(inflated, 2131296827) as CustomFontTextView? ?: return@lookup null
            missingId = 2131296828
            val startButton = ViewUtils.findChildViewById(inflated, 2131296828) as ImageButton? ?: return@lookup null
            missingId = 2131296830
            val captureFrame = ViewUtils.findChildViewById(inflated, 2131296830) as QRCodeCaptureFrameView? ?: return@lookup null
            missingId = 2131296831
            if (ViewUtils.findChildViewById(inflated, 2131296831) as Guideline? == null) return@lookup null
            missingId = 2131296833
            val messageText = ViewUtils.findChildViewById(inflated, 2131296833) as CustomFontTextView? ?: return@lookup null
            missingId = 2131296834
            val linkButton = ViewUtils.findChildViewById(inflated, 2131296834) as CustomFontButton? ?: return@lookup null
            missingId = 2131296835
            val labelText = ViewUtils.findChildViewById(inflated, 2131296835) as CustomFontTextView? ?: return@lookup null
            // The inflated root is cast directly; a root that is not a ConstraintLayout throws
            // ClassCastException here rather than reaching the missing-view message.
            val rootLayout = inflated as ConstraintLayout
            missingId = 2131296837
            val scannerView = ViewUtils.findChildViewById(inflated, 2131296837) as DecoratedBarcodeView? ?: return@lookup null
            missingId = 2131296838
            val textButton = ViewUtils.findChildViewById(inflated, 2131296838) as CustomFontButton? ?: return@lookup null
            missingId = 2131296839
            val overlay = ViewUtils.findChildViewById(inflated, 2131296839) ?: return@lookup null
            missingId = 2131296840
            val endButton = ViewUtils.findChildViewById(inflated, 2131296840) as ImageButton? ?: return@lookup null
            AchievementBinding(
                rootLayout, panelLayout, headerText, startButton, captureFrame, messageText, linkButton,
                labelText, rootLayout, scannerView, textButton, overlay, endButton
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + inflated.resources.getResourceName(missingId)
        )

        // Must follow the binding lookup, because the content view is the binding's root.
        setContentView(binding.topLayout)

        val insetsCallback = QrInputReaderCallback(this@QRCodeInputReaderActivity)

        binding.topLayout.apply {
            when {
                // The insets listener is installed only on VANILLA_ICE_CREAM and later;
                // requestApplyInsets makes it run for the current insets instead of waiting for
                // the next change.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> {
                    ViewCompat.setOnApplyWindowInsetsListener(this, ActionRunnable(17, insetsCallback))
                    requestApplyInsets()
                }

                else -> {
                }
            }
        }

        // A missing extra yields the default -1 and takes the else branch, while an amount of 0
        // counts as present; for example, Amount=0 shows bottomLayout with the formatted 0 and
        // hides the close button.
        intent.getIntExtra("Amount", -1).let {
            when {
                it >= 0 -> {
                    hasAmount = true
                    binding.bottomLayout.visibility = View.VISIBLE
                    // This id was already required during the binding lookup, so requireViewById
                    // finds it here.
                    requireViewById<CustomFontTextView>(2131296826).text = it.let(ViewUtils::formatNumber)
                    binding.closeButton.visibility = View.INVISIBLE
                    binding.leftPanel.visibility = View.VISIBLE
                    (binding.leftPanel.layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
                    binding.progressView.setBackgroundColor(ContextCompat.getColor(this, 2131100069))
                }

                else -> {
                    hasAmount = false
                    binding.bottomLayout.visibility = View.INVISIBLE
                    binding.closeButton.visibility = View.VISIBLE
                    binding.leftPanel.visibility = View.INVISIBLE
                    (binding.leftPanel.layoutParams as ConstraintLayout.LayoutParams).topMargin = ApiUrlBuilder.dpToPx(12).toInt()
                }
            }
        }

        binding.closeButton.setOnClickListener(QrReaderClickListener(this@QRCodeInputReaderActivity, 0))

        binding.leftPanel.setOnClickListener(QrReaderClickListener(this@QRCodeInputReaderActivity, 1))

        binding.statusText.setOnClickListener(QrReaderClickListener(this@QRCodeInputReaderActivity, 2))

        binding.actionButton.setOnClickListener(QrReaderClickListener(this@QRCodeInputReaderActivity, 3))

        // OR-ing keeps any paint flags already set and adds the underline.
        binding.actionButton.paintFlags = binding.actionButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.statusText.paintFlags = binding.statusText.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Hides the viewfinder's laser line (its alpha table was set to a single 0).
        barcodeScanner.viewFinder.setLaserVisibility(false)
        // Limiting the factory to QR_CODE means barcodes in other formats are not decoded.
        barcodeScanner.barcodeView.decoderFactory =
            DefaultDecoderFactory(listOf(BarcodeFormat.QR_CODE))

        // This is a separate QrInputReaderCallback instance from the one used for insets; it
        // receives the scan results.
        val barcodeView: BarcodeView = barcodeScanner.barcodeView
        val scanCallback = QrInputReaderCallback(this)
        // Sets decode mode 3 and the result callback, then starts decoding
        barcodeView.decodeContinuous(scanCallback)

        // All four views start hidden, so nothing scanner-related shows until onStart or the
        // permission result calls setScannerVisible.
        binding.rightPanel.visibility = View.INVISIBLE

        binding.titleText.visibility = View.INVISIBLE

        binding.statusText.visibility = View.INVISIBLE

        binding.priceText.visibility = View.INVISIBLE

        binding.actionButton.visibility = View.INVISIBLE

        binding.footerLayout.viewTreeObserver.addOnGlobalLayoutListener(
            GlobalLayoutTask(
                6, this@QRCodeInputReaderActivity
            )
        )

        // Because it is bound to this activity's lifecycle, the callback is active only between
        // start and stop and is removed on destroy.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onStart() {
        super.onStart()

        // The check runs on every start, so returning to the screen after the permission was
        // revoked asks again. Request code 100 is the one matched in onRequestPermissionsResult.
        when (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA")) {
            PERMISSION_GRANTED -> setScannerVisible(true)

            else -> ActivityCompat.requestPermissions(this, arrayOf("android.permission.CAMERA"), 100)
        }
    }

    override fun onResume() {
        super.onResume()

        // Paired with pause in onPause, so the camera preview runs only while the activity is
        // resumed.
        barcodeScanner.resume()
    }

    override fun onPause() {
        super.onPause()

        barcodeScanner.pause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            100 -> {
                // An empty grantResults array, such as from a cancelled request, gives null, which
                // is treated like a denial.
                val result = grantResults.isNotEmpty()

                val value = when {
                    result -> grantResults[0]

                    else -> null
                }

                when {
                    value == PERMISSION_GRANTED -> setScannerVisible(true)

                    else -> setScannerVisible(false)
                }
            }

            else -> {
            }
        }
    }

    /**
     * Switches the screen between the scanner state and the no-camera state; for example, true
     * with amountHidden false and hasAmount false shows rightPanel, titleText, statusText and
     * leftPanel, and hides priceText, actionButton and closeButton, while false inverts each of
     * them.
     */
    fun setScannerVisible(isVisible: Boolean) {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> {
                window.insetsController?.also {
                    // With mask 8, only that appearance bit changes: it is set while the scanner
                    // is visible and cleared otherwise.
                    it.setSystemBarsAppearance(
                        when {
                            isVisible -> 8

                            else -> 0
                        }, 8
                    )
                }
            }

            else -> {
            }
        }

        binding.rightPanel.visibility = when {
            isVisible -> View.VISIBLE

            else -> View.INVISIBLE
        }

        // titleText follows rightPanel unless amountHidden forces it hidden.
        binding.titleText.visibility = when {
            amountHidden -> View.INVISIBLE

            else -> binding.rightPanel.visibility
        }

        binding.statusText.visibility = binding.rightPanel.visibility

        binding.priceText.visibility = when {
            isVisible -> View.INVISIBLE

            else -> View.VISIBLE
        }

        binding.actionButton.visibility = binding.priceText.visibility

        when {
            // With an amount, the close button stays hidden and the left panel stays visible, as
            // onCreate set them.
            hasAmount -> Unit

            else -> {
                binding.closeButton.visibility = binding.priceText.visibility

                binding.leftPanel.visibility = when {
                    isVisible -> View.VISIBLE

                    else -> View.INVISIBLE
                }
            }
        }
    }

    public companion object {
        public const val INSTANCE = 0
    }
}
