/*
 * Holds the views of one shop item row: name, decrement and increment areas, and the remove
 * button. `slideActions` moves the increment area sideways by adjusting its margins, either at
 * once or with an animation. `ShopAdapter` calls it with no shift and no animation each time it
 * binds this holder.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialog.ShopItemBinding;

import com.melnovel.app.official.view.CustomFontTextView;

import api.ApiUrlBuilder;

public final class ShopItemHolder extends RecyclerView.ViewHolder {
    public final ConstraintLayout decrementArea;
    public final ConstraintLayout incrementArea;
    public final CustomFontTextView nameText;
    public final CustomFontTextView removeButton;

    public ShopItemHolder(ShopItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.nameText = (CustomFontTextView) binding.name;
        this.decrementArea = (ConstraintLayout) binding.decrement;
        this.incrementArea = (ConstraintLayout) binding.increment;
        this.removeButton = (CustomFontTextView) binding.remove;
    }

    // Shifts the action area left (or back) by adjusting its start and end margins.
    public final void slideActions(boolean shift, boolean animate) {
        View incrementArea = this.incrementArea;
        ViewGroup.LayoutParams layoutParams = incrementArea.getLayoutParams();
        // The slide only applies when the params are ConstraintLayout's. Otherwise the call does nothing.
        ConstraintLayout.LayoutParams layoutParams2 = null;
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            layoutParams2 = (ConstraintLayout.LayoutParams) layoutParams;
        }
        if (layoutParams2 != null) {
            // A shift targets minus 100 dp converted to pixels as the start margin, and no shift
            // targets 0.
            int newEnd = shift ? -((int) ApiUrlBuilder.dpToPx(100)) : 0;
            // When the start margin already equals the target, nothing changes and no layout is
            // requested.
            if (newEnd != layoutParams2.getMarginStart()) {
                if (animate) {
                    // The animation runs from the current start margin to the target over 300 ms.
                    // Each frame goes to an update listener built from these params and this
                    // holder.
                    ValueAnimator anim = ValueAnimator.ofInt(layoutParams2.getMarginStart(), newEnd);
                    anim.addUpdateListener(new DialogClickListener(layoutParams2, this));
                    anim.setDuration(300L);
                    anim.start();
                    return;
                }
                layoutParams2.setMarginStart(newEnd);
                // The end margin mirrors the start, so a start of −X pairs with an end of +X.
                layoutParams2.setMarginEnd(-newEnd);
                // Assigning the params again makes the view apply the new margins.
                incrementArea.setLayoutParams(layoutParams2);
            }
        }
    }
}
