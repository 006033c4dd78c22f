package signin;

import client.ApiClient;
import common.ModelConfig;

/**
 * Stand-in for play-services-base's GoogleApiManager connection (zabq), named by the library copy
 * signin.ApiTask; its manager, client and failure handling are used by the library copy
 * signin.SignInClient (handleSignInFailure).
 */
public final class ClientConnection {
    public ConnectionManager manager;

    public ApiClient client;

    public void handleFailure(ModelConfig result, Exception exception) {
    }
}
