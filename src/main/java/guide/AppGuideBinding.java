package guide;

import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of the app-guide screen: its root and the container the onboarding pager goes into.
 */
public final class AppGuideBinding {
    public final ConstraintLayout root;
    public final RelativeLayout container;

    public AppGuideBinding(ConstraintLayout root, RelativeLayout container, int layout) {
        this.root = root;
        this.container = container;
    }
}
