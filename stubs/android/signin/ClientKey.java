package signin;

/**
 * Stand-in for play-services-base's ApiKey, named by the library copies signin.FeatureKey and
 * signin.SignInClient (handleSignInFailure).
 */
public final class ClientKey {
}
