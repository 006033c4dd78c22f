package app.tasks;

import android.view.View;
import android.widget.TextView;

import com.melnovel.app.official.activity.LaunchActivity;

import app.launch.LaunchModel;
import app.lottery.ui.VisibilityListener;
import app.messaging.ContentsModel;

/**
 * Kind 23: when the splash image has finished loading (or failed to), shows the launch layout
 * that LaunchActivity hid, with the version name, and starts the launch model's check.
 */
public final class DelayedAction implements VisibilityListener {
    public final Object binding;
    public final int kind;
    public final Object target;

    public DelayedAction(Object binding, int kind, Object target) {
        this.binding = binding;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onVisibilityChanged(boolean loaded) {
        ContentsModel holder = (ContentsModel) this.binding;
        ((View) holder.backgroundLayout).setAlpha(1f);
        ((View) holder.imageGroup).setAlpha(1f);
        LaunchModel model = ((LaunchActivity) this.target).getModel();
        ((TextView) holder.versionText).setText(model.versionName);
        model.start();
    }
}
