package app.ui.guide;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnovel.app.official.view.TitleBarCustomView;

/**
 * Binding of the web view screen: its title bar. The int selects this layout among the merged
 * bindings.
 */
public final class AppGuideBinding {
    public final TitleBarCustomView secondView;

    public AppGuideBinding(ConstraintLayout root, TitleBarCustomView secondView, int kind) {
        this.secondView = secondView;
    }
}
