package bindings;

import android.view.View;

/**
 * Binding of the My Page profile row, filled view by view by MenuAdapter.
 */
public final class MainViewBindings {
    public View root;
    public View titleText;
    public View subtitleText;
    public View actionButton;
    public View guideline;
    public View detailText;
    public View contentLayout;
    public View valueText;
    public View secondaryButton;
    public View image;
    public View labelText;
    public View icon;

    public MainViewBindings(int layout) {
    }
}
