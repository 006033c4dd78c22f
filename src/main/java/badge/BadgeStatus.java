package badge;

import org.json.JSONObject;

/**
 * Which kinds of content have updates the member has not seen (the badge request's DATA).
 */
public final class BadgeStatus {
    public final boolean timeline;
    public final boolean news;
    public final boolean appNews;
    public final boolean event;
    public final boolean coupon;

    public BadgeStatus(JSONObject data) {
        this.timeline = data.optBoolean("timeline");
        this.news = data.optBoolean("news");
        this.appNews = data.optBoolean("app_news");
        this.event = data.optBoolean("event");
        this.coupon = data.optBoolean("coupon");
    }
}
