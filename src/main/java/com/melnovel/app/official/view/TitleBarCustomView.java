/*
 * Title bar with left, left secondary and right image buttons plus a title. The constructor
 * inflates a layout and requires all four children, wrapping them in a ContentsModel binding. It
 * attaches a TitleBarClickListener with index 0, 1 or 2 to each button, then applies styled
 * attributes for the drawables, title text and title size. updateButtons shows a button only when
 * it has a drawable and sets equal title margins on both sides to fit the visible buttons. Each
 * drawable setter calls it; the title and listener setters do not. The Function1 listeners are
 * only stored and exposed through getters.
 */
package com.melnovel.app.official.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import api.ApiUrlBuilder;

import attrs.StyleableAttrs;

import com.melnovel.app.official.R;

import kotlin.jvm.functions.Function1;

import app.lottery.ui.TitleBarClickListener;

import app.messaging.ContentsModel;

import checks.Preconditions;

import views.ViewUtils;

public final class TitleBarCustomView extends ConstraintLayout {
    public final ContentsModel binding;
    public Function1 leftButtonOnClickListener;
    public Function1 leftSecondaryButtonOnClickListener;
    public boolean showBackButton;
    public Function1 rightButtonOnClickListener;

    public TitleBarCustomView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Preconditions.checkParameterNotNull("context", context);
        // Defaults to true and is recomputed only when attributes are present.
        this.showBackButton = true;
        View inflate = LayoutInflater.from(context).inflate(2131492903, this, false);
        addView(inflate);
        // i is updated before each later lookup, so the exception names the view that was not
        // found.
        int i = 2131296569;
        ImageButton leftButton = (ImageButton) ViewUtils.requireViewById(inflate, R.id.left_button);
        if (leftButton != null) {
            i = R.id.left_secondary_button;
            ImageButton leftSecondaryButton = (ImageButton) ViewUtils.requireViewById(inflate, R.id.left_secondary_button);
            if (leftSecondaryButton != null) {
                i = R.id.right_button;
                ImageButton rightButton = (ImageButton) ViewUtils.requireViewById(inflate, R.id.right_button);
                if (rightButton != null) {
                    i = R.id.title;
                    CustomFontTextView titleView = (CustomFontTextView) ViewUtils.requireViewById(inflate, R.id.title);
                    if (titleView != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        ContentsModel contentsModel = new ContentsModel(leftButton, leftSecondaryButton, rightButton, titleView);
                        this.binding = contentsModel;
                        // Each button gets its own listener instance, told apart by the index.
                        leftButton.setOnClickListener(new TitleBarClickListener(this, 0));
                        leftSecondaryButton.setOnClickListener(new TitleBarClickListener(this, 1));
                        rightButton.setOnClickListener(new TitleBarClickListener(this, 2));
                        // Without attributes the buttons keep whatever drawables the inflated
                        // layout gives them.
                        if (attributeSet != null) {
                            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, StyleableAttrs.TitleBarCustomView, 0, 0);
                            Preconditions.checkExpressionValueNotNull("obtainStyledAttributes(...)", typedArray);
                            // If any read throws, the catch clears all three drawables, empties
                            // the title and applies the fallback size.
                            try {
                                leftButton.setImageDrawable(typedArray.getDrawable(0));
                                leftSecondaryButton.setImageDrawable(typedArray.getDrawable(1));
                                rightButton.setImageDrawable(typedArray.getDrawable(2));
                                titleView.setText(typedArray.getString(3));
                                // The -1 default marks the size as unset; only a positive value is
                                // used, so 0 or a missing attribute falls back to the resource
                                // dimension.
                                float dimension = typedArray.getDimension(4, -1.0f);
                                if (dimension > 0.0f) {
                                    // Unit 0 is pixels, matching getDimension, which returns
                                    // pixels.
                                    titleView.setTextSize(0, dimension);
                                } else {
                                    titleView.setTextSize(0, context.getResources().getDimension(2131165629));
                                }
                            } catch (Throwable e) {
                                ((ImageButton) this.binding.leftButton).setImageDrawable(null);
                                ((ImageButton) this.binding.leftSecondaryButton).setImageDrawable(null);
                                ((ImageButton) this.binding.rightButton).setImageDrawable(null);
                                ((CustomFontTextView) this.binding.title).setText("");
                                ((CustomFontTextView) this.binding.title).setTextSize(0, context.getResources().getDimension(2131165629));
                            }
                            // Recycled on both paths, because the catch does not rethrow.
                            typedArray.recycle();
                            // After attributes apply, this is true exactly when the left button
                            // ended up with no drawable.
                            this.showBackButton = getLeftButtonDrawable() == null;
                        }
                        // Runs with or without attributes, so visibility and margins always match
                        // the drawables present.
                        updateButtons();
                        return;
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
        throw new NullPointerException(message);
    }

    public final Drawable getLeftButtonDrawable() {
        // Returns null when no drawable is set; updateButtons uses the same check to hide the
        // button.
        return ((ImageButton) this.binding.leftButton).getDrawable();
    }

    public final Function1 getLeftButtonOnClickListener() {
        return this.leftButtonOnClickListener;
    }

    public final Drawable getLeftSecondaryButtonDrawable() {
        return ((ImageButton) this.binding.leftSecondaryButton).getDrawable();
    }

    public final Function1 getLeftSecondaryButtonOnClickListener() {
        return this.leftSecondaryButtonOnClickListener;
    }

    public final Drawable getRightButtonDrawable() {
        return ((ImageButton) this.binding.rightButton).getDrawable();
    }

    public final Function1 getRightButtonOnClickListener() {
        return this.rightButtonOnClickListener;
    }

    public final void updateButtons() {
        ContentsModel contentsModel = this.binding;
        ((ImageButton) contentsModel.leftButton).setVisibility(((ImageButton) contentsModel.leftButton).getDrawable() != null ? 0 : 8);
        ((ImageButton) this.binding.leftSecondaryButton).setVisibility(((ImageButton) this.binding.leftSecondaryButton).getDrawable() != null ? 0 : 8);
        ((ImageButton) this.binding.rightButton).setVisibility(((ImageButton) this.binding.rightButton).getDrawable() != null ? 0 : 8);
        ViewGroup.LayoutParams layoutParams = ((CustomFontTextView) this.binding.title).getLayoutParams();
        // If the title's params are not ConstraintLayout params, they become null and the margin
        // updates are skipped.
        ConstraintLayout.LayoutParams params = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
        // The title's side margins leave room for whichever buttons are shown.
        if (((ImageButton) this.binding.leftSecondaryButton).getDrawable() != null) {
            if (params != null) {
                params.setMarginStart((int) ApiUrlBuilder.dpToPx(80));
            }
            if (params != null) {
                params.setMarginEnd((int) ApiUrlBuilder.dpToPx(80));
            }
        } else if (((ImageButton) this.binding.leftButton).getDrawable() != null || ((ImageButton) this.binding.rightButton).getDrawable() != null) {
            if (params != null) {
                params.setMarginStart((int) ApiUrlBuilder.dpToPx(40));
            }
            if (params != null) {
                params.setMarginEnd((int) ApiUrlBuilder.dpToPx(40));
            }
        } else {
            if (params != null) {
                params.setMarginStart((int) ApiUrlBuilder.dpToPx(10));
            }
            if (params != null) {
                params.setMarginEnd((int) ApiUrlBuilder.dpToPx(10));
            }
        }
        invalidate();
    }

    public final void setLeftButtonDrawable(Drawable drawable) {
        ((ImageButton) this.binding.leftButton).setImageDrawable(drawable);
        // Passing null hides the button through updateButtons; the other two drawable setters
        // behave the same way.
        updateButtons();
    }

    public final void setLeftButtonOnClickListener(Function1 lambdaFunction) {
        // Only stored; the buttons' click handlers were attached in the constructor.
        this.leftButtonOnClickListener = lambdaFunction;
    }

    public final void setLeftSecondaryButtonDrawable(Drawable drawable) {
        ((ImageButton) this.binding.leftSecondaryButton).setImageDrawable(drawable);
        updateButtons();
    }

    public final void setLeftSecondaryButtonOnClickListener(Function1 lambdaFunction) {
        this.leftSecondaryButtonOnClickListener = lambdaFunction;
    }

    public final void setRightButtonDrawable(Drawable drawable) {
        ((ImageButton) this.binding.rightButton).setImageDrawable(drawable);
        updateButtons();
    }

    public final void setRightButtonOnClickListener(Function1 lambdaFunction) {
        this.rightButtonOnClickListener = lambdaFunction;
    }

    public final void setShowBackButton(boolean show) {
        // Only stores the flag; no view is changed here.
        this.showBackButton = show;
    }

    public final void setTitle(String title) {
        // Changing the title text leaves the margins set by updateButtons as they are.
        Preconditions.checkParameterNotNull("title", title);
        ((CustomFontTextView) this.binding.title).setText(title);
    }
}
