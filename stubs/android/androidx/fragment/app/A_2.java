package androidx.fragment.app;

/**
 * Stand-in for the FragmentActivity state-not-saved notice (z.R() = mFragments.noteStateNotSaved()),
 * called by the library leftover CallbackDispatcher.notifyFragments.
 */
public class A_2 {
    public Notice z;

    public static class Notice {
        public void R() {
        }
    }
}
