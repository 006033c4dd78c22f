package internal;

import android.os.Handler;

/**
 * Stand-in for play-services-basement's Objects.equal and Preconditions.checkHandlerThread,
 * called by the library copies signin.FeatureKey and signin.SignInClient (handleSignInFailure).
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static boolean areEqual(Object a, Object b) {
        return false;
    }

    public static void checkHandlerThread(Handler handler) {
    }
}
