package webpages;

import android.os.Bundle;

import app.screens.WebPageFragment;

/**
 * Factory of the embedded web page. The last argument is the mask of Kotlin's default arguments:
 * 4 leaves ForceLoadInPage false, 8 leaves hideBackButton false (12: both).
 */
public final class RankBadges {
    public static WebPageFragment create(String url, boolean needToken, boolean hideBackButton, int mask) {
        WebPageFragment fragment = new WebPageFragment();
        Bundle args = new Bundle();
        args.putString("WebUrl", url);
        args.putBoolean("NeedToken", needToken);
        args.putBoolean("ForceLoadInPage", false);
        args.putBoolean("hideBackButton", (mask & 8) == 0 && hideBackButton);
        fragment.setArguments(args);
        return fragment;
    }
}
