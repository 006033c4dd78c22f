package recycler;

import java.util.ArrayList;

/**
 * Stand-in for DefaultItemAnimator's pending lists, running lists and durations, read by the
 * library leftover in app.screens.RecyclerViewTask (default).
 */
public class StandardItemAnimation extends ItemAnimation {
    public ArrayList pendingRemovals;
    public ArrayList pendingMoves;
    public ArrayList pendingChanges;
    public ArrayList pendingAdditions;
    public ArrayList removeAnimations;
    public ArrayList movesList;
    public ArrayList changesList;
    public ArrayList additionsList;
    public long removeDuration;
    public long moveDuration;
    public long changeDuration;
}
