package components;

/**
 * Stand-in for firebase-components' ComponentFactory, implemented by the library leftover in app.screens.ActionWrapper (resolve).
 */
public interface ComponentRegistry {
    Object resolve(ComponentContainer container);
}
