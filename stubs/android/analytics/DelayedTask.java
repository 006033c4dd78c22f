package analytics;

/**
 * Stand-in for appcompat's CascadingMenuPopup sub-menu hover runnable, built by the library
 * leftover CallbackDispatcher.onItemHoverEnter.
 */
public class DelayedTask implements Runnable {
    public DelayedTask(Object dispatcher, Object nextEntry, Object item, Object menu, int kind) {
    }

    @Override
    public void run() {
    }
}
