/*
 * Reads one ticket package offer from JSON into final fields: mall name, period, price, ticket
 * count, total, ticket expiry, grant threshold and a bonus link string. Text uses optString and
 * numbers use optInt, so a missing key gives a default instead of an error. A null argument fails
 * the first precondition check.
 */
package mileage;

import checks.Preconditions;

import org.json.JSONObject;

public final class TicketPackage {
    public final String mallName;
    public final String period;
    public final int discountedPrice;
    public final int tickets;
    public final int total;
    public final String ticketExpireAt;
    public final int grantThreshold;
    public final String bonusLink;

    public TicketPackage(JSONObject jSONObject) {
        Preconditions.checkNotNullParameter("json", jSONObject);
        String optString = jSONObject.optString("mall_name");
        Preconditions.checkNotNullExpressionValue("optString(...)", optString);
        this.mallName = optString;
        String optString2 = jSONObject.optString("period");
        Preconditions.checkNotNullExpressionValue("optString(...)", optString2);
        this.period = optString2;
        // Price, ticket count and total are read on their own, each falling back to 0. No check
        // here ties them together.
        this.discountedPrice = jSONObject.optInt("discounted_price");
        this.tickets = jSONObject.optInt("tickets");
        this.total = jSONObject.optInt("total");
        String optString3 = jSONObject.optString("ticket_expire_at");
        Preconditions.checkNotNullExpressionValue("optString(...)", optString3);
        this.ticketExpireAt = optString3;
        this.grantThreshold = jSONObject.optInt("grant_threshold");
        // The bonus link is kept as a raw string with no URL validation, so it can be empty or
        // malformed.
        String optString4 = jSONObject.optString("bonus_link");
        Preconditions.checkNotNullExpressionValue("optString(...)", optString4);
        this.bonusLink = optString4;
    }
}
