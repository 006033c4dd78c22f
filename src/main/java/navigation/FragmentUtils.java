package navigation;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.screens.ContainerFragment;

/**
 * Finds the navigation container a screen was pushed into.
 */
public final class FragmentUtils {
    private FragmentUtils() {
    }

    /**
     * Walks up the parent fragments; returns the nearest ContainerFragment, or null when the
     * screen is not inside one.
     */
    public static ContainerFragment findContainer(Fragment fragment) {
        Fragment parent = fragment.getParentFragment();
        while (parent != null && !(parent instanceof ContainerFragment)) {
            parent = parent.getParentFragment();
        }
        return (ContainerFragment) parent;
    }

    /**
     * The action button of the ID/PIN screens: shows the member's ID and PIN in a dialog over the
     * activity.
     */
    public static void show(FragmentActivity activity, String id, String pin) {
        new AlertDialog.Builder(activity)
                .setTitle("ID / PIN")
                .setMessage("ID: " + id + "\nPIN: " + pin)
                .setPositiveButton("OK", null)
                .show();
    }
}
