package api;

import android.content.res.Resources;

/**
 * dp → px with the display's density; the views call it with an int or a float.
 */
public final class ApiUrlBuilder {
    private ApiUrlBuilder() {
    }

    public static float dpToPx(Number dp) {
        return dp.floatValue() * Resources.getSystem().getDisplayMetrics().density;
    }
}
