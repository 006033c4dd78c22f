package androidx.viewpager2.adapter;

/**
 * Stand-in for viewpager2's FragmentStateAdapter.FragmentMaxLifecycleEnforcer, which the library
 * leftover in PageCallbackDispatcher (type 1) calls.
 */
public class b_2 {
    public void b(boolean dataSetChanged) {
    }
}
