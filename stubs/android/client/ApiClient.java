package client;

/**
 * Stand-in for play-services-base's Api.Client, disconnected by the library copy
 * signin.SignInClient (handleSignInFailure).
 */
public interface ApiClient {
    void disconnect(String reason);
}
