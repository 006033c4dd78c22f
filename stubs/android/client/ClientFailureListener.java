package client;

/**
 * Stand-in for play-services-base's OnConnectionFailedListener, implemented by the library copy
 * signin.SignInBase.
 */
public interface ClientFailureListener {
}
