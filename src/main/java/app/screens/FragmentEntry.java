/*
 * Back stack listener that removes itself from the container's child fragment manager on the first
 * change it sees after owner is no longer added; until then each change leaves it in place.
 */
package app.screens;

import androidx.fragment.app.FragmentManager;

public final class FragmentEntry implements FragmentManager.OnBackStackChangedListener {
    public final TitleBarBaseFragment owner;
    public final ContainerFragment container;

    public FragmentEntry(TitleBarBaseFragment owner, ContainerFragment container) {
        this.owner = owner;
        this.container = container;
    }

    @Override
    public void onBackStackChanged() {
        // Once the pushed screen has been popped, its entry stops listening.
        if (!owner.isAdded()) {
            container.getChildFragmentManager().removeOnBackStackChangedListener(this);
        }
    }
}
