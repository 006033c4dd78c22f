package androidx.fragment.app;

import android.view.ViewGroup;

import androidx.activity.b_2;

/**
 * Stand-in for SpecialEffectsController.Effect (c = onProgress), called by the library leftover
 * in app.screens.FragmentBackHandler (kind 1 in c).
 */
public class b0_2 {
    public void c(b_2 backEvent, ViewGroup container) {
    }
}
