/*
 * Handles navigation, load progress and load errors for the WebView of one WebPageFragment.
 * shouldOverrideUrlLoading first handles a fixed set of app-callback URLs. It then lets
 * ActionDispatcher choose whether a link opens as a pushed WebViewFragment, a new page activity or
 * an external browser; returning false hands the URL back to the WebView. onPageStarted,
 * onReceivedError and onPageFinished share loadOk. Each page start resets it, a main-frame error
 * clears it, and the finish handler reads it to either show the page or hide it behind an error
 * dialog.
 */
package app.screens

import android.app.ActivityOptions
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.model.PageType
import links.ActionDispatcher
import navigation.FragmentUtils
import qr.QrCodeWriter
import storage.Prefs
import storage.PrefsEditor
import com.melnovel.app.official.R
import com.melnovel.app.official.activity.DeletedAccountActivity
import com.melnovel.app.official.activity.QRCodeInputReaderActivity
import com.melnovel.app.official.activity.QRCodeScannerActivity
import com.melnovel.app.official.model.MelnoVelApplication

class WebFragmentClient(private val fragment: WebPageFragment) : WebViewClient() {

    private var loadOk = true

    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString() ?: return false
        val frag = fragment

        // A request for the view's original URL is reloaded through the fragment, with the URL's
        // token flag, rather than by the WebView directly.
        if (view?.originalUrl == url) {
            val needToken = WebPageFragment.isTokenTrue(url)
            frag.loadUrl(url, needToken)
            return true
        }

        if (url == "app-callback://changefav") {
            // Sent through LocalBroadcastManager, so only receivers registered there within this
            // app see the favorite change.
            val intent = Intent("WebFragment.broadcastActionDidChangeFavorite")
            val ctx = frag.requireContext()
            LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent)
            return true
        }

        if (url == "app-callback://openqr") {
            val intent = Intent(frag.requireActivity(), QRCodeScannerActivity::class.java)
            // The scanner's result comes back through firstLauncher; the amount variant below uses
            // secondLauncher.
            frag.firstLauncher.launch(intent)
            return true
        }

        if (url.startsWith("app-callback://openqrcode")) {
            val amountString = Uri.parse(url).getQueryParameter("amount")
            val amount = amountString?.toIntOrNull()
            val ctx = frag.requireActivity()
            val intent = Intent(ctx, QRCodeInputReaderActivity::class.java)
            intent.putExtra("Amount", amount)
            frag.secondLauncher.launch(intent)
            return true
        }

        if (url == "app-callback://closemodal") {
            frag.activity?.finish()
            return true
        }

        if (url == "app-callback://deleteaccount") {
            // Erase login and show message: account has been deleted.
            val app = MelnoVelApplication.instance!!
            val authModel = app.authModel

            try {
                // Remove loginId and pin from storage
                val prefs = Prefs.getInstance()
                // Any storage failure is swallowed, so the deleted-account screen still opens. The
                // didAccountDeleted flag is written in the same edit as the removals.
                val editor = PrefsEditor(prefs)
                editor.remove("AuthModel.loginId")
                editor.remove("AuthModel.pin")
                editor.putBoolean("AuthModel.didAccountDeleted", true)
                editor.apply()
                authModel.loggedIn = false
            } catch (ex: Exception) {
                // ignore
            }

            // Show next message
            val ctx = frag.requireActivity()
            val intent = Intent(ctx, DeletedAccountActivity::class.java)
            // NEW_TASK with CLEAR_TASK empties the existing task, so back does not return to this
            // page; resource ids 0 and 0 give no transition animation.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            val a = ActivityOptions.makeCustomAnimation(frag.requireActivity(), 0, 0)
            frag.startActivity(intent, a.toBundle())
            return true
        }

        // Past the app-callback URLs, forceLoadInPage keeps every other link inside this WebView.
        if (frag.forceLoadInPage) {
            return false
        }

        // URLs that ActionDispatcher does not recognise, or whose type is null, load normally in
        // the WebView.
        val qrCodeInfo = ActionDispatcher.find(url) ?: return false
        val type = qrCodeInfo.type() ?: return false
        val needToken = WebPageFragment.isTokenTrue(url)
        val context = frag.requireContext()
        when (type) {
            PageType.WEB_FRAGMENT -> {
                val hideBack = frag.hideBackButton
                val f = WebViewFragment().also {
                    val args = Bundle()
                    args.putString("WebUrl", url)
                    args.putBoolean("NeedToken", needToken)
                    // Title stays null here; onPageFinished fills a parent WebViewFragment's title
                    // from the page only while that title is null.
                    args.putString("Title", null)
                    args.putBoolean("HideBackButton", hideBack)
                    it.arguments = args
                }
                val cont = FragmentUtils.findContainer(frag)
                // If no container is found, the link opens nowhere but is still reported as
                // handled.
                cont?.pushFragment(f)
            }
            PageType.WEB_NEW_PAGE -> context.startActivity(
                QrCodeWriter.createWebViewIntent(
                    context,
                    url,
                    needToken,
                    false,
                )
            )
            PageType.EXTERNAL_BROWSER -> {
                val a = Uri.parse(url)
                try {
                    val intent = Intent(Intent.ACTION_VIEW, a)
                    context.startActivity(intent)
                } catch (ex: Exception) {
                    // A failed launch, such as when no app can view the URL, returns false so the
                    // WebView loads it itself.
                    return false
                }
            }
        }

        // Close keyboard on navigation.
        val activity = frag.activity ?: return true
        val currentFocus = activity.currentFocus ?: return true
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(currentFocus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        return true
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        fragment.progressBar?.apply {
            visibility = View.VISIBLE
            isIndeterminate = true
        }
        loadOk = true
    }

    //region Load events

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // Cache misses are ignored and never mark the page as failed.
        if (error?.description == "net::ERR_CACHE_MISS") {
            return
        }

        // Errors in subresources such as images leave loadOk set; only a failure of the main
        // document counts.
        if (request?.isForMainFrame == true) {
            loadOk = false
        }
    }

    override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
        // Auth requests are left unanswered.
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        fragment.progressBar?.apply {
            visibility = View.INVISIBLE
            isIndeterminate = false
        }

        val webModal = fragment.parentFragment as? WebViewFragment
        if (webModal != null && webModal.title == null) {
            fragment.webView?.title?.let { title -> webModal.applyTitle(title) }
        }

        if (loadOk) {
            fragment.webView?.visibility = View.VISIBLE
        } else {
            // A failed page is hidden instead of shown half-loaded. requireContext throws if the
            // fragment is no longer attached when the load finishes.
            fragment.webView?.visibility = View.GONE
            val ctx = fragment.requireContext()
            AlertDialog.Builder(ctx)
                .setTitle(ctx.getString(R.string.browser_error_title))
                .setMessage(ctx.getString(R.string.browser_error_message))
                .setPositiveButton("OK", null)
                .create()
                .show()
        }
    }

    //endregion

}
