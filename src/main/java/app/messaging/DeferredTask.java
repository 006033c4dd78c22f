package app.messaging;

import android.content.Intent;

import com.melnovel.app.official.activity.SettingActivity;
import com.melnovel.app.official.activity.TopActivity;

/**
 * Kind 14: the main tabs' answer to the title bar's right button, run just after the broadcast:
 * the settings screen opens over the tabs.
 */
public final class DeferredTask implements Runnable {
    public final int kind;
    public final TopActivity activity;

    public DeferredTask(int kind, TopActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }
}
