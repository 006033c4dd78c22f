/*
 * Reads one purchase record from JSON: date-time, shop name and amount, each kept exactly as the
 * string optString returns.
 */
package mileage;

import checks.Preconditions;

import org.json.JSONObject;

public final class PurchaseHistory {
    public final String dateTime;
    public final String shopName;
    public final String amount;

    public PurchaseHistory(JSONObject jSONObject) {
        Preconditions.checkNotNullParameter("json", jSONObject);
        String optString = jSONObject.optString("datetime");
        Preconditions.checkNotNullExpressionValue("optString(...)", optString);
        this.dateTime = optString;
        String optString2 = jSONObject.optString("shop_name");
        Preconditions.checkNotNullExpressionValue("optString(...)", optString2);
        this.shopName = optString2;
        // The amount stays a string and is not parsed, so no numeric checks or formatting happen
        // here.
        String optString3 = jSONObject.optString("amount");
        Preconditions.checkNotNullExpressionValue("optString(...)", optString3);
        this.amount = optString3;
    }
}
