/*
 * Applies the app's close-enter and close-exit animations to the settings screen through
 * overrideActivityTransition, with 1 as the type argument.
 */
package app.ui;

import com.melnovel.app.official.R;
import com.melnovel.app.official.activity.SettingActivity;

public abstract class ActivityTransitions {
    public static void applyTransitionAnimation(SettingActivity settingActivity) {
        settingActivity.overrideActivityTransition(1, R.anim.activity_close_enter, R.anim.activity_close_exit);
    }
}
