package common;

import rank.RankBadge;

/**
 * Rank lookup by the server's rank code; null for a code the app does not know.
 */
public final class RankBadges {
    public static RankBadge fromCode(int code) {
        for (RankBadge badge : RankBadge.values()) {
            if (badge.code == code) {
                return badge;
            }
        }
        return null;
    }
}
