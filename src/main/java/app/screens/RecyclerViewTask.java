package app.screens;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A single Runnable for several RecyclerView jobs, chosen by type. 0 and 1 invalidate item
 * decorations.
 */
public final class RecyclerViewTask implements Runnable {
    public final int type;
    public final RecyclerView recyclerView;

    public RecyclerViewTask(View view, RecyclerView recyclerView, int kind) {
        this.type = kind;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = this.recyclerView;
        switch (this.type) {
            case 0:
                // Invalidate the item decorations.
                recyclerView.invalidateItemDecorations();
                return;
            // Does the same work as case 0. CenteredItemDecoration posts 0 for the first item and
            // 1 for the last.
            case 1:
                recyclerView.invalidateItemDecorations();
                return;
        }
    }
}
