package androidx.fragment.app;

import java.util.List;

/**
 * Stand-in for SpecialEffectsController.Operation (k = its effects), read by the library leftover
 * in app.screens.FragmentBackHandler (kind 1 in c).
 */
public class c0_2 {
    public List k;
}
