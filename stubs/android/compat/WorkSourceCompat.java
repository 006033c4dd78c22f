package compat;

/**
 * Stand-in for play-services-basement's PlatformVersion.isAtLeastO, asked by the library leftover in app.screens.ActionWrapper (handleResult).
 */
public final class WorkSourceCompat {
    public static boolean isAvailable() {
        return false;
    }
}
