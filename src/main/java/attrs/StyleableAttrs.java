package attrs;

import com.melnovel.app.official.R;

/**
 * The tab item's and title bar's attribute arrays, as aapt generates them (R.styleable).
 */
public final class StyleableAttrs {
    public static final int[] TabItemView = R.styleable.TabItemView;
    public static final int[] TitleBarCustomView = R.styleable.TitleBarCustomView;
}
