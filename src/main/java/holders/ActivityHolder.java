package holders;

import android.app.Activity;

/**
 * The activity that owns a dialog, for a dialog button that closes that activity.
 */
public final class ActivityHolder {
    public Activity activity;
}
