/*
 * Holder for tile-style content with a single image: it loads the item's file URL, or shows a
 * fixed drawable resource when the string is not a valid URL.
 */
package app.home;

import checks.Preconditions;
import recycler.DelayedAction;
import shop.api.ContentItem;

import android.webkit.URLUtil;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnovel.app.official.view.LoadingImageView;

public final class ImageViewHolder extends ContentViewHolder {
    public final LoadingImageView image;

    @Override
    public final void bind(ContentItem content) {
        Preconditions.checkNotNullParameter("content", content);
        String file = content.file;
        // URLUtil.isValidUrl is false for null or empty strings, so those also get the fallback
        // drawable.
        if (URLUtil.isValidUrl(file)) {
            this.image.loadImage(file, null);
        } else {
            this.image.setImage(2131230996);
        }
    }

    public ImageViewHolder(DelayedAction parent) {
        super((ConstraintLayout) parent.root);
        Preconditions.checkNotNullExpressionValue("getRoot(...)", (ConstraintLayout) parent.root);
        // The DelayedAction wraps the inflated tile layout; its root becomes the item view and its
        // image field supplies the LoadingImageView.
        this.image = (LoadingImageView) parent.image;
    }
}
