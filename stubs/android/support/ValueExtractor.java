package support;

/**
 * Stand-in for firebase-common's LibraryVersionComponent.VersionExtractor (the registrar's
 * lambdas, kind picks which), read by the library leftover in app.screens.ActionWrapper (resolve, kind 5).
 */
public class ValueExtractor {
    public int kind;
}
