package encoding;

/**
 * Stand-in for firebase-encoders' EncodingException, caught by the library leftover in app.screens.ActionRunnable (doRequest).
 */
public class DataEncodingException extends RuntimeException {
}
