/*
 * Drives the settings activity under Robolectric and checks its navigation container: the root
 * screen it builds, pushing and popping through its child fragment manager, the system back press,
 * popping to the root, and the back button in a pushed screen's title bar. Each step that changes
 * fragments is followed by idling the main looper, because the assertions read the fragment
 * manager only after the queued transactions have run.
 */
package nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;


import com.melnovel.app.official.R;
import com.melnovel.app.official.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.screens.ContainerFragment;
import app.screens.FaqFragment;
import app.screens.SearchFragment;
import app.screens.SettingsFragment;

/** The navigation container and the title bar of the screens pushed into it. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * Runs every task queued on the main looper, so pending fragment transactions are committed
     * before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void containerBuildsItsRootPushesPopsToRootAndBackPops() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idle();
        // The container is found by its tag in the activity's fragment manager; the screens
        // themselves live in the container's child fragment manager.
        ContainerFragment container = (ContainerFragment) activity.getSupportFragmentManager().findFragmentByTag("NavigationFragmentTag");
        assertTrue(container.getRootFragment() instanceof SettingsFragment);
        assertFalse(container.hasBackStack());

        container.pushFragment(new SearchFragment());
        idle();
        container.pushFragment(new SearchFragment());
        idle();
        // Root plus two pushed screens gives 1 + 2 = 3, so each pushed screen stays in the manager
        // beside the ones below it.
        assertEquals(3, container.getChildFragmentManager().getFragments().size());
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // One back press removes only the top screen: 3 − 1 = 2.
        assertEquals(2, container.getChildFragmentManager().getFragments().size());

        container.markTopChanged();
        container.popToRoot(false);
        idle();
        assertFalse(container.hasBackStack());
        // the popped screen's pending refresh passes to the root
        assertTrue(container.getRootFragment().needsRefresh);
    }

    @Test
    public void pushedScreenGetsABackButtonThatPops() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idle();
        ContainerFragment container = (ContainerFragment) activity.getSupportFragmentManager().findFragmentByTag("NavigationFragmentTag");
        container.pushFragment(new FaqFragment());
        idle();
        // Index 0 is the root and index 1 the pushed screen; the back button is the left button
        // inside that screen's own title bar.
        View back = container.getChildFragmentManager().getFragments().get(1).requireView().findViewById(R.id.titleBar).findViewById(R.id.left_button);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        idle();
        assertFalse(container.hasBackStack());
    }
}
