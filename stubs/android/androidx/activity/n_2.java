package androidx.activity;

/**
 * Stand-in for OnBackPressedCallback as the library leftover in app.screens.FragmentBackHandler
 * (kind 1, FragmentManager's own back callback) names it: the enabled flag a, the back-cancel
 * callback a(), progress c(b_2) and start d(b_2). The real callback of this activity version
 * has none of them; handleOnBackPressed and the enabled state stay the real class's.
 */
public abstract class n_2 extends OnBackPressedCallback {
    public boolean a;

    public n_2(boolean enabled) {
        super(enabled);
    }

    public void a() {
    }

    public void c(b_2 backEvent) {
    }

    public void d(b_2 backEvent) {
    }
}
