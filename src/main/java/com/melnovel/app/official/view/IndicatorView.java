/*
 * Draws a row of page-indicator slots from two bitmaps: the on image at selectIndex and the off
 * image in every other slot. getImageSize gives one slot size that fits both bitmaps, getAllSize
 * adds the gaps between slots, and both onMeasure and onDraw build on these, so the measured size
 * and the drawn row agree. The constructor sets count before selectIndex because the index is
 * checked against count, which starts at 0.
 */
package com.melnovel.app.official.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Size;
import android.view.View;

import checks.Preconditions;

public final class IndicatorView extends View {
    /**
     * Number of slots; setCount keeps it above zero.
     */
    public int count;
    public Bitmap offImage;
    public Bitmap onImage;
    public final Paint paint;
    public int selectIndex;

    public IndicatorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setCount(3);
        setSelectIndex(0);
        Context onContext = getContext();
        this.onImage = BitmapFactory.decodeResource(onContext != null ? onContext.getResources() : null, 2131230954);
        Context offContext = getContext();
        this.offImage = BitmapFactory.decodeResource(offContext != null ? offContext.getResources() : null, 2131230953);
        this.paint = new Paint();
    }

    /**
     * Width is count slots plus count-1 gaps of 0.8 slot width each, rounded; with 10-pixel images
     * and count 3 the gap is 8 and the width is 3*10 + 2*8 = 46.
     */
    private final Size getAllSize() {
        Size imageSize = getImageSize();
        return new Size((Math.round(imageSize.getWidth() * 0.8f) * (this.count - 1)) + (imageSize.getWidth() * this.count), imageSize.getHeight());
    }

    /**
     * Takes the larger width and the larger height of the two bitmaps separately, so a slot fits
     * either one; on a tie the off image's value is used.
     */
    private final Size getImageSize() {
        Bitmap onImage = this.onImage;
        if (onImage.getWidth() <= this.offImage.getWidth()) {
            onImage = this.offImage;
        }
        int width = onImage.getWidth();
        Bitmap onImage2 = this.onImage;
        if (onImage2.getHeight() <= this.offImage.getHeight()) {
            onImage2 = this.offImage;
        }
        return new Size(width, onImage2.getHeight());
    }

    public final int getCount() {
        return this.count;
    }

    public final Bitmap getOffImage() {
        return this.offImage;
    }

    public final Bitmap getOnImage() {
        return this.onImage;
    }

    public final int getSelectIndex() {
        return this.selectIndex;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        Preconditions.checkNotNullParameter("canvas", canvas);
        super.onDraw(canvas);
        Rect clipBounds = canvas.getClipBounds();
        Preconditions.checkNotNullExpressionValue("getClipBounds(...)", clipBounds);
        Size allSize = getAllSize();
        Size imageSize = getImageSize();
        int iRound = Math.round(imageSize.getWidth() * 0.8f);
        // Centres the row in the clip; a 100-pixel-wide clip holding a 46-pixel row starts at x =
        // 27.
        int iWidth = (clipBounds.width() - allSize.getWidth()) / 2;
        int iHeight = (clipBounds.height() - allSize.getHeight()) / 2;
        int i = this.count;
        for (int i2 = 0; i2 < i; i2++) {
            // Each bitmap is centred inside its slot, then x advances by one slot plus one gap,
            // which is 18 pixels in the example above.
            Bitmap bitmap = i2 == this.selectIndex ? this.onImage : this.offImage;
            canvas.drawBitmap(bitmap, ((imageSize.getWidth() - bitmap.getWidth()) / 2) + iWidth, ((imageSize.getHeight() - bitmap.getHeight()) / 2) + iHeight, this.paint);
            iWidth += imageSize.getWidth() + iRound;
        }
    }

    @Override // android.view.View
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        Size allSize = getAllSize();
        // resolveSize uses the row's size unless the parent's measure spec caps it or fixes it.
        setMeasuredDimension(resolveSize(allSize.getWidth(), i), resolveSize(allSize.getHeight(), i2));
    }

    /**
     * A count of zero or less throws; selectIndex is not adjusted, so a smaller count can leave no
     * slot drawn with the on image.
     */
    public final void setCount(int i) {
        try {
            if (i <= 0) {
                throw new Exception();
            }
            this.count = i;
            // The size and the slots follow the count.
            requestLayout();
            invalidate();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Only stores the bitmap; it appears on the next measure or draw.
     */
    public final void setOffImage(Bitmap bitmap) {
        Preconditions.checkNotNullParameter("<set-?>", bitmap);
        this.offImage = bitmap;
    }

    public final void setOnImage(Bitmap bitmap) {
        Preconditions.checkNotNullParameter("<set-?>", bitmap);
        this.onImage = bitmap;
    }

    /**
     * The index must lie in [0, count); only a redraw is requested because the view's size does
     * not depend on the index.
     */
    public final void setSelectIndex(int i) {
        if (i < 0 || i >= this.count) {
            throw new IndexOutOfBoundsException();
        }
        this.selectIndex = i;
        invalidate();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
