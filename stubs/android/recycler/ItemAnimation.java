package recycler;

/**
 * Stand-in for RecyclerView.ItemAnimator, read by the library leftover in
 * app.screens.RecyclerViewTask (default).
 */
public class ItemAnimation {
}
