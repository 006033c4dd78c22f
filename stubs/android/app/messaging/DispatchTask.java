package app.messaging;

/**
 * Stand-in for FragmentManager's back-cancel clean-up task, built by the library leftover in
 * app.screens.FragmentBackHandler (kind 1 in a()).
 */
public final class DispatchTask {
    public DispatchTask(int kind, Object target) {
    }
}
