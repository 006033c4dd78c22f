package rank;

import com.melnovel.app.official.R;

/**
 * Member ranks by the server's rank code, with the colour of the rank name and the rank icon.
 */
public enum RankBadge {
    REGULAR(1, R.color.gray),
    SILVER(2, R.color.link),
    GOLD(3, R.color.main),
    PLATINUM(4, R.color.purple_null);

    public final int code;
    public final int color;

    RankBadge(int code, int color) {
        this.code = code;
        this.color = color;
    }

    public int colorRes() {
        return this.color;
    }

    public int iconRes() {
        return R.drawable.rank_badge;
    }
}
