/*
 * Tab item view showing an icon, a label and a badge, inflated from a layout into itself and bound
 * through a HistoryBinding. Styled attributes supply a checked drawable, an unchecked drawable and
 * the label. If reading them throws, the view falls back to no drawables and an empty label.
 * updateView picks the drawable and text color from the checked flag, and setChecked stores the
 * flag and then refreshes. The listener is only stored and returned here.
 */
package com.melnovel.app.official.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import attrs.StyleableAttrs;

import bindings.HistoryBinding;

import app.screens.ViewClickListener;

import androidx.core.content.ContextCompat;

import com.melnovel.app.official.R;

import ui.TabItemListener;

import checks.Preconditions;

import views.ViewUtils;

public final class TabItemView extends ConstraintLayout {
    public boolean checked;
    public Drawable checkedDrawable;
    public final HistoryBinding binding;
    public TabItemListener listener;
    public String label;
    public Drawable uncheckedDrawable;

    public TabItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Preconditions.checkParameterNotNull("context", context);
        // The label starts empty so updateView never sets null text when no attributes are given.
        this.label = "";
        if (attributeSet != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, StyleableAttrs.TabItemView, 0, 0);
            Preconditions.checkExpressionValueNotNull("obtainStyledAttributes(...)", typedArray);
            try {
                this.checkedDrawable = typedArray.getDrawable(2);
                this.uncheckedDrawable = typedArray.getDrawable(1);
                String string = typedArray.getString(0);
                // getString returns null for an absent attribute, which is mapped to an empty
                // label.
                this.label = string == null ? "" : string;
            } catch (Throwable e) {
                this.checkedDrawable = null;
                this.uncheckedDrawable = null;
                this.label = "";
            }
            // Recycled on both the success and fallback paths, because the catch does not rethrow.
            typedArray.recycle();
        }
        View inflate = LayoutInflater.from(context).inflate(2131493050, this, false);
        addView(inflate);
        // i is updated before each later lookup, so the exception names the view that was not
        // found.
        int i = 2131296947;
        ImageView badgeView = (ImageView) ViewUtils.requireViewById(inflate, R.id.badge);
        if (badgeView != null) {
            i = R.id.icon;
            ImageView iconView = (ImageView) ViewUtils.requireViewById(inflate, R.id.icon);
            if (iconView != null) {
                i = R.id.label;
                CustomFontTextView labelView = (CustomFontTextView) ViewUtils.requireViewById(inflate, R.id.label);
                if (labelView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    this.binding = new HistoryBinding(badgeView, iconView, labelView, 11);
                    // The first refresh shows the unchecked state, since checked starts false.
                    updateView();
                    setOnClickListener(new ViewClickListener(12, this));
                    return;
                }
            }
        }
        String message = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
        // Thrown if any of the three required child views is missing.
        throw new NullPointerException(message);
    }

    public final boolean getChecked() {
        return this.checked;
    }

    public final TabItemListener getListener() {
        return this.listener;
    }

    public final void updateView() {
        Drawable drawable = this.checked ? this.checkedDrawable : this.uncheckedDrawable;
        int textColor = this.checked ? 2131100055 : 2131100054;
        HistoryBinding historyBinding = this.binding;
        // A null drawable leaves the current icon in place, so a state without a drawable keeps
        // the previous image.
        if (drawable != null) {
            ((ImageView) historyBinding.icon).setImageDrawable(drawable);
        }
        if (!(textColor == 0)) {
            ((CustomFontTextView) historyBinding.label).setTextColor(ContextCompat.getColor(getContext(), textColor));
        }
        ((CustomFontTextView) historyBinding.label).setText(this.label);
    }

    public final void setBadge(boolean show) {
        HistoryBinding historyBinding = this.binding;
        // INVISIBLE, not GONE, hides the badge while keeping its space in the layout.
        if (show) {
            ((ImageView) historyBinding.badge).setVisibility(0);
        } else {
            ((ImageView) historyBinding.badge).setVisibility(4);
        }
    }

    /**
     * The view is refreshed even when the value is unchanged.
     */
    public final void setChecked(boolean checked) {
        this.checked = checked;
        updateView();
    }

    public final void setListener(TabItemListener tabItemListener) {
        this.listener = tabItemListener;
    }
}
