/*
 * Runnable whose behaviour is picked by kind. Kind 1 runs a step inside the trace section named
 * for EmojiCompat initialization.
 */
package signin;

import android.os.Trace;

import trace.TraceHelper;

public final class InitRunnable implements Runnable {
    public final int kind;

    public InitRunnable(int kind) {
        this.kind = kind;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        switch (i) {
            case 0:
                throw null;
            case 1:
                try {
                    int flags = TraceHelper.flags;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // The call is made only when that static field is already set; otherwise the
                    // run just opens and closes the section.
                    if (androidx.emoji2.text.i_2.k != null) {
                        androidx.emoji2.text.i_2.a().c();
                    }
                    return;
                } finally {
                    // Runs in finally, so the section is closed even if the call throws.
                    Trace.endSection();
                }
            default:
                throw null;
        }
    }

    public InitRunnable(SignInBase base) {
        this.kind = 0;
    }
}
