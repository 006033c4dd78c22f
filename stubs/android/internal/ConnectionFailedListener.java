package internal;

import common.ModelConfig;

/**
 * Stand-in for play-services-base's OnConnectionFailedListener, implemented by the library copy
 * signin.SignInClient (onConnectionFailed).
 */
public interface ConnectionFailedListener {
    void onConnectionFailed(ModelConfig result);
}
