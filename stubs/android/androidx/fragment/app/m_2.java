package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for SpecialEffectsController (a = container, c = pending operations, j = collect
 * effects, c(List) = commit effects), used by the library leftover in
 * app.screens.FragmentBackHandler (kind 1).
 */
public class m_2 {
    public ViewGroup a;
    public ArrayList c;

    public void j(List operations) {
    }

    public void c(List operations) {
    }
}
