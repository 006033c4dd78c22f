/*
 * Draws a scanner overlay: a filled background with a rounded square hole in the middle and a
 * rounded border drawn inside that hole. The constructor reads the background colour, border
 * colour and border width from XML attributes. draw falls back to colour resources for any colour
 * that was left null.
 */
package com.melnovel.app.official.view;

import api.ApiUrlBuilder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import checks.Preconditions;

import androidx.core.content.ContextCompat;

import attrs.StyleableRes;

public final class QRCodeCaptureFrameView extends View {
    public Integer backgroundColor;
    public Integer borderColor;
    public float borderWidth;

    public QRCodeCaptureFrameView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Without a context or attributes the colours stay null and the width stays 0, so draw
        // uses the resource colours and a zero-width stroke.
        if (context == null || attributeSet == null) {
            return;
        }
        TypedArray typedArrayObtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, StyleableRes.qrCodeCaptureFrameView, 0, 0);
        Preconditions.checkNotNullExpressionValue("obtainStyledAttributes(...)", typedArrayObtainStyledAttributes);
        // Each attribute is read in its own try, so one failed read falls back on its own; finally
        // recycles the array whatever happens.
        try {
            try {
                this.backgroundColor = Integer.valueOf(typedArrayObtainStyledAttributes.getColor(2, ContextCompat.getColor(context, 2131099971)));
            } catch (Throwable unused) {
                this.backgroundColor = null;
            }
            try {
                this.borderColor = Integer.valueOf(typedArrayObtainStyledAttributes.getColor(0, ContextCompat.getColor(context, 2131099970)));
            } catch (Throwable unused2) {
                this.borderColor = null;
            }
            try {
                this.borderWidth = typedArrayObtainStyledAttributes.getDimension(1, 0.0f);
            } catch (Throwable unused3) {
                this.borderWidth = 0.0f;
            }
        } finally {
            typedArrayObtainStyledAttributes.recycle();
        }
    }

    @Override // android.view.View
    public final void draw(Canvas canvas) {
        Preconditions.checkNotNullParameter("canvas", canvas);
        super.draw(canvas);
        // 2 is LAYER_TYPE_HARDWARE; the offscreen layer makes the CLEAR pass below erase this
        // view's own pixels to transparent, so content behind shows through the hole.
        setLayerType(2, null);
        Paint paint = new Paint();
        Integer num = this.backgroundColor;
        if (num == null) {
            num = Integer.valueOf(ContextCompat.getColor(getContext(), 2131099971));
        }
        paint.setColor(num.intValue());
        canvas.drawRect(0.0f, 0.0f, getWidth(), getHeight(), paint);
        Paint paint2 = new Paint();
        paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // The hole is a square with sides 0.8 of the view's width, centred on both axes; for a 500
        // by 800 view the side is 400, the left edge 50 and the top 200.
        float f = getWidth() * 0.8f;
        float width2 = (getWidth() - f) / 2.0f;
        float height = (getHeight() - f) / 2.0f;
        canvas.drawRoundRect(width2, height, width2 + f, f + height, ApiUrlBuilder.dpToPx(10.0f), ApiUrlBuilder.dpToPx(10.0f), paint2);
        float f2 = this.borderWidth;
        Paint paint3 = new Paint();
        Integer num2 = this.borderColor;
        if (num2 == null) {
            num2 = Integer.valueOf(ContextCompat.getColor(getContext(), 2131099970));
        }
        paint3.setColor(num2.intValue());
        paint3.setStrokeWidth(f2);
        paint3.setStyle(Paint.Style.STROKE);
        // The stroke is inset by half its width so it lies wholly inside the hole; a 4-pixel width
        // moves each edge in by 2.
        float f3 = f2 / 2.0f;
        canvas.drawRoundRect(width2 + f3, height + f3, (width2 + f) - f3, (f + height) - f3, ApiUrlBuilder.dpToPx(8.0f), ApiUrlBuilder.dpToPx(8.0f), paint3);
    }
}
