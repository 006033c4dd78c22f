package recycler;

import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for DefaultItemAnimator's remove-animation listener, built by the library leftover in
 * app.screens.RecyclerViewTask (default).
 */
public class RemoveAnimationListener extends AnimatorListenerAdapter {
    public RemoveAnimationListener(StandardItemAnimation animation, RecyclerView.ViewHolder holder, ViewPropertyAnimator animator, View view) {
    }
}
