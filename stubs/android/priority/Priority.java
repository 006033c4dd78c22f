package priority;

/**
 * Stand-in for transport-runtime's Priority, iterated by the library leftover in app.screens.ActionWrapper (attachEventMetadata).
 */
public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
