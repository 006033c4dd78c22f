package components;

/**
 * Stand-in for firebase-components' Component, whose factory the library leftover in app.screens.ActionWrapper (resolve) runs.
 */
public class ComponentDefinition {
    public ComponentRegistry factory;
}
