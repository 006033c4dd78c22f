package androidx.fragment.app;

import java.util.ArrayList;
import java.util.Set;

import androidx.activity.n_2;

/**
 * Stand-in for FragmentManager's predictive-back internals (K = isLoggingEnabled, h = the seeking
 * BackStackRecord, i = its back callback, m = back-stack listeners, g = the OnBackPressedDispatcher
 * and createOrGetFragmentStateManager, f = collectChangedControllers, G = fragments of a record),
 * read by the library leftover in app.screens.FragmentBackHandler (kind 1).
 */
public class Q_2 {
    public a_2 h;
    public n_2 i;
    public ArrayList m;
    public Dispatcher g;

    public static boolean K(int level) {
        return false;
    }

    public static Set G(a_2 record) {
        return null;
    }

    public Set f(ArrayList records, int start, int end) {
        return null;
    }

    public StateManager g(y_2 fragment) {
        return null;
    }

    public void z(boolean allowStateLoss) {
    }

    public void g0() {
    }

    public void S() {
    }

    public void C() {
    }

    public void w() {
    }

    public void x(P_2 action, boolean allowStateLoss) {
    }

    public static class Dispatcher {
        public void b() {
        }
    }

    public static class StateManager {
        public void k() {
        }
    }
}
