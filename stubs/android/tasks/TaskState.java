package tasks;

/**
 * Stand-in for play-services-tasks' Task implementation fields, read by the library leftover in app.screens.ActionRunnable (extractToken, cancelTask).
 */
public class TaskState {
    public final Object lock = new Object();
    public boolean complete;
    public boolean canceled;
    public Exception exception;
    public Object result;
}
