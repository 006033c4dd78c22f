/*
 * Base for title-bar screens held in a ContainerFragment. onCreateAnimation plays open and close
 * animations only for two transit codes and a zero-length animation otherwise. onViewCreated adds
 * a back button on screens other than the container's root and fills an empty right button from
 * the host activity or the container. wrapWithTouchInterceptor puts a screen's view in a layout
 * whose touch check is a ToolbarClickHandler, and subclasses build their views in the two-argument
 * onCreateView.
 */
package app.screens;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.lottery.ui.InterceptFrameLayout;
import app.lottery.ui.TransportContextLoader;
import checks.Preconditions;
import navigation.FragmentUtils;

import com.melnovel.app.official.R;
import com.melnovel.app.official.view.TitleBarCustomView;

public abstract class TitleBarBaseFragment extends Fragment {
    // Default intro animation
    public boolean animated = true;
    public boolean needsRefresh = false;

    @Override
    public final Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // When animated is false, every transition falls through to the zero-length animation.
        if (animated) {
            switch (transit) {
                // Transit 4097 animates only the entering fragment and 8194 only the exiting one;
                // the other side of each gets the zero-length animation.
                case 4097: {
                    if (enter) {
                        Animation animation;
                        Context context = getContext();
                        animation = AnimationUtils.loadAnimation(context, R.anim.fragment_open_enter);
                        Preconditions.checkExpressionNotNull("loadAnimation(...)", animation);
                        return animation;
                    }
                    break;
                }
                case 8194: {
                    if (!enter) {
                        Animation animation;
                        Context context = getContext();
                        animation = AnimationUtils.loadAnimation(context, R.anim.fragment_close_exit);
                        Preconditions.checkExpressionNotNull("loadAnimation(...)", animation);
                        return animation;
                    }
                    break;
                }
            }
        }
        Animation animation;
        // An alpha of 1 to 1 over zero time changes nothing on screen, and it is returned instead
        // of null for every case not handled above.
        animation = new AlphaAnimation(1f, 1f);
        animation.setDuration(0L);
        return animation;
    }

    /**
     * The screens build their views in this two-argument form; the real onCreateView hands on to
     * it.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Returning null from here leaves the fragment without a view.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Preconditions.checkParameterNotNull("view", view);
        // If there is not only one fragment, add the back button
        ContainerFragment active = FragmentUtils.findContainer(this);
        // The root is compared with this, so the container's first screen never gets the back
        // button.
        TitleBarBaseFragment first = active != null ? active.getRootFragment() : null;
        if (first != null && !first.equals(this)) {
            TitleBarCustomView titleBar = view.findViewById(R.id.titleBar);
            // The back button is only set up when the title bar has showBackButton on, and its
            // click pops the top of the container.
            if (titleBar != null && titleBar.showBackButton) {
                Context context = getContext();
                Drawable leftDrawable = context != null ? context.getDrawable(2131231034) : null;
                titleBar.setLeftButtonDrawable(leftDrawable);
                titleBar.setLeftButtonOnClickListener(new ToolbarClickHandler(this, 0));
            }
        }
        // Add the right button if possible
        active = FragmentUtils.findContainer(this);
        if (active != null) {
            FragmentActivity host = active.getActivity();

            ResultCallback callback;
            if (host instanceof ResultCallback) {
                callback = (ResultCallback) host;
            } else {
                callback = null;
            }

            // A host activity that implements ResultCallback takes precedence: onResult gets the
            // container, and then an empty right button gets a drawable whose click finishes the
            // activity. The method returns either way, so the IconFragment branch is skipped.
            if (callback != null) {
                callback.onResult(active);
                TitleBarCustomView titleBar = view.findViewById(R.id.titleBar);
                if (titleBar != null && titleBar.getRightButtonDrawable() == null) {
                    Context context = this.getContext();
                    Drawable drawable = context != null ? context.getDrawable(2131231036) : null;
                    titleBar.setRightButtonDrawable(drawable);
                    titleBar.setRightButtonOnClickListener(new ToolbarClickHandler(this, 1));
                    return;
                }
                return;
            }
        }
        if (active != null) {
            // Otherwise a container that is an IconFragment supplies the icon and the click
            // handler, again only when no right drawable is set yet.
            if (active instanceof IconFragment) {
                TitleBarCustomView titleBar = (TitleBarCustomView) view.findViewById(R.id.titleBar);
                if (titleBar != null && titleBar.getRightButtonDrawable() == null) {
                    titleBar.setRightButtonDrawable(active.getIcon());
                    titleBar.setRightButtonOnClickListener(active.getToolbarModel());
                }
            }
        }
    }

    // Wrap with a layout that intercepts touches while this fragment is not the top one
    public final InterceptFrameLayout wrapWithTouchInterceptor(View mainLayout) {
        // Needs an attached fragment, since the wrapper is built from getContext.
        Context context = getContext();
        Preconditions.checkNotNull(context);
        InterceptFrameLayout wrapper = new InterceptFrameLayout(context);
        wrapper.onInterceptTouchListener = new TransportContextLoader(0);
        // The ToolbarClickHandler with action 2 is set after the TransportContextLoader
        // assignment, and it reports true while this fragment is not the last one in its parent
        // fragment manager.
        wrapper.setOnInterceptTouchListener(new ToolbarClickHandler(this, 2));
        wrapper.addView(mainLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return wrapper;
    }

    public void setNeedsRefresh(boolean newValue) {
        // Works as a sticky OR: once needsRefresh is true it stays true, so a call with true
        // followed by a call with false leaves it true.
        needsRefresh = needsRefresh || newValue;
    }

}
