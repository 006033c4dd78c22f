package tasks;

/**
 * Stand-in for play-services-base's posted sign-in failure runnable, posted by the library copy
 * signin.SignInClient (onConnectionFailed).
 */
public final class TaskRunnable implements Runnable {
    public TaskRunnable(Object owner, Object result, int kind, boolean flag) {
    }

    @Override
    public void run() {
    }
}
