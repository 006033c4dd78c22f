/*
 * Turns title bar clicks into actions as a Kotlin Function1 that takes the clicked view and
 * returns Unit. Kind 0 posts ActivityActionRunnable kind 2 for the host activity to the main
 * thread after 100 ms. Any other kind pushes a new SearchFragment onto the fragment's container.
 */
package app.screens;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.tasks.ActivityActionRunnable;
import checks.Preconditions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import navigation.FragmentUtils;

public final class ViewClickAction implements Function1 {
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
                // A null view fails this parameter check before any action runs.
                Preconditions.checkNotNullParameter("it", it);
                Fragment titleBarFragment = this.fragment;
                FragmentActivity host = titleBarFragment.getActivity();
                // A detached fragment has no activity, so nothing is scheduled; the delay is 100
                // ms on the main looper.
                if (host != null) {
                    new Handler(Looper.getMainLooper()).postDelayed(new ActivityActionRunnable(host, 2, titleBarFragment), 100L);
                }
                return Unit.INSTANCE;
            }
            default: {
                View it = (View) v;
                Preconditions.checkNotNullParameter("it", it);
                ContainerFragment navigator = FragmentUtils.findContainer(this.fragment);
                // Without a container the click is ignored.
                if (navigator != null) {
                    navigator.pushFragment(new SearchFragment());
                }
                return Unit.INSTANCE;
            }
        }

    }
}
