/*
 * Groups the text views of a mile bonus layout and its root so they can be passed around as one
 * object. The root is checked as non-null when it is copied.
 */
package app.home;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.MileBonusBinding;

import com.melnovel.app.official.view.CustomFontTextView;

import checks.Preconditions;

public final class ShopLayoutViews {
    public final CustomFontTextView amountText;
    public final CustomFontTextView detailText;
    public final CustomFontTextView extraText;
    public final CustomFontTextView footerText;
    public final CustomFontTextView nameText;
    public final CustomFontTextView priceText;
    public final ConstraintLayout root;
    public final CustomFontTextView statusText;

    public ShopLayoutViews(MileBonusBinding binding) {
        ConstraintLayout root = binding.root;
        Preconditions.checkNotNullExpressionValue("getRoot(...)", root);
        this.root = root;
        this.amountText = binding.amount;
        this.priceText = binding.price;
        this.nameText = binding.name;
        this.detailText = binding.detail;
        this.statusText = binding.status;
        this.footerText = binding.footer;
        this.extraText = binding.extra;
    }
}
