package androidx.fragment.app;

/**
 * Stand-in for FragmentManager's PrepareBackStateOp, built by the library leftover in
 * app.screens.FragmentBackHandler (kind 1 in d).
 */
public class P_2 {
    public P_2(Q_2 fragmentManager) {
    }
}
