/*
 * Edit field that reads a font choice from its XML attributes and applies the matching typeface,
 * with extra font padding turned off. The attribute's integer goes through
 * QrCodeWriter.fontFromIndex to a FontType; if that throws, NotoSansRegular is applied instead,
 * and the attribute array is recycled whether or not the fallback succeeds.
 */
package com.melnovel.app.official.view;

import support.QrCodeWriter;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;

import app.lottery.ui.FontType;

import attrs.StyleableRes;

import checks.Preconditions;

public final class CustomFontEditText extends EditText {
    public CustomFontEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setIncludeFontPadding(false);
        // With no context or no attribute set the constructor stops here and the default typeface
        // remains.
        if (context == null || attributeSet == null) {
            return;
        }
        FontType.Companion.getClass();
        QrCodeWriter.ensureInitialized(context);
        TypedArray typedArrayObtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, StyleableRes.customFontEditText, 0, 0);
        Preconditions.checkNotNullExpressionValue("obtainStyledAttributes(...)", typedArrayObtainStyledAttributes);
        try {
            // An attribute that is not set reads as 0.
            setFontBy(QrCodeWriter.fontFromIndex(typedArrayObtainStyledAttributes.getInteger(0, 0)));
        } catch (Throwable unused) {
            try {
                setFontBy(FontType.NotoSansRegular);
            } catch (Throwable fallbackError) {
                typedArrayObtainStyledAttributes.recycle();
                throw fallbackError;
            }
        }
        typedArrayObtainStyledAttributes.recycle();
        // 0 is the simple line-break strategy.
        setBreakStrategy(0);
    }

    public final void setFontBy(FontType style) {
        Preconditions.checkNotNullParameter("style", style);
        // Skipped in the layout editor, where the typeface is not applied.
        if (isInEditMode()) {
            return;
        }
        setTypeface(style.getTypeface());
    }
}
