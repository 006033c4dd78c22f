package androidx.fragment.app;

import android.view.View;

/**
 * Stand-in for Fragment's transitioning flag u and view N, read by the library leftover in
 * app.screens.FragmentBackHandler (kind 1).
 */
public class y_2 {
    public boolean u;
    public View N;
}
