package client;

/**
 * Stand-in for play-services-base's ConnectionCallbacks, implemented by the library copy
 * signin.SignInBase.
 */
public interface ClientCallbacks {
}
