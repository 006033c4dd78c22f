/*
 * Reads one ticket grant from JSON into final fields: mall name, expiry strings and four integer
 * amounts. Text uses optString and numbers use optInt, so a missing key does not throw. A null
 * argument fails the first precondition check.
 */
package mileage;

import checks.Preconditions;

import org.json.JSONObject;

public final class TicketGrant {
    public final String mallName;
    public final String expireAt;
    public final int grantThreshold;
    public final int discountedPrice;
    public final int total;
    public final int tickets;
    public final String ticketExpireAt;

    public TicketGrant(JSONObject jSONObject) {
        Preconditions.checkNotNullParameter("json", jSONObject);
        String optString = jSONObject.optString("mall_name");
        Preconditions.checkNotNullExpressionValue("optString(...)", optString);
        this.mallName = optString;
        String optString2 = jSONObject.optString("expire_at");
        Preconditions.checkNotNullExpressionValue("optString(...)", optString2);
        this.expireAt = optString2;
        // Each integer reads as 0 when its key is missing or not numeric. Nothing here relates
        // these values to each other, such as total against tickets.
        this.grantThreshold = jSONObject.optInt("grant_threshold");
        this.discountedPrice = jSONObject.optInt("discounted_price");
        this.total = jSONObject.optInt("total");
        this.tickets = jSONObject.optInt("tickets");
        String optString3 = jSONObject.optString("ticket_expire_at");
        Preconditions.checkNotNullExpressionValue("optString(...)", optString3);
        this.ticketExpireAt = optString3;
    }
}
