package tasks;

/**
 * Stand-in for play-services-tasks' OnCompleteListener, implemented by the library leftover in app.screens.ActionWrapper (dispatchIntent).
 */
public interface ErrorHandler {
    void dispatchIntent(Result result);
}
