/*
 * Reacts to each broadcast with one of seven branches chosen by kind, and casts target to the type
 * that branch expects. Kinds 0 to 2 refresh fragments; kind 1 may instead leave a pending flag for
 * later. Kinds 3 to 5 hand off to other objects. Any other kind turns airplane-mode and
 * connectivity broadcasts into handler messages. A target of the wrong type for its kind throws
 * ClassCastException on receipt.
 */
package app.screens

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.BatteryManager
import navigation.FragmentUtils
import compat.FirebaseMessaging

// Receiver whose reaction is selected by [kind]; [target] is the object it reports to.
class DispatchingReceiver(private val kind: Int, private var target: Any?) : BroadcastReceiver() {

    /**
     * With kind 3 and a null target, every receipt finds nothing to act on.
     */
    constructor() : this(3, null)

    /**
     * Kind 6 matches no numbered branch, so it falls to else.
     */
    constructor(dispatcher: g3.i_2) : this(6, dispatcher)

    override fun onReceive(fragmentContext: Context, intent: Intent?) {
        when (kind) {
            0 -> {
                val b = target as ContentListFragment
                // Only the item at adapter position 1 is redrawn.
                b.contentAdapter?.let { it.notifyItemChanged(1) }
                return
            }
            1 -> {
                val b = target as ItemListFragment
                if (b.isResumed) {
                    b.loadItems(false)
                } else {
                    // A fragment that is not resumed is only flagged; the load waits for code that
                    // reads refreshPending.
                    b.refreshPending = true
                }
                return
            }

            2 -> {
                val b = target as WebPageFragment
                if (b.needToken) {
                    if (b.isResumed) {
                        val parentFrag = b.parentFragment as? TitleBarBaseFragment
                        val cont = FragmentUtils.findContainer(b)
                        if (parentFrag != null && cont != null) {
                            val topFrag = cont.childFragmentManager.fragments.last() as TitleBarBaseFragment
                            // Reloads only when the page's parent is the top of its container's
                            // stack, or when either the parent or the container cannot be found; a
                            // page hidden under another screen is left alone.
                            if (topFrag != parentFrag) {
                                return
                            }
                        }
                        b.reload()
                    }
                }
                return
            }
            3 -> {
                val task = target as R1.u_2?
                task?.let {
                    if (it.a()) {
                        FirebaseMessaging.b(it, 0L)
                        // Once a() is true, the receiver unregisters itself and drops target, so
                        // any later receipt does nothing.
                        it.k.b.unregisterReceiver(this)
                        target = null
                    }
                }
                return
            }
            4 -> {
                if (Intent.ACTION_BATTERY_CHANGED != intent?.action) {
                    return
                }
                val plugged = (intent?.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) ?: -1)
                // EXTRA_PLUGGED is 0 on battery. A missing extra defaults to -1 and also counts as
                // on battery, while a plug type such as 1 does not.
                val onBattery = plugged <= 0
                val wrapper = target as Z1.g_2
                wrapper.d.post(Z1.a_2(this, onBattery, 1))
                return
            }
            5 -> {
                val b = target as Z.s_2
                b.k()
                return
            }
            else -> {
                if (intent != null) {
                    val action = intent.action
                    if (Intent.ACTION_AIRPLANE_MODE_CHANGED == action) {
                        if (intent.hasExtra("state")) {
                            // Message 10 carries the airplane state as arg1, 1 for on and 0 for
                            // off; without a "state" extra nothing is sent.
                            val flag = if (intent.getBooleanExtra("state", false)) 1 else 0
                            val h = target as g3.i_2
                            h.h.sendMessage(h.h.obtainMessage(10, flag, 0))
                            return
                        }
                    } else if (ConnectivityManager.CONNECTIVITY_ACTION == action) {
                        val connectivityService = fragmentContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val info = connectivityService.activeNetworkInfo
                        val holder = target as g3.i_2
                        // Message 9 carries the active NetworkInfo as obj, which is null when
                        // there is no active network.
                        holder.h.sendMessage(holder.h.obtainMessage(9, info))
                    }
                }
            }
        }
    }

}
