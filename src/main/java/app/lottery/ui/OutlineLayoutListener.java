/*
 * Keeps a campaign row's image clipped to the current size of the view it listens to. On every
 * layout change it reads that view's width and height and installs a matching rectangular outline
 * on the row binding's contentLayout image.
 */
package app.lottery.ui;

import android.view.View;
import android.widget.ImageView;

import app.ui.binding.ScanResultBinding;
import checks.Preconditions;

public final class OutlineLayoutListener implements View.OnLayoutChangeListener {
    public final CampaignMallView campaignView;

    public OutlineLayoutListener(CampaignMallView campaignMallView) {
        this.campaignView = campaignMallView;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Uses the listened-to view's own size, not the old/new bounds passed in, so the clip
        // always follows the latest measured width and height.
        int width = view.getWidth();
        int height = view.getHeight();
        ScanResultBinding scanResultBinding = this.campaignView.binding;
        if (scanResultBinding == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        View imageView = (ImageView) scanResultBinding.contentLayout;
        // A new provider is created on every layout pass because RectOutlineProvider stores a
        // fixed size.
        imageView.setOutlineProvider(new RectOutlineProvider(width, height));
        // Without clipToOutline the outline would only affect shadows, not what the image draws.
        imageView.setClipToOutline(true);
    }
}
