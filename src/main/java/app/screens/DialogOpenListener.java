/*
 * Opens one of two pickers from the profile edit screen when a view is clicked, chosen by the kind
 * given at construction. Kind 0 opens a MonthYearPickerDialogFragment, and any other kind opens a
 * GenderDialogFragment. Each path copies the fragment's current values into a Bundle of arguments
 * and shows the dialog through the fragment's child fragment manager, so the dialog belongs to
 * that fragment.
 */
package app.screens;

import android.os.Bundle;
import android.view.View;

import app.profile.Gender;
import checks.Preconditions;

import java.util.Calendar;
import java.util.Locale;

/**
 * ダイアログ起動
 */
public final class DialogOpenListener implements View.OnClickListener {
    /**
     * Only 0 is special-cased; every other value, negative ones included, selects the gender
     * picker.
     */
    public final int kind;
    public final ProfileEditFragment fragment;

    public DialogOpenListener(ProfileEditFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0:
                ProfileEditFragment profile = fragment;
                Calendar calendar = Calendar.getInstance(Locale.US);
                // Field 1 is Calendar.YEAR and field 2 is Calendar.MONTH. MONTH counts from zero,
                // so the +1 turns it into 1..12, which is the range the stored birthMonth uses.
                int year = calendar.get(1);
                int month = calendar.get(2) + 1;
                Integer initialYear;
                // The stored birth date is used only when both year and month are set. With only
                // one of them set, the picker starts twenty years before the current year, at the
                // current month.
                if (profile.birthYear != null && profile.birthMonth != null) {
                    initialYear = profile.birthYear;
                    Integer birthMonth = profile.birthMonth;
                    Preconditions.checkNotNull(birthMonth);
                    month = birthMonth.intValue();
                } else {
                    initialYear = year - 20;
                }

                MonthYearPickerDialogFragment dialog = new MonthYearPickerDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("year", initialYear.intValue());
                bundle.putInt("month", month);
                // The current year is passed separately from the initial year, so the dialog gets
                // both values.
                bundle.putInt("nowYear", year);
                dialog.setArguments(bundle);
                dialog.show(profile.getChildFragmentManager(), null);
                break;
            default:
                profile = fragment;
                Gender gender = profile.gender;
                GenderDialogFragment dialog2 = new GenderDialogFragment();
                Bundle bundle2 = new Bundle();
                // An unset gender leaves the "gender" key out of the arguments, so the dialog gets
                // an empty Bundle rather than a null value.
                if (gender != null) {
                    bundle2.putSerializable("gender", gender);
                }

                dialog2.setArguments(bundle2);
                dialog2.show(profile.getChildFragmentManager(), null);
                break;
        }
    }
}
