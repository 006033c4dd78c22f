/*
 * Checks the profile form's rules in the settings screen against the stub server: each test gets a
 * fresh signed-in SettingsScreens, opens the form through the first settings row, and drives its
 * views and dialogs. It then reads back either the form's fields or the account the server stores.
 * Tests that change the seeded account do so before openForm, so the form loads the altered
 * profile.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static settings.SettingsScreens.click;
import static settings.SettingsScreens.idleUntil;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.melnovel.app.official.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import app.screens.CustomerInfoFragment;
import app.screens.ProfileEditFragment;

/** The rules the settings jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest {
    SettingsScreens screens;

    @Before
    public void signIn() throws Exception {
        screens = new SettingsScreens();
    }

    @After
    public void stop() {
        screens.close();
    }

    /**
     * Tapping row 0 pushes a CustomerInfoFragment, and the form is taken from its child fragments
     * by the tag BaseFragment, so the cast fails if the form is not attached there.
     */
    ProfileEditFragment openForm() throws Exception {
        screens.open().tapRow(0);
        idleUntil(() -> screens.top() instanceof CustomerInfoFragment);
        return (ProfileEditFragment) screens.top().getChildFragmentManager().findFragmentByTag("BaseFragment");
    }

    @Test
    public void birthPickerCoversAHundredYearsAndTheMonthWheelMovesTheYear() throws Exception {
        ProfileEditFragment form = openForm();
        click(form.getView(), 2131296306);
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker years = dialog.findViewById(R.id.yearPicker);
        NumberPicker months = dialog.findViewById(R.id.monthPicker);
        // The expected range follows the current year: the year wheel must span exactly now - 100
        // to now and stop at its ends, while the month wheel wraps.
        int now = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(now - 100, years.getMinValue());
        assertEquals(now, years.getMaxValue());
        assertFalse(years.getWrapSelectorWheel());
        assertTrue(months.getWrapSelectorWheel());
        // January back to December is the year before; December on to January the year after
        months.setValue(12);
        // setValue does not notify the listener, so the test calls it with the old and new month:
        // the year starts at now - 20, the 1 to 12 step drops it to now - 21, and the 12 to 1 step
        // brings it back.
        shadowOf(months).getOnValueChangeListener().onValueChange(months, 1, 12);
        assertEquals(now - 21, years.getValue());
        months.setValue(1);
        shadowOf(months).getOnValueChangeListener().onValueChange(months, 12, 1);
        assertEquals(now - 20, years.getValue());
        click(dialog.findViewById(R.id.buttonOk).getRootView(), R.id.buttonOk);
        assertEquals(Integer.valueOf(now - 20), form.birthYear);
        assertEquals(Integer.valueOf(1), form.birthMonth);
    }

    @Test
    public void aBirthMonthOnceSetCannotBeChanged() throws Exception {
        // Set before the form opens, so it loads a stored birth of 1990 and month 3; the view must
        // then be disabled and show those two numbers through the format string.
        screens.account.getJSONObject("profile").put("birth", "199003");
        ProfileEditFragment form = openForm();
        View birth = form.getView().findViewById(2131296306);
        assertFalse(birth.isEnabled());
        assertEquals(form.getString(2131755036, 1990, 3), ((TextView) birth).getText().toString());
        assertEquals("199003", form.buildProfileInfo().city);
    }

    @Test
    public void onlyASevenDigitZipIsSplitIntoTheTwoFields() throws Exception {
        // Five digits cannot be split, so both zip views stay empty rather than holding part of
        // the value.
        screens.account.getJSONObject("profile").put("zip", "15000");
        ProfileEditFragment form = openForm();
        assertEquals("", ((TextView) form.getView().findViewById(2131296330)).getText().toString());
        assertEquals("", ((TextView) form.getView().findViewById(2131296331)).getText().toString());
    }

    @Test
    public void aProfileWithoutMemoStillOpens() throws Exception {
        // Loading must tolerate the missing key; the built profile then carries an empty
        // installDate.
        screens.account.getJSONObject("profile").remove("memo");
        ProfileEditFragment form = openForm();
        assertEquals("", form.buildProfileInfo().installDate);
    }

    @Test
    public void aRefusedSaveShowsTheServersMessage() throws Exception {
        ProfileEditFragment form = openForm();
        ((TextView) form.getView().findViewById(2131296331)).setText("12");
        // Confirm opens a dialog whose positive button sends the save; the reply comes from the
        // server's thread, so the test waits for the message dialog.
        click(screens.top().getView(), R.id.confirmButton);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        idleUntil(() -> SettingsJobsTest.texts(ShadowDialog.getLatestDialog()).contains("郵便番号は7桁の数字で入力してください"));
        assertEquals("1500001", screens.account.getJSONObject("profile").getString("zip"));
    }

    @Test
    public void aFailedProfileRequestShowsTheErrorDialog() throws Exception {
        // The account's token no longer matches settings-token, which the app sends, so the
        // profile request is expected to fail, show the text with that id and stay on
        // SettingsFragment.
        screens.account.put("token", "expired");
        screens.open().tapRow(0);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && SettingsJobsTest.texts(ShadowDialog.getLatestDialog()).contains(screens.activity.getString(2131755255)));
        assertTrue(screens.top() instanceof app.screens.SettingsFragment);
    }
}
