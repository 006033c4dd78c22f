package fragments;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.screens.WebPageFragment;

/**
 * Adds the embedded web page of a tab to its container.
 */
public final class ApiUrlBuilder {
    /**
     * The tag lets the tab find the page again and reload it instead of adding another.
     */
    public static void addFragment(FragmentManager fragmentManager, int containerId, Bundle args, String tag) {
        WebPageFragment fragment = new WebPageFragment();
        fragment.setArguments(args);
        fragmentManager.beginTransaction().add(containerId, fragment, tag).commit();
    }
}
