/*
 * Re-exports five R.styleable arrays in one class so the custom views can read their XML
 * attributes through it. Each field refers to the same array instance as R.
 */
package attrs;

import com.melnovel.app.official.R;

/**
 * The custom views' attribute arrays, as aapt generates them (R.styleable).
 */
public final class StyleableRes {
    public static final int[] customFontTextView = R.styleable.customFontTextView;
    public static final int[] customFontButton = R.styleable.customFontButton;
    public static final int[] customFontEditText = R.styleable.customFontEditText;
    public static final int[] networkErrorView = R.styleable.networkErrorView;
    public static final int[] qrCodeCaptureFrameView = R.styleable.qrCodeCaptureFrameView;
}
