package signin;

import android.os.Handler;

import java.util.Map;

/**
 * Stand-in for play-services-base's GoogleApiManager (its connections by key and its handler),
 * used by the library copy signin.SignInClient (handleSignInFailure, onConnectionFailed).
 */
public final class ConnectionManager {
    public Map connections;

    public Handler handler;
}
