package tasks;

/**
 * Stand-in for play-services-tasks' Continuation, implemented by the library leftover in app.screens.ActionWrapper (handleResult).
 */
public interface ResultHandler {
    Object handleResult(Result result);
}
