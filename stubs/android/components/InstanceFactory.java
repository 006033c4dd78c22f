package components;

/**
 * Stand-in for firebase-components' ComponentFactory, implemented by the library leftover in app.screens.ActionRunnable (getTarget).
 */
public interface InstanceFactory {
    Object getTarget(DependencyContainer container);
}
