package app.screens;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.compat.ActivityHost;
import app.functions.LambdaFunction;
import app.lang.Preconditions;
import app.nav.FragmentUtils;
import app.result.UnitResult;
import app.tasks.ActivityActionRunnable;

/**
 * Click actions for TitleBarFragment. kind 0 posts an activity action; any other kind opens
 * search.
 */
public final class ViewClickAction implements LambdaFunction {
    public final TitleBarFragment fragment;
    public final int kind;

    public ViewClickAction(TitleBarFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object v) {
        switch (this.kind) {
            case 0: {
                View it = (View) v;
                Preconditions.checkNotNullParameter("it", it);
                androidx.fragment.app.y_2 titleBarFragment = this.fragment;
                ActivityHost host = titleBarFragment.l();
                // The host is captured now and the action runs on the main thread 100 ms later.
                // Nothing is posted when the fragment has no host.
                if (host != null) {
                    new Handler(Looper.getMainLooper()).postDelayed(new ActivityActionRunnable(host, 2, titleBarFragment), 100L);
                }
                return UnitResult.INSTANCE;
            }
            default: {
                View it = (View) v;
                Preconditions.checkNotNullParameter("it", it);
                ContainerFragment navigator = FragmentUtils.getNavigator(this.fragment);
                if (navigator != null) {
                    // Without a navigator the tap does nothing.
                    navigator.pushFragment(new SearchFragment());
                }
                return UnitResult.INSTANCE;
            }
        }

    }
}
