/*
 * Checks the loading overlay through its static show and hide helpers on a plain FragmentActivity.
 * A second show before the first has committed still leaves one fragment under the class-name tag,
 * and its dialog shows and cannot be cancelled. hide removes it, and an overlay restored after the
 * activity is recreated removes itself.
 */
package nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.screens.ForceDismissDialogFragment;

/** The loading overlay shown before requests. */
@RunWith(RobolectricTestRunner.class)
public class LoadingOverlayTest {

    private static void idle() {
        // Fragment transactions commit on the main looper, so queued work is run before the
        // fragment manager is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadingOverlayShowsUncancellableAndHides() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ForceDismissDialogFragment.show(activity);
        // Called twice before any idle, so the single-fragment assert below covers a repeated
        // show.
        ForceDismissDialogFragment.show(activity);
        idle();
        ForceDismissDialogFragment overlay = (ForceDismissDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ForceDismissDialogFragment");
        Dialog dialog = overlay.getDialog();
        assertTrue(dialog.isShowing());
        assertFalse(overlay.isCancelable());
        // The overlay is the activity's only fragment, which means the second show added nothing.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());

        ForceDismissDialogFragment.hide(activity);
        idle();
        assertFalse(dialog.isShowing());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ForceDismissDialogFragment"));
    }

    @Test
    public void overlayRecreatedFromSavedStateClosesItself() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        ForceDismissDialogFragment.show(controller.get());
        idle();
        // Recreating saves and restores the fragment state; the restored overlay must not stay in
        // the fragment manager.
        controller.recreate();
        idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("ForceDismissDialogFragment"));
    }
}
