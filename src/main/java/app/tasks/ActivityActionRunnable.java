package app.tasks;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melnovel.app.official.activity.SettingActivity;

/**
 * Kind 2: the tab root's left (menu) button, run just after the tap: the settings menu opens over
 * the tabs.
 */
public final class ActivityActionRunnable implements Runnable {
    public final FragmentActivity host;
    public final int kind;
    public final Fragment fragment;

    public ActivityActionRunnable(FragmentActivity host, int kind, Fragment fragment) {
        this.host = host;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        host.startActivity(new Intent(host, SettingActivity.class));
    }
}
