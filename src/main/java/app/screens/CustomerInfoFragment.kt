/*
 * Shows a customer-information screen that edits an existing DeliveryInfo. The DeliveryInfo must
 * arrive in the fragment arguments under "profileInfo". onCreateView checks the required child
 * views one after another, then reads and requires that parcel. It embeds a ProfileEditFragment
 * that gets the same profile with viewType 0, and hands the profile to a ClickHandler on confirm.
 * Taps on the root view and onPause both hide the soft keyboard, and setNeedsRefresh logs a
 * screen-view analytics event.
 */
package app.screens

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import views.ViewUtils
import app.data.AuthManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.melnovel.app.official.R
import com.melnovel.app.official.view.CustomFontButton
import com.melnovel.app.official.view.TitleBarCustomView
import app.parcel.DeliveryInfo

class CustomerInfoFragment : TitleBarBaseFragment() {
    val dataHolder = AuthManager(1)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        val view = inflater.inflate(R.layout.fragment_customer_info, container, false)
        // Id reported when a required child view is missing
        var missingId = R.id.profileContainer
        // The lookups are nested so that missingId always holds the id of the view being checked;
        // the first absent view ends the chain and is named by the exception at the bottom.
        if (ViewUtils.findChildViewById(view, R.id.profileContainer) as ConstraintLayout? != null) {
            // The inflated layout's root must be a ConstraintLayout, otherwise this cast throws
            // ClassCastException.
            val rootLayout = view as ConstraintLayout
            missingId = R.id.confirmButton
            val confirmButton = ViewUtils.findChildViewById(view, R.id.confirmButton) as CustomFontButton?
            if (confirmButton != null) {
                missingId = R.id.titleBar
                if (ViewUtils.findChildViewById(view, R.id.titleBar) as TitleBarCustomView? != null) {
                    // The wrapped view, not the inflated one, is what the fragment returns.
                    val wrapped = wrapWithTouchInterceptor(rootLayout)
                    // A fragment created without arguments fails here with a NullPointerException.
                    val args = arguments!!
                    // Reads the profile with the typed API where available, falling back to the untyped one on API 33
                    val parsedInfo: DeliveryInfo? = if (Build.VERSION.SDK_INT >= 33) {
                        try {
                            // On API 34 and above, a throw from the typed call leaves parsedInfo
                            // null, which then fails at the non-null assertion below.
                            args.getParcelable("profileInfo", DeliveryInfo::class.java)
                        } catch (e: Exception) {
                            if (Build.VERSION.SDK_INT == 33) {
                                try {
                                    args.getParcelable<Parcelable>("profileInfo") as? DeliveryInfo
                                } catch (ignored: Exception) {
                                    null
                                }
                            } else null
                        }
                    } else {
                        // The safe cast turns a parcel of another type into null rather than a
                        // ClassCastException.
                        args.getParcelable<Parcelable>("profileInfo") as? DeliveryInfo
                    }
                    // Precondition: a missing or wrong-typed "profileInfo" throws a
                    // NullPointerException here, before any child fragment or listener is set up.
                    val profileInfo: DeliveryInfo = parsedInfo!!

                    // Prepare data bundle
                    val bundle = Bundle().apply {
                        putInt("viewType", 0)
                        // The same profile object is passed to the child editor and captured by
                        // the confirm listener.
                        putParcelable("profileInfo", profileInfo)
                    }

                    // Show child fragment without back stack
                    childFragmentManager.beginTransaction().add(
                        R.id.profileContainer,
                        ProfileEditFragment().apply { arguments = bundle },
                        "BaseFragment"
                    ).commit()

                    // Confirm: the dialog (ClickHandler kind 0), then the save through dataHolder
                    // (DialogOkListener kind 0).
                    confirmButton.setOnClickListener {
                        // Each tap builds a new ClickHandler that carries this fragment and the
                        // captured profile.
                        ClickHandler(this, profileInfo, 0).onClick(it)
                    }

                    // Tapping empty space on the root dismisses the keyboard and clears focus.
                    view.setOnClickListener {
                        hideKeyboard()
                    }

                    return wrapped
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName gives the full
        // "package:id/name" form of the missing id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard so it does not stay open after the screen leaves the foreground.
        hideKeyboard()
    }

    override fun setNeedsRefresh(isGone: Boolean) {
        super.setNeedsRefresh(isGone)
        // Logging is skipped when the fragment has no activity, for example after it has been
        // detached.
        activity?.let {
            FirebaseAnalytics.getInstance(it).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, "お客さま情報")
            })
        }
    }

    fun hideKeyboard() {
        // Does nothing when the fragment has no view yet or no longer has one.
        view?.let { view ->
            val imm = activity!!.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 2)
            view.clearFocus()
        }
    }

}
