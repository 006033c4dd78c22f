package platforminfo;

/**
 * Stand-in for firebase-common's LibraryVersion, built by the library leftover in app.screens.ActionWrapper (resolve, kind 5).
 */
public class KeyValue {
    public KeyValue(String libraryName, String version) {
    }
}
