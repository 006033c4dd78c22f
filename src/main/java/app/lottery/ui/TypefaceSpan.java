/*
 * Character span that renders its text in one of the FontType fonts. The same typeface is applied
 * for drawing and for measuring, so text width during layout matches what is drawn.
 */
package app.lottery.ui;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import checks.Preconditions;

public final class TypefaceSpan extends MetricAffectingSpan {
    public final FontType font;

    public TypefaceSpan(FontType fontType) {
        this.font = fontType;
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        Preconditions.checkParameterNotNull("tp", textPaint);
        // getTypeface requires FontType.typefaces to be filled first.
        textPaint.setTypeface(this.font.getTypeface());
    }

    @Override // android.text.style.MetricAffectingSpan
    public final void updateMeasureState(TextPaint textPaint) {
        Preconditions.checkParameterNotNull("tp", textPaint);
        // Setting the typeface here too keeps line breaking and span measurement consistent with
        // the drawn glyphs.
        textPaint.setTypeface(this.font.getTypeface());
    }
}
