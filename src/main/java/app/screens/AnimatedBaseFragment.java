package app.screens;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.exception.UnknownTypeException;
import app.util.Preconditions;

/**
 * Base for fragments that animate every transition the same way whatever the transit type.
 */
public abstract class AnimatedBaseFragment extends androidx.fragment.app.y_2 {

    /**
     * Only enter decides the result: entering loads one animation and leaving another, while
     * transit is ignored.
     */
    @Override
    public final Animation A(int transit, boolean enter) {
        Context context = this.n();
        if (enter) {
            Animation animation = AnimationUtils.loadAnimation(context, 2130772002);
            Preconditions.checkExpressionNotNull("loadAnimation(...)", animation);
            return animation;
        } else if (enter) {
            throw new UnknownTypeException();
        } else {
            Animation animation = AnimationUtils.loadAnimation(context, 2130772000);
            Preconditions.checkExpressionNotNull("loadAnimation(...)", animation);
            return animation;
        }
    }
}
