package status;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tracks whether the app is in the foreground: FOREGROUND while at least one activity is started.
 */
public final class StatusManager implements Application.ActivityLifecycleCallbacks {
    public final Application application;
    public AppState state = AppState.BACKGROUND;
    public int started;

    public StatusManager(Application application) {
        this.application = application;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
        state = AppState.FOREGROUND;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
        if (started <= 0) {
            started = 0;
            state = AppState.BACKGROUND;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
