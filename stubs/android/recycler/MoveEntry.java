package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for DefaultItemAnimator.MoveInfo (holder), read by the library leftover in
 * app.screens.RecyclerViewTask (default).
 */
public class MoveEntry {
    public RecyclerView.ViewHolder holder;
}
