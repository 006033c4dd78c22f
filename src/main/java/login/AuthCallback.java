package login;

/**
 * Told the result of a login request: the reply's body, or null and the server's message.
 */
public interface AuthCallback {
    void onResult(Object body, String message);
}
