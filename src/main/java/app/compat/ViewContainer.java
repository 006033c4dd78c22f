package app.compat;

import android.view.View;

/**
 * Holder of a container view, whose parent WidthAnimatorListener's mode 1 redraws.
 */
public class ViewContainer {
    public View containerView;
}
