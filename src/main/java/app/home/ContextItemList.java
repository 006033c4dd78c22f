/*
 * PagerAdapter that shows each element of a list as a full-page ImageView, creating the view when
 * the pager asks for a page and removing it when the page is discarded.
 */
package app.home;

import androidx.viewpager.widget.PagerAdapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

public final class ContextItemList extends PagerAdapter {
    public final Context context;
    /**
     * Elements are cast to Bitmap in instantiateItem, so any other element type throws
     * ClassCastException when its page is built.
     */
    public final ArrayList items;

    public ContextItemList(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    // One page per bitmap: the onboarding pager shows each item as a full-page image.
    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity comparison
        // is enough to match a view to its page.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(this.context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap((Bitmap) this.items.get(position));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the ImageView returned by instantiateItem, so removing it undoes the earlier
        // addView.
        container.removeView((View) object);
    }
}
