/*
 * Tab layout that draws its own tab slots after the base drawing. onDraw splits the clip bounds
 * into getTabCount() equal slots. The selected slot is filled with one paint and every other slot
 * with another, and a vertical divider is drawn at each slot's left edge. The constructor sets the
 * paint colors from resources and makes the divider stroke one density unit wide.
 */
package com.melnovel.app.official.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import checks.Preconditions;

import com.google.android.material.tabs.TabLayout;

public final class SelectFavoriteStoresTabLayout extends TabLayout {
    public final Paint dividerPaint;
    public final Paint selectedPaint;
    public final Paint unselectedPaint;

    public SelectFavoriteStoresTabLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Preconditions.checkParameterNotNull("context", context);
        this.dividerPaint = new Paint();
        this.selectedPaint = new Paint();
        this.unselectedPaint = new Paint();
        this.dividerPaint.setColor(ContextCompat.getColor(getContext(), 2131100020));
        // Stroke width equals the display density, so the divider is 1dp thick in pixels.
        this.dividerPaint.setStrokeWidth(getContext().getResources().getDisplayMetrics().density);
        this.selectedPaint.setColor(ContextCompat.getColor(getContext(), 2131100018));
        this.unselectedPaint.setColor(ContextCompat.getColor(getContext(), 2131100017));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Preconditions.checkParameterNotNull("canvas", canvas);
        super.onDraw(canvas);
        RectF bounds = new RectF(canvas.getClipBounds());
        Paint paint = this.dividerPaint;
        // The rectangle is inset by half the stroke so a line drawn on its edge stays inside the
        // clip bounds.
        float strokeWidth = paint.getStrokeWidth() / 2.0f;
        RectF inset = new RectF(bounds);
        inset.left += strokeWidth;
        inset.top += strokeWidth;
        inset.right -= strokeWidth;
        inset.bottom -= strokeWidth;
        int tabCount = getTabCount();
        // With no tabs, only the base drawing appears.
        if (tabCount > 0) {
            int i = 0;
            // Fill each tab slot with its background and draw a divider at its left edge.
            while (true) {
                // Example with clip width 300, stroke 2 and 3 tabs: the inset left is 1 and the
                // inset width 298. Slot lefts are 1, 100.33 and 199.67. Slot rights are ceil of
                // 100, 200 and 300, giving rects 1..100, 100..200 and 199..300.
                float tabLeft = inset.left + ((inset.width() * i) / getTabCount());
                int width = (int) Math.ceil(bounds.left + (double) (bounds.width() * (i + 1)) / getTabCount());
                Rect rect = new Rect((int) tabLeft, (int) bounds.top, width, (int) bounds.bottom);
                // When no tab is selected, no index matches, so every slot uses the unselected
                // paint.
                canvas.drawRect(rect, i == getSelectedTabPosition() ? this.selectedPaint : this.unselectedPaint);
                canvas.drawLine(tabLeft, inset.top, tabLeft, bounds.bottom, paint);
                // The loop stops after drawing the last slot.
                if (i != tabCount - 1) {
                    i++;
                } else {
                    return;
                }
            }
        }
    }
}
