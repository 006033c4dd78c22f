package signin;

/**
 * Stand-in for play-services-base's GoogleApiManager connection (zabq), named by the library copy
 * signin.ApiTask.
 */
public final class ClientConnection {
}
