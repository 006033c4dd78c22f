/*
 * Shows an image loaded by Picasso, with a progress bar in its place while a load runs. loadImage
 * hides the image, starts the spinner and registers a one-shot VisibilityListener; finishLoading
 * reverses that and passes the outcome to the listener. Both setImage overloads cancel any pending
 * load and finish at once, so a listener left over from loadImage is told true before the local
 * image is set. binding holds the image view as first and the progress bar as second.
 */
package com.melnovel.app.official.view;

import app.dialog.DialogHolder;

import app.messaging.CallbackDispatcher;

import actions.DelayedAction;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.lottery.ui.VisibilityListener;

import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import checks.Preconditions;

import views.ViewUtils;

public final class LoadingImageView extends ConstraintLayout {
    public static final int defaultValue = 0;
    /**
     * Set by loadImage and cleared by finishLoading after its single call.
     */
    public VisibilityListener callback;
    public final DelayedAction binding;

    public LoadingImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Preconditions.checkNotNullParameter("context", context);
        View view = LayoutInflater.from(getContext()).inflate(2131493035, this, false);
        addView(view);
        int missingId = 2131296580;
        ImageView imageView = (ImageView) ViewUtils.findChildViewById(view, 2131296580);
        if (imageView != null) {
            missingId = 2131296581;
            View progressBar = (ProgressBar) ViewUtils.findChildViewById(view, 2131296581);
            if (progressBar != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                this.binding = new DelayedAction(imageView, 28, progressBar);
                // 4 is INVISIBLE: the bar keeps its space but stays hidden until a load starts.
                progressBar.setVisibility(4);
                ((ProgressBar) this.binding.second).setIndeterminate(false);
                return;
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public final ImageView getImageView() {
        ImageView imageView = (ImageView) this.binding.first;
        Preconditions.checkNotNullExpressionValue("loadingImageViewImage", imageView);
        return imageView;
    }

    /**
     * Visibility 0 shows the image and 8 removes the bar from the layout; the listener is cleared
     * after it fires, so a later finish does not notify it again.
     */
    public final void finishLoading(boolean z) {
        ((ImageView) this.binding.first).setVisibility(0);
        ((ProgressBar) this.binding.second).setIndeterminate(false);
        ((ProgressBar) this.binding.second).setVisibility(8);
        VisibilityListener visibilityListener = this.callback;
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(z);
        }
        this.callback = null;
    }

    public final void loadImage(String str, VisibilityListener visibilityListener) {
        Preconditions.checkNotNullParameter("imageUrl", str);
        // Replaces any earlier listener without notifying it.
        this.callback = visibilityListener;
        ((ImageView) this.binding.first).setVisibility(4);
        ((ProgressBar) this.binding.second).setVisibility(0);
        ((ProgressBar) this.binding.second).setIndeterminate(true);
        // Cancelling the previous request for this ImageView keeps an older load from overwriting
        // the image or finishing late; NO_STORE below keeps the download out of the disk cache,
        // and noFade shows the image without a fade-in.
        Picasso.get().cancelRequest((ImageView) this.binding.first);
        // Picasso throws for a blank path and off the main thread. A memory-cache hit calls
        // onSuccess before into returns; a miss loads in the background and calls back on the
        // main thread, so either way finishLoading runs once.
        Picasso.get().load(str).networkPolicy(NetworkPolicy.NO_STORE).noFade().into((ImageView) this.binding.first, new Callback() {
            @Override
            public void onSuccess() {
                finishLoading(true);
            }

            @Override
            public void onError(Exception e) {
                finishLoading(false);
            }
        });
    }

    public final void setImage(Drawable drawable) {
        // Cancelling first keeps a pending Picasso load from replacing the drawable set below.
        Picasso.get().cancelRequest((ImageView) this.binding.first);
        finishLoading(true);
        ((ImageView) this.binding.first).setImageDrawable(drawable);
    }

    /**
     * Same steps as the Drawable overload, with the image taken from a resource ID.
     */
    public final void setImage(int i) {
        Picasso.get().cancelRequest((ImageView) this.binding.first);
        finishLoading(true);
        ((ImageView) this.binding.first).setImageResource(i);
    }
}
