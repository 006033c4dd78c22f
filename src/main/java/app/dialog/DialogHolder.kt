/*
 * Wraps one untyped data object and one integer, and the methods cast data to the type each one
 * expects, so the constructor used decides which methods can run without a ClassCastException.
 * With an AlertParams from the Context constructor, callers fill the params, call setButton, then
 * buildDialog turns them into an AlertDialog. With the ten-slot IntArray from the no-argument
 * constructor, setItem writes slots and records each written index as a bit in flags. With a
 * ContentsModel, onItemAction offsets the version text's bottom margin by flags, and with a
 * BottomSheetBehavior, a applies flags as the sheet state.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.AbsListView
import androidx.appcompat.app.AlertDialog
import android.widget.ListAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melnovel.app.official.view.CustomFontTextView
import app.block.BlockSpec as o_2
import G.r_2
import checks.Preconditions as Checks
import app.config.ModelConfig
import app.home.ItemActionListener
import app.messaging.ContentsModel
import app.compat.AlertParams
import java.io.Serializable

class DialogHolder : r_2, ItemActionListener {

    @JvmField
    var data: Any? = null
    @JvmField
    var flags: Int = 0

    /**
     * Needs data to be a BottomSheetBehavior and flags to hold one of its state constants; the
     * view is not read and the result is always true.
     */
    override fun a(view: View): Boolean {
        (data as BottomSheetBehavior<*>).setState(flags)
        return true
    }

    /**
     * Copies only the non-null AlertParams fields into a new builder, so unset fields keep the
     * builder defaults.
     */
    fun buildDialog(): AlertDialog {
        val params = data as AlertParams
        val builder = AlertDialog.Builder(params.context)
        val customTitle = params.customTitle
        // A custom title view wins: the text title and the icon are read only when it is null.
        if (customTitle != null) {
            builder.setCustomTitle(customTitle)
        } else {
            val title = params.title
            if (title != null) {
                builder.setTitle(title)
            }

            val icon = params.icon
            if (icon != null) {
                builder.setIcon(icon)
            }
        }

        val message = params.message
        if (message != null) {
            builder.setMessage(message)
        }

        val positiveText = params.positiveButtonText
        if (positiveText != null) {
            // The negative button is given no listener.
            builder.setPositiveButton(positiveText, params.positiveButtonListener)
        }

        val negativeText = params.negativeButtonText
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, null)
        }
        val dialog = builder.create()
        // setCanceledOnTouchOutside(true) would also make the dialog cancelable, so it is called
        // only when params.cancelable already allows cancelling.
        dialog.setCancelable(params.cancelable)
        if (params.cancelable) {
            dialog.setCanceledOnTouchOutside(true)
        }

        // Both listeners are cleared, so callers learn the outcome only through the positive
        // button listener.
        dialog.setOnCancelListener(null)
        dialog.setOnDismissListener(null)

        return dialog
    }

    /**
     * Bit 0x80 is the bit setItem sets when slot 7 is written; until then the array is not read
     * and 0xFFFF (65535) comes back.
     */
    fun getIndex(): Int {
        val d = this.data
        if ((flags and  0x80) != 0)
            return (d as IntArray)[7]
        else
            return 0xFFFF
    }

    /**
     * Indexes below zero or at least the array size are ignored without error. Example: setItem(7,
     * 3) on the ten-slot array stores 3 at slot 7 and ORs 1 shl 7 = 0x80 into flags, which makes
     * getIndex return 3.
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
     * Sets the positive button that buildDialog adds; data must be an AlertParams. A null
     * listener just closes the dialog.
     */
    fun setButton(text: String, listener: DialogInterface.OnClickListener?) {
        val params = (this.data as AlertParams)
        params.positiveButtonText = text
        params.positiveButtonListener = listener
    }

    /**
     * Chosen when data is statically Serializable; it stores the same pair as the Any?
     * constructor.
     */
    constructor(v: Int, data: Serializable) {
        this.flags = v
        this.data = data
    }

    constructor(flags: Int, data: Any?) {
        this.data = data
        this.flags = flags
    }

    /**
     * flags holds the status bar height here, not a bitmask.
     */
    constructor(config: ModelConfig, statusBarHeight: Int) {
        Checks.checkNotNull(config)
        this.data = config
        this.flags = statusBarHeight
    }

    /**
     * flags stays 0, so getIndex returns 0xFFFF until slot 7 is written.
     */
    constructor() {
        data = IntArray(10)
    }

    /**
     * data becomes a one-element array holding the block, not the block itself.
     */
    constructor(flags: Int, data: o_2) {
        this.flags = flags
        this.data = arrayOf(data)
    }

    /**
     * AlertDialog.Builder resolves the dialog theme from this context when buildDialog runs.
     */
    constructor(context: Context) {
        data = AlertParams(context)
    }

    /**
     * Ignores v and leaves data null and flags 0.
     */
    constructor(v: Int)

    /**
     * flags holds a fixed base margin, so each call replaces the offset rather than adding to the
     * last one; for example flags 24 and actionType 48 give a margin of 72. Reassigning
     * layoutParams is what makes the view pick up the new margin.
     */
    override fun onItemAction(v: View, actionData: Int, actionType: Int) {
        val binding = data as ContentsModel
        val params = ((binding.versionText as CustomFontTextView).layoutParams as ConstraintLayout.LayoutParams)
        params.bottomMargin = this.flags + actionType
        (binding.versionText as CustomFontTextView).layoutParams = params
    }
}
