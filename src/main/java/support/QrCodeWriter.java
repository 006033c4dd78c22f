package support;

import android.content.Context;
import android.graphics.Typeface;

import app.lottery.ui.FontType;

import java.util.EnumMap;

/**
 * FontType's companion: loads the four bundled typefaces from the asset root once, and finds a
 * FontType by its layout index.
 */
public final class QrCodeWriter {
    public static void ensureInitialized(Context context) {
        if (FontType.typefaces != null) {
            return;
        }
        EnumMap typefaces = new EnumMap(FontType.class);
        for (FontType fontType : FontType.values()) {
            typefaces.put(fontType, Typeface.createFromAsset(context.getAssets(), fontType.fileName));
        }
        FontType.typefaces = typefaces;
    }

    // An index no font has throws; the custom font views then fall back to NotoSansRegular.
    public static FontType fontFromIndex(int index) {
        for (FontType fontType : FontType.values()) {
            if (fontType.index == index) {
                return fontType;
            }
        }
        throw new IllegalArgumentException("No font for index " + index);
    }
}
