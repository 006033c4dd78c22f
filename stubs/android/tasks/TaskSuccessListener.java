package tasks;

/**
 * Stand-in for play-services-tasks' OnSuccessListener, implemented by the library leftover
 * app.messaging.CallbackDispatcher.onSuccess (await latch).
 */
public interface TaskSuccessListener {
    void onSuccess(Object result);
}
