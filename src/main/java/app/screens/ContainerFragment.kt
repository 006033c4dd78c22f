/*
 * Hosts a stack of child fragments in one container view and ties the system back button to that
 * stack. onCreateView builds the root fragment from a class name and an argument bundle stored in
 * its own arguments, and commits it under the back-stack name "root". pushFragment adds later
 * screens above the root. The pop methods pass each child's needsRefresh flag down to the fragment
 * that becomes visible. backPressCallback is registered in onCreate and kept enabled only while
 * more than one child is present, so other back handlers take over once only the root remains.
 */
package app.screens

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.melnovel.app.official.R

open class ContainerFragment : Fragment() {

    private val backPressCallback: OnBackPressedCallback = FragmentBackHandler(0, this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_container, container, false)
        val cont = v
        // A restored container, or one whose view is made again, still holds its child stack.
        if (childFragmentManager.fragments.isNotEmpty()) return cont
        // The root is created by reflection, so the class named under "rootClass" needs a public
        // no-argument constructor; its arguments come from the nested "args" bundle.
        val rootClass = arguments?.getString("rootClass") ?: ""
        val root = Class.forName(rootClass).getDeclaredConstructor().newInstance() as Fragment
        root.arguments = arguments?.getBundle("args")

        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.fragmentContainer, root)
        // Naming this entry "root" gives popToRoot the entry it pops back to.
        transaction.addToBackStack("root")
        transaction.commit()
        return cont
    }

    override fun onPause() {
        super.onPause()
        backPressCallback.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        backPressCallback.isEnabled = hasBackStack()
    }

    open fun getToolbarModel(): Function1<Any?, Any?>? {
        return null
    }
    
    open fun getIcon(): Drawable? {
        return null
    }

    fun hasBackStack(): Boolean {
        // pushFragment adds rather than replaces, so the child count tracks stack depth; more than
        // one child means something sits above the root.
        return childFragmentManager.fragments.size > 1
    }

    fun setTopInteractive(newValue: Boolean) {
        // last() throws on an empty child list, so this needs the root already attached; a top
        // that is not a TitleBarBaseFragment is ignored.
        val top = childFragmentManager.fragments.last() as? TitleBarBaseFragment
        top?.setNeedsRefresh(newValue)
    }

    fun markTopChanged() {
        val top = childFragmentManager.fragments.last() as? TitleBarBaseFragment
        top?.needsRefresh = true
    }

    fun popTopFragment() {
        if (hasBackStack()) {
            val topIndex = childFragmentManager.fragments.size - 1
            val top = childFragmentManager.fragments[topIndex]
            val topFrag = top as? TitleBarBaseFragment
            val next = childFragmentManager.fragments[topIndex - 1]
            val nextFrag = next as? TitleBarBaseFragment
            // popBackStack is asynchronous, so the count is taken beforehand. For example, three
            // children give topIndex 2, so two remain and the callback stays on; two children give
            // topIndex 1 and turn it off.
            childFragmentManager.popBackStack()
            nextFrag?.setNeedsRefresh(topFrag?.needsRefresh ?: false)
            backPressCallback.isEnabled = topIndex > 1
        }
    }

    fun popToRoot(animated: Boolean) {
        if (hasBackStack()) {
            val fragments = childFragmentManager.fragments
            val removed = fragments.drop(1)

            val fragsRemoved = removed.map { it as? TitleBarBaseFragment }

            val rootFrag = childFragmentManager.fragments[0] as? TitleBarBaseFragment

            for (frag in fragsRemoved) {
                if (frag != null) {
                    frag.animated = animated
                }
            }

            // Flag 0 keeps the "root" entry, so only the entries above it are popped. The pop runs
            // immediately, so the root can be flagged afterwards; it is marked for refresh if any
            // removed child was.
            childFragmentManager.popBackStackImmediate("root", 0)

            val needsRefresh = fragsRemoved.any { it?.needsRefresh ?: false }
            rootFrag?.setNeedsRefresh(needsRefresh)
            backPressCallback.isEnabled = false
        }
    }

    fun pushFragment(fb: TitleBarBaseFragment) {
        val cont = this
        val h = FragmentEntry(fb, cont)
        childFragmentManager.addOnBackStackChangedListener(h)

        val ft = childFragmentManager.beginTransaction()
        ft.add(R.id.fragmentContainer, fb)
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        ft.addToBackStack(null)
        ft.commit()
        backPressCallback.isEnabled = true
    }

    fun getRootFragment(): TitleBarBaseFragment {
        // Throws ClassCastException if the root is not a TitleBarBaseFragment, and
        // IndexOutOfBoundsException before it is attached.
        return childFragmentManager.fragments[0] as TitleBarBaseFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(this, backPressCallback)
    }

}
