package app.screens;

import android.graphics.drawable.Drawable;

import functions.LambdaFunction;
import resources.DrawableResolver;

/**
 * Supplies this screen's icon and action to ContainerFragment.
 */
public final class IconFragment extends ContainerFragment {
    @Override
    public final Drawable getIcon() {
        return DrawableResolver.getDrawable(Q(), 2131230993);
    }

    @Override
    public final LambdaFunction getAction() {
        // Returns a new TaskCallback with index 4 on every call.
        return new TaskCallback(4, this);
    }
}
