package recycler;

import java.util.ArrayList;

/**
 * Stand-in for DefaultItemAnimator's batch runners (0 = moves, 1 = changes, 2 = additions),
 * built and run by the library leftover in app.screens.RecyclerViewTask (default).
 */
public class PendingAnimationRunner implements Runnable {
    public PendingAnimationRunner(StandardItemAnimation animation, ArrayList batch, int kind) {
    }

    @Override
    public void run() {
    }
}
