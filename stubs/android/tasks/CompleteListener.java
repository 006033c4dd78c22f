package tasks;

/**
 * Stand-in for play-services-tasks' OnCompleteListener, implemented by the library leftover in app.screens.ActionRunnable (cancelTask).
 */
public interface CompleteListener {
    void cancelTask(TaskState task);
}
