package app.home;

import app.messaging.ButtonsBinding;
import checks.Preconditions;
import actions.DelayedAction;
import shop.Shop;
import shop.api.ContentItem;

import android.webkit.URLUtil;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnovel.app.official.view.CustomFontTextView;
import com.melnovel.app.official.view.LoadingImageView;

/**
 * List-style row showing the shop image, shop name, content thumbnail, content title and body.
 */
public final class ListItemViewHolder extends ContentViewHolder {
    public final LoadingImageView image;
    public final CustomFontTextView title;
    public final LoadingImageView thumbnail;
    public final CustomFontTextView subtitle;
    public final CustomFontTextView description;

    @Override
    public final void bind(ContentItem content) {
        Preconditions.checkNotNullParameter("content", content);
        Shop shopQuery = content.shop;
        // A null or malformed URL clears the image instead of starting a load.
        if (URLUtil.isValidUrl(shopQuery.imageUrl)) {
            this.image.loadImage(shopQuery.imageUrl, null);
        } else {
            this.image.setImage(null);
        }
        LoadingImageView thumbnailEntry = this.thumbnail;
        // The thumbnail's earlier request is cleared before binding, because holders are reused
        // across rows.
        Picasso requests = Picasso.get();
        DelayedAction binding = thumbnailEntry.binding;
        // binding is a late-initialized property. Reaching this point before it is set throws.
        if (binding == null) {
            Preconditions.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        requests.cancelRequest((ImageView) binding.first);

        String file = content.file;
        LoadingImageView imageView = this.thumbnail;
        if (URLUtil.isValidUrl(file)) {
            imageView.loadImage(file, null);
        } else {
            // Placeholder drawable used when the content has no valid file URL.
            imageView.setImage(2131230996);
        }

        CustomFontTextView titleView = this.title;
        String name = shopQuery.name;
        titleView.setText(name);

        CustomFontTextView subtitleView = this.subtitle;
        subtitleView.setText(content.title);

        CustomFontTextView descriptionView = this.description;
        descriptionView.setText(content.body);
    }

    public ListItemViewHolder(ButtonsBinding binding) {
        super((ConstraintLayout) binding.root);
        Preconditions.checkNotNullExpressionValue("getRoot(...)", (ConstraintLayout) binding.root);
        this.image = (LoadingImageView) binding.third;
        this.title = (CustomFontTextView) binding.fourth;
        this.thumbnail = (LoadingImageView) binding.second;
        this.subtitle = (CustomFontTextView) binding.fifth;
        this.description = (CustomFontTextView) binding.image;
    }
}
