package components;

/**
 * Stand-in for a firebase-messaging continuation lambda, built by the library leftover in app.screens.ActionWrapper (handleResult).
 */
public class ItemFactory {
    public final int kind;

    public ItemFactory(int kind) {
        this.kind = kind;
    }
}
