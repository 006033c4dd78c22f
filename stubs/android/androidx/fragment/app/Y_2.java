package androidx.fragment.app;

/**
 * Stand-in for FragmentTransaction.Op (b = its fragment), read by the library leftover in
 * app.screens.FragmentBackHandler (kind 1).
 */
public class Y_2 {
    public y_2 b;
}
