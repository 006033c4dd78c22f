package actions;

/**
 * View holder, by kind: 28 the loading image (first the image, second its progress bar).
 */
public final class DelayedAction {
    public final Object first;
    public final Object second;

    public DelayedAction(Object first, int kind, Object second) {
        this.first = first;
        this.second = second;
    }
}
