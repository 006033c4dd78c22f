/*
 * Every method here ignores its arguments: isZero is always true, unlike zxing's GenericGFPoly,
 * which checks its leading coefficient.
 */
package reedsolomon;

/**
 * Stand-in for zxing's package-private GenericGFPoly, used by the library leftover
 * CallbackDispatcher.decode.
 */
public class GaloisPolynomial {
    public GaloisPolynomial(GaloisField field, int[] coefficients) {
    }

    public int getDegree() {
        return 0;
    }

    public int getCoefficient(int degree) {
        return 0;
    }

    public boolean isZero() {
        return true;
    }

    public int evaluateAt(int a) {
        return 0;
    }

    public GaloisPolynomial addOrSubtract(GaloisPolynomial other) {
        return this;
    }

    public GaloisPolynomial multiply(GaloisPolynomial other) {
        return this;
    }

    public GaloisPolynomial multiplyByScalar(int scalar) {
        return this;
    }

    public GaloisPolynomial multiplyByMonomial(int degree, int coefficient) {
        return this;
    }
}
