package androidx.emoji2.text;

/**
 * Stand-in for androidx.emoji2's EmojiCompat (not on this app's class path), as the library copy
 * signin.InitRunnable names it: the shared instance, its getter and load.
 */
public final class i_2 {
    public static volatile i_2 k;

    public static i_2 a() {
        return k;
    }

    public final void c() {
    }
}
