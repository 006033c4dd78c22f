package Z;

/**
 * Stand-in for appcompat's AutoNightModeManager (k() = onChange), called by the library leftover
 * DispatchingReceiver kind 5.
 */
public class s_2 {
    public void k() {
    }
}
