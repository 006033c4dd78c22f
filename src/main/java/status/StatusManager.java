package status;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.melnovel.app.official.model.MelnoVelApplication;

import app.screens.ActionRunnable;

/**
 * Tracks whether the app is in the foreground: FOREGROUND while at least one activity is started.
 * On each return from the background the stored login is checked again for a fresh API token;
 * ActionRunnable kind 9 tells the screens when it was renewed.
 */
public final class StatusManager implements Application.ActivityLifecycleCallbacks {
    public final Application application;
    public AppState state = AppState.BACKGROUND;
    public int started;
    public boolean wasInForeground;

    public StatusManager(Application application) {
        this.application = application;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
        if (state == AppState.BACKGROUND && wasInForeground) {
            MelnoVelApplication app = (MelnoVelApplication) application;
            app.authManager.verifyCredentials(new ActionRunnable(9, app));
        }
        state = AppState.FOREGROUND;
        wasInForeground = true;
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
