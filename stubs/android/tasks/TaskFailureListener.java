package tasks;

/**
 * Stand-in for play-services-tasks' OnFailureListener, implemented by the library leftover
 * app.messaging.CallbackDispatcher.onFailure (await latch).
 */
public interface TaskFailureListener {
    void onFailure(Exception exception);
}
