package app.dialog;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnovel.app.official.view.CustomFontTextView;

/**
 * Binding of the favourite-shop row (layout 0x7f0c005e): the name, the area left of the remove
 * label (decrement), the remove label and the sliding area right of it (increment).
 */
public final class ShopItemBinding {
    public final ConstraintLayout root;
    public final CustomFontTextView name;
    public final ConstraintLayout decrement;
    public final CustomFontTextView remove;
    public final ConstraintLayout increment;

    public ShopItemBinding(ConstraintLayout root, CustomFontTextView name, ConstraintLayout decrement, CustomFontTextView remove, ConstraintLayout increment, int layout) {
        this.root = root;
        this.name = name;
        this.decrement = decrement;
        this.remove = remove;
        this.increment = increment;
    }
}
