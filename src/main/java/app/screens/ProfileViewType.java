package app.screens;

import com.melnovel.app.official.R;

/**
 * Where the profile form is shown ("viewType" argument): 0 editing from the settings menu
 * (CustomerInfoFragment), 1 the first-time entry (FirstTimeInfoFragment). Each gives the form's
 * colours and backgrounds and whether the read-only memo row shows.
 */
public enum ProfileViewType {
    EDIT(R.color.white, true),
    FIRST_TIME(R.color.gray_light, false);

    public final int backgroundColor;
    public final boolean memoShown;

    ProfileViewType(int backgroundColor, boolean memoShown) {
        this.backgroundColor = backgroundColor;
        this.memoShown = memoShown;
    }

    public int backgroundColorRes() {
        return this.backgroundColor;
    }

    public int buttonBackgroundRes() {
        return R.drawable.bg_profile_button;
    }

    public int inputBackgroundRes() {
        return R.drawable.bg_profile_input;
    }

    public boolean showsMemo() {
        return this.memoShown;
    }
}
