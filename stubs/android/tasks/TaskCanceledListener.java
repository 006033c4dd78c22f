package tasks;

/**
 * Stand-in for play-services-tasks' OnCanceledListener, implemented by the library leftover
 * app.messaging.CallbackDispatcher.onCanceled (await latch).
 */
public interface TaskCanceledListener {
    void onCanceled();
}
