/*
 * Gives every fragment built on this class the same pair of animations: R.anim.fragment_enter when
 * entering and R.anim.fragment_exit when leaving, whatever transit and nextAnim the fragment
 * manager passes. The method is final, so subclasses cannot choose their own.
 */
package app.screens;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import checks.Preconditions;
import com.melnovel.app.official.R;
import kotlin.NoWhenBranchMatchedException;

public abstract class AnimatedBaseFragment extends Fragment {

    @Override
    public final Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // getContext is read when the animation is requested, so the fragment must still be
        // attached then for the resource to load.
        Context context = this.getContext();
        if (enter) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.fragment_enter);
            Preconditions.checkExpressionNotNull("loadAnimation(...)", animation);
            return animation;
        } else if (enter) {
            throw new NoWhenBranchMatchedException();
        } else {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.fragment_exit);
            Preconditions.checkExpressionNotNull("loadAnimation(...)", animation);
            return animation;
        }
    }
}
