package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for DefaultItemAnimator.ChangeInfo (oldHolder), read by the library leftover in
 * app.screens.RecyclerViewTask (default).
 */
public class ChangeEntry {
    public RecyclerView.ViewHolder oldHolder;
}
