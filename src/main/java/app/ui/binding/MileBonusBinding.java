/*
 * Holds the ticket-grant row's root ConstraintLayout and its seven CustomFontTextViews. All eight
 * are assigned once in the constructor and never change. The constructor takes them in the same
 * order as the fields, so a caller must pass the views in that order; the class does no lookups of
 * its own.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnovel.app.official.view.CustomFontTextView;

/**
 * Binding of My Page's ticket-grant row; the seven texts in the layout's id order.
 */
public final class MileBonusBinding {
    public final ConstraintLayout root;
    public final CustomFontTextView amount;
    public final CustomFontTextView price;
    public final CustomFontTextView name;
    public final CustomFontTextView detail;
    public final CustomFontTextView status;
    public final CustomFontTextView footer;
    public final CustomFontTextView extra;

    public MileBonusBinding(ConstraintLayout root, CustomFontTextView amount, CustomFontTextView price, CustomFontTextView name,
            CustomFontTextView detail, CustomFontTextView status, CustomFontTextView footer, CustomFontTextView extra) {
        this.root = root;
        this.amount = amount;
        this.price = price;
        this.name = name;
        this.detail = detail;
        this.status = status;
        this.footer = footer;
        this.extra = extra;
    }
}
