package components;

/**
 * Stand-in for firebase-components' ComponentContainer, passed to the library leftover in app.screens.ActionWrapper (resolve; kind 5 reads the Context from it).
 */
public class ComponentContainer {
    public Object get(Class type) {
        return null;
    }
}
