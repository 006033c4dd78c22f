/*
 * Lists the four bundled font files and resolves each constant to its Typeface through the shared
 * typefaces map, which must be filled before getTypeface is used.
 */
package app.lottery.ui;

import android.graphics.Typeface;

import checks.Preconditions;
import support.QrCodeWriter;

import java.util.EnumMap;

public enum FontType {
    NotoSansRegular(0, "NotoSansCJKjp-Regular.otf"),
    NotoSansBold(1, "NotoSansCJKjp-Bold.otf"),
    MontserratRegular(2, "Montserrat-Regular.ttf"),
    MontserratBold(3, "Montserrat-Bold.ttf");
    
    /**
     * Companion is created with the enum constants; its code is not shown here.
     */
    public static final QrCodeWriter Companion = new QrCodeWriter();
    public static EnumMap typefaces;
    /**
     * Font asset file name for this constant.
     */
    public final String fileName;
    public final int index;

    private FontType(int i, String str) {
        this.index = i;
        this.fileName = str;
    }

    /**
     * Both the map and this constant's entry are required; checkNotNull is applied to each, so
     * calling before the map is filled, or for a font without an entry, does not return null.
     */
    public final Typeface getTypeface() {
        EnumMap enumMap = typefaces;
        Preconditions.checkNotNull(enumMap);
        Object obj = enumMap.get(this);
        Preconditions.checkNotNull(obj);
        return (Typeface) obj;
    }
}
