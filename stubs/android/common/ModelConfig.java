package common;

/**
 * Stand-in for play-services-basement's ConnectionResult, named by the library copy
 * signin.SignInClient (handleSignInFailure, onConnectionFailed).
 */
public final class ModelConfig {
}
