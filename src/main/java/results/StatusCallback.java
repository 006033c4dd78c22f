package results;

/**
 * Told whether a request that returns only a status succeeded, with the server's message on
 * failure.
 */
public interface StatusCallback {
    void onResult(Boolean ok, String message);
}
