/*
 * Broadcast receiver for the top screen, whose reaction is chosen by mode at construction. Modes 0
 * and 1 look up the MY_PAGE or TIMELINE fragment in the activity's pager adapter and call
 * markTopChanged on it if it exists. Mode 2 posts a DeferredTask to the main thread after 100 ms,
 * and any other mode refreshes the tab badges at once. The context and intent are never read.
 */
package app.ui;

import app.screens.ContainerFragment;

import app.home.MainPagerAdapter;

import app.messaging.DeferredTask;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.melnovel.app.official.activity.TopActivity;

import checks.Preconditions;
import tabs.ButtonClickListener;

public final class TopActivityReceiver extends BroadcastReceiver {
    public final int mode;
    public final TopActivity activity;

    public TopActivityReceiver(TopActivity topActivity, int i) {
        super();
        this.mode = i;
        this.activity = topActivity;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        TopActivity topActivity = this.activity;
        switch (this.mode) {
            case 0:
                MainPagerAdapter mainPagerAdapter = topActivity.fragmentAdapter;
                // fragmentAdapter must be assigned before a broadcast reaches modes 0 or 1; while
                // null, it throws through Preconditions.
                if (mainPagerAdapter == null) {
                    Preconditions.throwUninitializedPropertyAccessException("fragmentAdapter");
                    throw null;
                }
                ContainerFragment containerFragmentFindFragmentByType = mainPagerAdapter.findFragmentByType(ButtonClickListener.MY_PAGE);
                // A fragment the adapter cannot find is skipped without error.
                if (containerFragmentFindFragmentByType != null) {
                    containerFragmentFindFragmentByType.markTopChanged();
                    return;
                }
                return;
            case 1:
                MainPagerAdapter mainPagerAdapter2 = topActivity.fragmentAdapter;
                if (mainPagerAdapter2 == null) {
                    Preconditions.throwUninitializedPropertyAccessException("fragmentAdapter");
                    throw null;
                }
                ContainerFragment containerFragmentFindFragmentByType2 = mainPagerAdapter2.findFragmentByType(ButtonClickListener.TIMELINE);
                if (containerFragmentFindFragmentByType2 != null) {
                    containerFragmentFindFragmentByType2.markTopChanged();
                    return;
                }
                return;
            case 2:
                int companion = TopActivity.INSTANCE;
                // The Handler is bound to the main looper, so the task runs on the UI thread 100
                // ms later. DeferredTask receives 14 together with the activity.
                new Handler(Looper.getMainLooper()).postDelayed(new DeferredTask(14, topActivity), 100L);
                return;
            default:
                int companion2 = TopActivity.INSTANCE;
                // Unlike mode 2, this runs at once on the thread delivering the broadcast.
                topActivity.updateTabBadges();
                return;
        }
    }
}
