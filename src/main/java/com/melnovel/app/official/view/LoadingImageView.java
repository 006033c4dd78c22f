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

import imageloader.StringBuilderPool;
import imageloader.LoadTask;
import imageloader.MemoryCache;
import imageloader.CacheEntry;
import imageloader.ImageManager;
import imageloader.ImageTransitionDrawable;
import imageloader.CacheKey;
import imageloader.RequestBuilder;
import imageloader.RequestStats;

import checks.Preconditions;

import views.ViewUtils;

/**
 * Image with a progress bar; loadImage shows the bar until a result arrives, and finishLoading
 * reports it once to the stored callback.
 */
public final class LoadingImageView extends ConstraintLayout {
    public static final int defaultValue = 0;
    public VisibilityListener callback;
    public final DelayedAction binding;

    public LoadingImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Preconditions.checkNotNullParameter("context", context);
        View view = LayoutInflater.from(getContext()).inflate(2131493035, this, false);
        addView(view);
        // missingId always holds the ID being looked up, so the exception below names the first
        // absent child.
        int missingId = 2131296580;
        ImageView imageView = (ImageView) ViewUtils.findChildViewById(view, 2131296580);
        if (imageView != null) {
            missingId = 2131296581;
            View progressBar = (ProgressBar) ViewUtils.findChildViewById(view, 2131296581);
            if (progressBar != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                this.binding = new DelayedAction(imageView, 28, progressBar);
                // The bar starts invisible and non-indeterminate until a load begins.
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
     * Shows the image, removes the bar from layout and fires the callback with z; clearing it
     * afterwards makes later calls skip the old callback.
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

    /**
     * Must be called on the main thread. The view is switched to loading and the callback stored
     * before the blank-path and thread checks, so either exception leaves that state in place.
     */
    public final void loadImage(String str, VisibilityListener visibilityListener) {
        Preconditions.checkNotNullParameter("imageUrl", str);
        this.callback = visibilityListener;
        ((ImageView) this.binding.first).setVisibility(4);
        ((ProgressBar) this.binding.second).setVisibility(0);
        ((ProgressBar) this.binding.second).setIndeterminate(true);
        ImageManager.getInstance().cancelRequest((ImageView) this.binding.first);
        ImageManager imageManager = ImageManager.getInstance();
        imageManager.getClass();
        if (str.trim().length() == 0) {
            throw new IllegalArgumentException("Path must not be empty.");
        }
        Uri uriParse = Uri.parse(str);
        RequestBuilder requestBuilder = new RequestBuilder(imageManager, uriParse);
        requestBuilder.flags |= 2;
        requestBuilder.fade = true;
        CallbackDispatcher loadCallback = new CallbackDispatcher(25, this);
        ImageView imageView = (ImageView) this.binding.first;
        System.nanoTime();
        StringBuilder sb = StringBuilderPool.builders;
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Method call should happen from the main thread.");
        }
        DialogHolder requestData = requestBuilder.data;
        // With no uri the view is cleared and the method returns without finishLoading, so the bar
        // keeps spinning and the callback stays stored.
        if ((Uri) requestData.data == null) {
            imageManager.cancelRequest(imageView);
            int fadeDuration = ImageTransitionDrawable.fadeDuration;
            imageView.setImageDrawable(null);
            if (imageView.getDrawable() instanceof Animatable) {
                ((Animatable) imageView.getDrawable()).start();
            }
            return;
        }
        RequestBuilder.requestCounter.getAndIncrement();
        // Priority 0 means unset and becomes 2 before the CacheKey is built.
        if (requestData.priority == 0) {
            requestData.priority = 2;
        }
        int priority = requestData.priority;
        Uri uri = (Uri) requestData.data;
        CacheKey cacheKey = new CacheKey(uri, priority);
        // Builds the memory cache key from the request's uri.
        StringBuilder keyBuilder = StringBuilderPool.builders;
        if (uri != null) {
            String uriString = uri.toString();
            // 50 chars of headroom beyond the uri length.
            keyBuilder.ensureCapacity(uriString.length() + 50);
            keyBuilder.append(uriString);
        } else {
            keyBuilder.ensureCapacity(50);
            keyBuilder.append(0);
        }
        keyBuilder.append('\n');
        String key = keyBuilder.toString();
        // The builder is shared, so it is emptied after use for the next key.
        keyBuilder.setLength(0);
        CacheEntry cacheEntry = (CacheEntry) ((MemoryCache) imageManager.cacheHolder.cache).get(key);
        Bitmap bitmap = cacheEntry != null ? cacheEntry.bitmap : null;
        RequestStats stats = imageManager.stats;
        // Reports 0 on a memory hit and 1 on a miss.
        stats.handler.sendEmptyMessage(bitmap != null ? 0 : 1);
        // On a hit the bitmap is shown synchronously and finishLoading(true) runs before return;
        // on a miss a LoadTask is queued with loadCallback.
        if (bitmap != null) {
            imageManager.cancelRequest(imageView);
            boolean fade = requestBuilder.fade;
            int fadeDuration = ImageTransitionDrawable.fadeDuration;
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).stop();
            }
            Context context = imageManager.context;
            imageView.setImageDrawable(new ImageTransitionDrawable(context, bitmap, drawable, 1, fade));
            finishLoading(true);
            return;
        }
        int fadeDuration = ImageTransitionDrawable.fadeDuration;
        imageView.setImageDrawable(null);
        if (imageView.getDrawable() instanceof Animatable) {
            ((Animatable) imageView.getDrawable()).start();
        }
        int flags = requestBuilder.flags;
        boolean fade = requestBuilder.fade;
        imageManager.execute(new LoadTask(imageManager, imageView, cacheKey, flags, key, loadCallback, fade));
    }

    /**
     * finishLoading(true) fires any pending callback with true before the new drawable is set.
     */
    public final void setImage(Drawable drawable) {
        ImageManager imageManager = ImageManager.getInstance();
        imageManager.cancelRequest((ImageView) this.binding.first);
        finishLoading(true);
        ((ImageView) this.binding.first).setImageDrawable(drawable);
    }

    /**
     * finishLoading(true) fires any pending callback with true before the new resource is set.
     */
    public final void setImage(int i) {
        ImageManager imageManager = ImageManager.getInstance();
        imageManager.cancelRequest((ImageView) this.binding.first);
        finishLoading(true);
        ((ImageView) this.binding.first).setImageResource(i);
    }
}
