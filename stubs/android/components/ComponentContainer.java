package components;

/**
 * Stand-in for firebase-components' ComponentContainer, passed to the library leftover in app.screens.ActionWrapper (resolve).
 */
public class ComponentContainer {
}
