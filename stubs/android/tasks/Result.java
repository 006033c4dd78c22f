package tasks;

import java.util.concurrent.Executor;

/**
 * Stand-in for play-services-tasks' Task, handled by the library leftover in app.screens.ActionWrapper (handleResult, dispatchIntent).
 */
public class Result {
    public Object getResult() {
        return null;
    }

    public Object continueWith(Executor executor, Object continuation) {
        return this;
    }
}
