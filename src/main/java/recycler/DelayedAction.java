package recycler;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of the timeline's content tile: its root and its image.
 */
public final class DelayedAction {
    public final ConstraintLayout root;
    public final View image;

    public DelayedAction(ConstraintLayout root, int layout, View image) {
        this.root = root;
        this.image = image;
    }
}
