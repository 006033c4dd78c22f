package tasks;

/**
 * Stand-in for play-services-tasks' RuntimeExecutionException, thrown by the library leftover in app.screens.ActionRunnable (extractToken).
 */
public class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Exception cause) {
        super(cause);
    }
}
