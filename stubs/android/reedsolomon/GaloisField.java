package reedsolomon;

/**
 * Stand-in for zxing's GenericGF (its tables and arithmetic), read by the library leftover
 * CallbackDispatcher.decode.
 */
public class GaloisField {
    public static GaloisField DEFAULT_FIELD;

    public int[] expTable;
    public int[] logTable;
    public int generatorBase;
    public int size;
    public GaloisPolynomial zero;
    public GaloisPolynomial one;

    public int multiply(int a, int b) {
        return 0;
    }

    public int inverse(int a) {
        return 0;
    }

    public GaloisPolynomial buildMonomial(int degree, int coefficient) {
        return null;
    }
}
