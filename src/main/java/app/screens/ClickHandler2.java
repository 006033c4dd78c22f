/*
 * Click listener that picks its action by kind. Kind 0 shows the login dialog as a child of the
 * owning tutorial screen. Any other kind builds a new store-selection screen and pushes it onto
 * the nearest container screen.
 */
package app.screens;

import android.view.View;

import navigation.FragmentUtils;

public final class ClickHandler2 implements View.OnClickListener {
    public final int kind;
    public final TutorialFragment owner;

    public ClickHandler2(TutorialFragment tutorialFragment, int i) {
        this.kind = i;
        this.owner = tutorialFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                new LoginFragment().show(this.owner.getChildFragmentManager(), "tag");
                return;
            default:
                TutorialFragment tutorialFragment = this.owner;
                tutorialFragment.getClass();
                StoreSelectionFragment storeSelectionFragment = new StoreSelectionFragment();
                ContainerFragment containerFragment = FragmentUtils.findContainer(tutorialFragment);
                // When no container is found, the click does nothing and the new screen is
                // discarded.
                if (containerFragment != null) {
                    containerFragment.pushFragment(storeSelectionFragment);
                }
                break;
        }
    }
}
