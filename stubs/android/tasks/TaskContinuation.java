package tasks;

import java.io.IOException;

/**
 * Stand-in for play-services-tasks' Continuation, implemented by the library leftover in app.screens.ActionRunnable (extractToken).
 */
public interface TaskContinuation {
    Object extractToken(TaskState task) throws IOException;
}
