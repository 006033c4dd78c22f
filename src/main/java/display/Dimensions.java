package display;

import android.content.res.Resources;

/**
 * dp → px with the display's density.
 */
public final class Dimensions {
    public static float dp(int dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
