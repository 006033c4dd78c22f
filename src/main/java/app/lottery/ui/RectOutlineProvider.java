/*
 * Supplies a fixed-size rectangular outline, anchored at the top-left, to the view it is attached
 * to.
 */
package app.lottery.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RectOutlineProvider extends ViewOutlineProvider {
    public final int height;
    public final int width;

    public RectOutlineProvider(int i, int i2) {
        this.width = i;
        this.height = i2;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        // A null outline is skipped rather than written to.
        if (outline != null) {
            outline.setRect(0, 0, this.width, this.height);
        }
    }
}
