package compat;

/**
 * Stand-in for firebase-common's FirebaseCommonRegistrar (a = safeValue, private in the real
 * class), called by the library leftover in app.screens.ActionWrapper (resolve, kind 5).
 */
public class FirebaseCommonRegistrar {
    public static String a(String value) {
        return null;
    }
}
