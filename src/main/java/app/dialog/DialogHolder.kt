package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.AbsListView
import android.widget.ListAdapter
import androidx.appcompat.app.AlertController.RecycleListView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melnovel.app.official.view.CustomFontTextView
import F.o_2
import G.r_2
import app.checks.Checks
import app.config.ModelConfig
import app.home.ItemActionListener
import app.messaging.ContentsModel
import app.compat.a_2
import app.compat.b_2
import app.compat.c_2
import app.compat.e
import java.io.Serializable

/**
 * Which constructor built this holder decides what data holds. Each method casts data to the type
 * its own role needs, so a method from another role throws ClassCastException.
 */
class DialogHolder : r_2, ItemActionListener {

    var data: Any? = null
    var flags: Int = 0

    /**
     * data must be a BottomSheetBehavior here. flags is passed to it unchanged, and returning true
     * consumes the view event.
     */
    override fun a(view: View): Boolean {
        (data as BottomSheetBehavior<*>).y(flags)
        return true
    }

    fun buildDialog(): e {
        val params = data as b_2
        val dialog = e(params.a, flags)
        val customTitle = params.e
        val controller = dialog.n
        // A custom title view takes precedence. The title text and icon are applied only when it
        // is null.
        if (customTitle != null) {
            controller.u = customTitle
        } else {
            val title = params.d
            if (title != null) {
                controller.d = title
                // The value is always kept on the controller, and the existing view is updated
                // only if it is already present.
                if (controller.s != null) {
                    controller.s.text = title
                }
            }

            val icon = params.c
            if (icon != null) {
                controller.q = icon
                if (controller.r != null) {
                    controller.r.visibility = View.VISIBLE
                    controller.r.setImageDrawable(icon)
                }
            }
        }

        val message = params.f
        if (message != null) {
            controller.e = message
            if (controller.t != null) {
                controller.t.text = message
            }
        }

        val positiveText = params.g
        if (positiveText != null) {
            // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE. The negative
            // button is given no listener.
            controller.b(-1, positiveText, params.h)
        }

        val negativeText = params.i
        if (negativeText != null) {
            controller.b(-2, negativeText, null)
        }

        if (params.l != null) {
            var adapter: ListAdapter
            val layoutId = controller.y
            val recycleListView = params.b.inflate(layoutId, null) as RecycleListView
            // Single-choice lists use the controller.z item layout, and other lists use
            // controller.A.
            val itemLayout = if (params.n) controller.z else controller.A

            if (params.l != null) {
                adapter = params.l as ListAdapter
            } else {
                adapter = c_2(params.a, itemLayout, android.R.id.text1, null)
            }

            controller.v = adapter
            controller.w = params.o
            if (params.m != null) {
                recycleListView.setOnItemClickListener(
                    a_2(params, controller)
                )
            }

            if (params.n) {
                recycleListView.choiceMode = AbsListView.CHOICE_MODE_SINGLE
            }
            controller.f = recycleListView
        }
        // setCanceledOnTouchOutside(true) would also make the dialog cancelable, so it is called
        // only when params.j already allows cancelling.
        dialog.setCancelable(params.j)
        if (params.j) {
            dialog.setCanceledOnTouchOutside(true)
        }

        // Both listeners are cleared, so cancelling or dismissing runs no callback from this
        // holder.
        dialog.setOnCancelListener(null)
        dialog.setOnDismissListener(null)

        if (params.k != null) {
            dialog.setOnKeyListener(params.k)
        }

        return dialog
    }

    /**
     * Bit 0x80 is set only by setItem(7, ...). After setItem(7, 42) this returns 42; before that
     * it returns 0xFFFF (65535).
     */
    fun getIndex(): Int {
        val d = this.data
        if ((flags and  0x80) != 0)
            return (d as IntArray)[7]
        else
            return 0xFFFF
    }

    /**
     * Each write sets bit `index` in flags to mark that slot as filled. Negative or out-of-range
     * indexes are ignored without error.
     */
    fun setItem(index: Int, item: Int) {
        if (index >= 0) {
            val d = this.data
            if (index < (d as IntArray).size) {
                this.flags = this.flags or (0x1 shl index)
                d[index] = item
            }
        }
    }

    /**
     * Sets the positive button that buildDialog adds; data must be a b_2.
     */
    fun setButton(text: String, listener: DialogInterface.OnClickListener) {
        val params = (this.data as b_2)
        params.g = text
        params.h = listener
    }

    constructor(v: Int, data: Serializable) {
        this.flags = v
        this.data = data
    }

    constructor(flags: Int, data: Any?) {
        this.data = data
        this.flags = flags
    }

    constructor(config: ModelConfig, statusBarHeight: Int) {
        Checks.checkNotNull(config)
        this.data = config
        this.flags = statusBarHeight
    }

    /**
     * Ten int slots with flags at 0, so no slot counts as set yet.
     */
    constructor() {
        data = IntArray(10)
    }

    /**
     * The o_2 is stored wrapped in a one-element array.
     */
    constructor(flags: Int, data: o_2) {
        this.flags = flags
        this.data = arrayOf(data)
    }

    /**
     * flags keeps the resolved theme id, which buildDialog later passes to the e constructor.
     */
    constructor(context: Context) {
        val theme = e.h(context, 0)
        data = b_2(ContextThemeWrapper(context, e.h(context, theme)))
        flags = theme
    }

    constructor(v: Int)

    /**
     * flags holds the base bottom margin, so each call sets the margin from that base instead of
     * stacking. A base of 16 with 48 gives 64 on every call.
     */
    override fun onItemAction(v: View, actionData: Int, actionType: Int) {
        val binding = data as ContentsModel
        val params = ((binding.versionText as CustomFontTextView).layoutParams as ConstraintLayout.LayoutParams)
        params.bottomMargin = this.flags + actionType
        (binding.versionText as CustomFontTextView).layoutParams = params
    }
}
