/*
 * Runs the launch screen: it binds the launch layout, stores the app version, the deep link and
 * the notification URL, and then either moves to the deleted-account screen or starts loading the
 * start image with a callback. Binding checks each required view in turn and throws with the name
 * of the first one missing. On API 35 and later, a DialogHolder holding the bindings and the
 * version text's original bottom margin is given to an insets listener. showDialog and showNotice
 * build non-cancelable dialogs through DialogHolder, and onResume shows the notice once when
 * needsNotice is set and logs a screen view.
 */
package com.melnovel.app.official.activity

import android.app.ActivityOptions
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import views.ViewUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.melnovel.app.official.R
import com.melnovel.app.official.model.MelnoVelApplication
import com.melnovel.app.official.view.CustomFontTextView
import com.melnovel.app.official.view.LoadingImageView
import app.screens.DialogActionListener
import app.screens.ActionRunnable
import app.dialog.DialogHolder
import analytics.AnalyticsLogger
import app.messaging.ContentsModel
import app.tasks.DelayedAction
import app.launch.LaunchModel
import deeplink.DeepLinkData
import storage.Prefs
import app.compat.AlertParams

class LaunchActivity : FragmentActivity() {
    /**
     * When set, the next onResume shows the notice once; onResume clears it first, so later
     * resumes do not show it again.
     */
    var needsNotice = false
    /**
     * Its activity field is set to this activity in onCreate.
     */
    val model = LaunchModel()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so nothing is attached until setContentView runs after every
        // lookup succeeds.
        val contentView = layoutInflater.inflate(R.layout.activity_launch, null, false)
        // missingId is updated before each lookup, so the exception at the end names the first
        // view that was not found.
        var missingId = R.id.launch_image_group_base
        val imageGroup = ViewUtils.findChildViewById(contentView,
            R.id.launch_image_group_base) as ConstraintLayout?
        if (imageGroup != null)
        {
            missingId = R.id.launch_background
            val background = ViewUtils.findChildViewById(contentView,
                R.id.launch_background) as ConstraintLayout?
            if (background != null)
            {
                missingId = R.id.launch_progress
                val loadingImage = ViewUtils.findChildViewById(contentView,
                    R.id.launch_progress) as LoadingImageView?
                if (loadingImage != null)
                {
                    missingId = R.id.launch_progress_base
                    if ((ViewUtils.findChildViewById(contentView,
                            R.id.launch_progress_base) as ImageView?) != null)
                    {
                        missingId = R.id.launch_version
                        val versionText = ViewUtils.findChildViewById(contentView,
                            R.id.launch_version) as CustomFontTextView?
                        if (versionText != null)
                        {
                            val root = contentView as ConstraintLayout
                            val holder = ContentsModel()
                            holder.imageGroup = imageGroup
                            holder.backgroundLayout = background
                            holder.loadingImage = loadingImage
                            holder.versionText = versionText
                            setContentView(root)
                            val paramLayout = (versionText.layoutParams as ConstraintLayout.LayoutParams)
                            // The margin is read from the inflated layout before any insets apply,
                            // which gives onItemAction a base that does not change.
                            val holder2 = DialogHolder(paramLayout.bottomMargin, holder)
                            if (Build.VERSION.SDK_INT >= 35)
                            {
                                val insetsCallback = ActionRunnable(17, holder2)
                                ViewCompat.setOnApplyWindowInsetsListener(root, insetsCallback)
                                // Requesting insets now makes the listener run for the current
                                // window instead of waiting for the next insets change.
                                root.requestApplyInsets()
                            }

                            model.activity = this
                            // A failed package lookup is ignored and leaves versionName as it was.
                            try
                            {
                                // The PackageInfoFlags overload exists from API 33; older versions
                                // use the int-flags call.
                                if (Build.VERSION.SDK_INT >= 33)
                                {
                                    this.model.versionName = packageManager.getPackageInfo(
                                        packageName,
                                        PackageManager.PackageInfoFlags.of(0)
                                    ).versionName
                                }
                                else
                                {
                                    this.model.versionName = packageManager.getPackageInfo(packageName, 0).versionName
                                }
                            } catch (e: Exception)
                            {
                            }
                            val instance = MelnoVelApplication.instance!!
                            var parcelable: Parcelable?
                            val intent = getIntent()
                            // The typed getParcelableExtra exists from API 33. If it throws on API
                            // 33, the untyped call is tried; on later versions the result is null.
                            if (Build.VERSION.SDK_INT >= 33)
                            {
                                try
                                {
                                    parcelable = intent.getParcelableExtra("DeepLinkActivity.deepLinkExtraKey", DeepLinkData::class.java)
                                }
                                catch (e: Exception)
                                {
                                    if (Build.VERSION.SDK_INT == 33)
                                    {
                                        try
                                        {
                                            @Suppress("deprecation")
                                            parcelable = intent.getParcelableExtra<Parcelable>("DeepLinkActivity.deepLinkExtraKey") as? DeepLinkData
                                        }
                                        catch (e2: Exception)
                                        {
                                            parcelable = null
                                        }
                                    }
                                    else
                                    {
                                        parcelable = null
                                    }
                                }
                            }
                            else
                            {
                                @Suppress("deprecation")
                                parcelable = intent.getParcelableExtra<Parcelable>("DeepLinkActivity.deepLinkExtraKey") as? DeepLinkData
                            }
                            // Written even when null, overwriting any earlier value.
                            instance.sessionData = parcelable as DeepLinkData?
                            val instance2 = MelnoVelApplication.instance!!
                            val extraKey = "notification.url"
                            // Null when the intent has no notification.url extra.
                            instance2.pendingToken = getIntent().getStringExtra(extraKey)
                            (holder.backgroundLayout as ConstraintLayout).alpha = 0f
                            (holder.imageGroup as ConstraintLayout).alpha = 0f

                            (holder.loadingImage as LoadingImageView).imageView.scaleType = ImageView.ScaleType.CENTER_CROP

                            // Reading the lateinit property fails early if the auth model is not set up
                            MelnoVelApplication.instance!!.authModel

                            // Stays false if the preference is missing or reading it throws.
                            var didAccountDeleted = false
                            try
                            {
                                val prefs = Prefs.getPreferences()
                                val key = "AuthModel.didAccountDeleted"
                                didAccountDeleted = prefs.getBoolean(key, false)
                            }
                            catch (e: Exception)
                            {
                            }

                            if (didAccountDeleted)
                            {
                                val intent = Intent(this, DeletedAccountActivity::class.java)
                                // NEW_TASK with CLEAR_TASK clears the current task, including this
                                // screen, so Back cannot return to it.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                // Resource id 0 for both animations means no enter or exit
                                // animation.
                                val options = ActivityOptions.makeCustomAnimation(this, 0, 0)
                                val bundle = options.toBundle()
                                startActivity(intent, bundle)
                            }
                            else
                            {
                                // DelayedAction receives the bindings and this activity and is
                                // passed as the completion callback for the start image load.
                                val callback = DelayedAction(holder, 23, this)
                                (holder.loadingImage as LoadingImageView).loadImage("https://www.brand.example/contents/_assets/app/appstart.jpg", callback)
                            }
                            // Returning here skips the throw below, which runs only when a lookup
                            // failed.
                            return
                        }
                    }
                }
            }
        }
        // The resource name comes from missingId, the last ID set before a lookup returned null.
        throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(missingId))
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before showNotice so that a resume while the dialog is open does not
        // show a second one.
        if (needsNotice)
        {
            needsNotice = false
            showNotice()
        }
        val logger = FirebaseAnalytics.getInstance(this)
        // Logged on every resume, not only the first.
        AnalyticsLogger.logEvent (logger, "getInstance(...)", "screen_name", "スプラッシュ", "screen_view")
    }

    /**
     * Shows a connection-error dialog that only OK closes; the OK listener receives the given
     * model, not this activity.
     */
    fun showDialog(model: LaunchModel) {
        val holder = DialogHolder(this)
        val params = holder.data as AlertParams
        // Strings are read through the params' context, which is this activity.
        val text1 = params.context.getText(R.string.connectionError01)
        val text2 = params.context.getText(R.string.connectionErrorMessage)
        params.title = text1
        params.message = text2
        val listener = DialogActionListener(4, model)
        holder.setButton("OK", listener)
        // Set after setButton but before buildDialog, which reads it; false also skips the
        // outside-touch cancel.
        params.cancelable = false
        holder.buildDialog().show()
    }

    /**
     * Built the same way as showDialog, but with its own message, and the OK listener receives
     * this activity.
     */
    fun showNotice() {
        val holder = DialogHolder(this)
        val params = holder.data as AlertParams
        params.title = ""
        params.message = params.context.getText(R.string.noticeDialogMessage)
        // DialogActionListener is built with 3 here and with 4 in showDialog, along with a
        // different target object.
        val listener = DialogActionListener(3, this)
        holder.setButton("OK", listener)

        params.cancelable = false
        holder.buildDialog().show()
    }

    companion object {
        const val requestCode = 0
    }
}
