package components;

/**
 * Stand-in for firebase-components' ComponentContainer as the library leftover in app.screens.ActionRunnable (getTarget) takes it.
 */
public class DependencyContainer {
}
