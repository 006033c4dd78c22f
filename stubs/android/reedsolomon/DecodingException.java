package reedsolomon;

/**
 * Stand-in for zxing's ReedSolomonException, thrown by the library leftover
 * CallbackDispatcher.decode.
 */
public class DecodingException extends Exception {
    public DecodingException(String message) {
        super(message);
    }
}
