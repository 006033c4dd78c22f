package androidx.fragment.app;

import java.util.ArrayList;

/**
 * Stand-in for BackStackRecord (a = ops, q = commit runnables, s = the seeking flag,
 * d(boolean) = commit), read by the library leftover in app.screens.FragmentBackHandler (kind 1).
 */
public class a_2 {
    public ArrayList a;
    public ArrayList q;
    public boolean s;

    public void d(boolean allowStateLoss) {
    }
}
