/*
 * One Function1 serves three roles chosen by action. As a click handler, action 0 pops the top
 * screen of owner's container and action 1 finishes owner's activity, and both return Unit. Any
 * other action treats its argument as a MotionEvent and returns whether to intercept it.
 */
package app.screens;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import checks.Preconditions;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import navigation.FragmentUtils;

import java.util.List;

public final class ToolbarClickHandler implements Function1 {

    public final int action; // 0 => back, 1 => close activity, other => touch intercept check

    public final TitleBarBaseFragment owner;

    public ToolbarClickHandler(TitleBarBaseFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object object) {
        switch (action) {
            case 0: {
                View it = (View) object;
                Preconditions.checkParameterNotNull("it", it);
                ContainerFragment active = FragmentUtils.findContainer(owner);
                // When no container is found, the click does nothing.
                if (active != null) {
                    active.popTopFragment();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                View it = (View) object;
                Preconditions.checkParameterNotNull("it", it);
                Activity activity = owner.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
            default: {
                MotionEvent e = (MotionEvent) object;
                Fragment fragment = owner;
                List fragments = fragment.getParentFragmentManager().getFragments();
                Preconditions.checkExpressionNotNull("getFragments(...)", fragments);
                // Returns true unless owner is the last fragment in the parent manager's list. For
                // [A, B] it is true for A and false for B, and an empty list gives true because
                // lastOrNull returns null.
                return !fragment.equals(CollectionsKt.lastOrNull(fragments));
            }
        }
    }
}
