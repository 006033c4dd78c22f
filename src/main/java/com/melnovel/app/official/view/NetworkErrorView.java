/*
 * Error panel inflated from a layout that must contain a button and a text view. The button's
 * click handler is a ViewClickListener built around this view, and an optional styled attribute
 * replaces the button's text. The listener field is only stored and returned in this class.
 */
package com.melnovel.app.official.view;

import app.screens.ViewClickListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.lottery.ui.NetworkErrorListener;

import bindings.AppGuideBinding;

import checks.Preconditions;

import views.ViewUtils;

import attrs.StyleableRes;

public final class NetworkErrorView extends ConstraintLayout {
    public final AppGuideBinding binding;
    public NetworkErrorListener listener;

    public NetworkErrorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Preconditions.checkNotNullParameter("context", context);
        View view = LayoutInflater.from(getContext()).inflate(2131493046, this, false);
        addView(view);
        // missingId follows the view being looked up, so the exception below names the one that
        // was absent.
        int missingId = 2131296768;
        View button = (CustomFontButton) ViewUtils.findChildViewById(view, 2131296768);
        if (button != null) {
            missingId = 2131296769;
            // The text view is only checked for presence; no reference to it is kept.
            if (((CustomFontTextView) ViewUtils.findChildViewById(view, 2131296769)) != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                // binding.view holds the button, which is used below to set its text.
                this.binding = new AppGuideBinding(21, button);
                button.setOnClickListener(new ViewClickListener(11, this));
                // Without an attribute set the button keeps the text from the layout.
                if (attributeSet != null) {
                    TypedArray typedArrayObtainStyledAttributes = getContext().getTheme().obtainStyledAttributes(attributeSet, StyleableRes.networkErrorView, 0, 0);
                    Preconditions.checkNotNullExpressionValue("obtainStyledAttributes(...)", typedArrayObtainStyledAttributes);
                    // An unset attribute makes getString return null, which leaves the button with
                    // its layout text. If reading throws, the array is recycled and construction still
                    // completes.
                    try {
                        String text = typedArrayObtainStyledAttributes.getString(0);
                        if (text != null) {
                            ((CustomFontButton) this.binding.view).setText(text);
                        }
                    } catch (Throwable unused) {
                        typedArrayObtainStyledAttributes.recycle();
                        return;
                    }
                    typedArrayObtainStyledAttributes.recycle();
                }
                return;
            }
        }
        // getResourceName turns the numeric ID into a readable name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public final NetworkErrorListener getListener() {
        return this.listener;
    }

    public final void setListener(NetworkErrorListener networkErrorListener) {
        this.listener = networkErrorListener;
    }
}
