/*
 * Shows the first-run customer-information screen. It embeds an empty ProfileEditFragment with
 * viewType 1 and no profile, and hides the title bar's back button. On confirm it finds that child
 * by its tag and shows a ForceDismissDialogFragment. It then passes the child's buildProfileInfo
 * result to dataHolder.save, with an ActionRunnable that holds this fragment. restartAtTop saves
 * the app credentials, starts TopActivity with the "InstallationStart" extra and finishes the
 * current activity. Keyboard hiding and screen-view logging work the same way as on the edit
 * screen.
 */
package app.screens

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import views.ViewUtils
import app.data.AuthManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.melnovel.app.official.R
import com.melnovel.app.official.activity.TopActivity
import com.melnovel.app.official.model.MelnoVelApplication
import com.melnovel.app.official.view.CustomFontButton
import com.melnovel.app.official.view.TitleBarCustomView

class FirstTimeInfoFragment : TitleBarBaseFragment() {
    val dataHolder = AuthManager(1)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        val view = inflater.inflate(R.layout.fragment_first_time_info, container, false)
        // Id reported when a required child view is missing
        var missingId = R.id.containerLayout
        // The views are checked in this order: containerLayout, confirm, frameLayout, titleBarId.
        // missingId is updated before each check, so the exception names the first view that is
        // absent.
        if (ViewUtils.findChildViewById(view, R.id.containerLayout) as RelativeLayout? != null) {
            missingId = R.id.confirm
            val confirmButton = ViewUtils.findChildViewById(view, R.id.confirm) as CustomFontButton?
            if (confirmButton != null) {
                // The root cast happens only after the confirm button is found; a root that is not
                // a ConstraintLayout throws ClassCastException.
                val rootLayout = view as ConstraintLayout
                missingId = R.id.frameLayout
                val bottomSheet = ViewUtils.findChildViewById(view, R.id.frameLayout) as LinearLayout?
                if (bottomSheet != null) {
                    missingId = R.id.titleBarId
                    val titleBarView = ViewUtils.findChildViewById(view, R.id.titleBarId) as TitleBarCustomView?
                    if (titleBarView != null) {
                        val wrapped = wrapWithTouchInterceptor(rootLayout)
                        // The back button is hidden on this first-run screen.
                        titleBarView.showBackButton = false
                        // Prepare data bundle
                        val bundle = Bundle().apply {
                            // Unlike the edit screen, no "profileInfo" is put, so the child gets
                            // only the view type.
                            putInt(
                                "viewType", 1
                            )
                        }
                        // Show child fragment without back stack
                        childFragmentManager.beginTransaction().add(
                            R.id.containerLayout,
                            ProfileEditFragment().apply { arguments = bundle },
                            "BaseFragment"
                        ).commit()
                        confirmButton.setOnClickListener {
                            // The form is sent first; the save result (ActionRunnable's default
                            // branch) restarts at the top, or shows the error.
                            val profileEdit = childFragmentManager.findFragmentByTag("BaseFragment") as? ProfileEditFragment
                            // commit() is asynchronous, so a tap before the child is attached
                            // finds nothing, and the tap does nothing: no dialog and no save.
                            if (profileEdit != null) {
                                // The dialog is shown before the save is started, so it is already
                                // up when the save completes.
                                ForceDismissDialogFragment.show(requireActivity())
                                // Each fragment instance owns its own AuthManager(1); the form
                                // contents are read at tap time, not when the view is created.
                                dataHolder.save(profileEdit.buildProfileInfo(), ActionRunnable(10, this))
                            }
                        }

                        // Taps on the bottom area also dismiss the keyboard.
                        bottomSheet.setOnClickListener {
                            hideKeyboard()
                        }

                        view.setOnClickListener {
                            hideKeyboard()
                        }

                        return wrapped
                    }
                }
            }
        }
        // Reached only when one of the four lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun setNeedsRefresh(isGone: Boolean) {
        super.setNeedsRefresh(isGone)
        activity?.let {
            FirebaseAnalytics.getInstance(it).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, "初回_お客さま情報")
            })
        }
    }

    fun hideKeyboard() {
        view?.let { view ->
            val imm = activity!!.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 2)
            view.clearFocus()
        }
    }

    fun restartAtTop() {
        // Throws if the application instance is unset; the credentials are saved before the new
        // activity starts.
        MelnoVelApplication.instance!!.authModel.saveCredentials()

        startActivity(Intent(context!!, TopActivity::class.java).apply {
            // The flag tells TopActivity that it was reached from this install flow.
            putExtra("InstallationStart", true)
        }, null)
        // Finishing the hosting activity keeps it from being left beneath TopActivity.
        activity?.finish()
    }
}
