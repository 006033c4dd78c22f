package client;

/**
 * Stand-in for play-services-base's sign-in callbacks base, extended by the library copy
 * signin.SignInCallbacks.
 */
public abstract class CallbackBase {
}
