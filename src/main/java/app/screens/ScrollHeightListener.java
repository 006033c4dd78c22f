/*
 * One-shot global layout listener that caps a PopUpFragment's scroll view at the height of its
 * content. On the next layout pass it clones the footer layout's constraints and sets a maximum
 * height on the scroll view's ID equal to the first child's measured height. It then applies the
 * set back and unregisters itself. It reads the binding through the fragment, so it must only fire
 * after onCreateDialog has assigned it.
 */
package app.screens;

import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.DetailBinding;
import checks.Preconditions;
import androidx.constraintlayout.widget.ConstraintSet;

public final class ScrollHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Index 0 is registered when the dialog is built and 1 from updateDescriptionVisibility; both
     * cases run the same steps.
     */
    public final int index;
    public final PopUpFragment fragment;
    public final ScrollView scrollView;

    public ScrollHeightListener(PopUpFragment fragment, ScrollView scrollView, int index) {
        this.index = index;
        this.fragment = fragment;
        this.scrollView = scrollView;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.index) {
            case 0: {
                PopUpFragment popUpFragment = this.fragment;
                DetailBinding detailBinding = popUpFragment.binding;
                if (detailBinding == null) {
                    Preconditions.throwUninitialized("binding");
                    throw null;
                }
                ConstraintLayout constraintLayout = detailBinding.footerLayout;
                ConstraintSet layoutConstraints = new ConstraintSet();
                // clone copies the current constraints, so applyTo changes only the maximum height
                // and leaves the others as they were.
                layoutConstraints.clone(constraintLayout);
                DetailBinding detailBinding2 = popUpFragment.binding;
                if (detailBinding2 == null) {
                    Preconditions.throwUninitialized("binding");
                    throw null;
                }
                // Constrain the scroll view to the height of its content
                int height = detailBinding2.scrollView.getChildAt(0).getHeight();
                // The ID is the one PopUpFragment uses to look up the scroll view. For example,
                // content 600 px tall gives the scroll view a 600 px ceiling.
                layoutConstraints.constrainMaxHeight(2131296814, height);
                layoutConstraints.applyTo(constraintLayout);
                // Removed after the first pass, so each registration applies the constraints once
                // and not on every later layout.
                this.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            }
            default: {
                PopUpFragment popUpFragment = this.fragment;
                DetailBinding detailBinding = popUpFragment.binding;
                if (detailBinding == null) {
                    Preconditions.throwUninitialized("binding");
                    throw null;
                }
                ConstraintLayout constraintLayout = detailBinding.footerLayout;
                ConstraintSet layoutConstraints = new ConstraintSet();
                layoutConstraints.clone(constraintLayout);
                DetailBinding detailBinding2 = popUpFragment.binding;
                if (detailBinding2 == null) {
                    Preconditions.throwUninitialized("binding");
                    throw null;
                }
                int height = detailBinding2.scrollView.getChildAt(0).getHeight();
                layoutConstraints.constrainMaxHeight(2131296814, height);
                layoutConstraints.applyTo(constraintLayout);
                this.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            }
        }
    }
}
