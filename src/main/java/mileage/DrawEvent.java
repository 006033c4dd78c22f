/*
 * Reads one draw event from a JSON object into final fields: mall name, period bounds, the draw
 * page URL and several draw counts and amounts. Text comes from optString and numbers from optInt,
 * so a missing key does not throw. A null argument fails the first precondition check.
 */
package mileage;

import checks.Preconditions;

import org.json.JSONObject;

public final class DrawEvent {
    public final String mallName;
    public final String startAt;
    public final String endAt;
    public final int remainingDrawCount;
    public final String drawPageUrl;
    public final int drawRequiredAmount;
    public final int drawProgressAmount;
    public final int maxDrawCount;
    public final int unlockedDrawCount;

    public DrawEvent(JSONObject jSONObject) {
        Preconditions.checkNotNullParameter("json", jSONObject);
        String optString = jSONObject.optString("mall_name");
        Preconditions.checkNotNullExpressionValue("optString(...)", optString);
        this.mallName = optString;
        String optString2 = jSONObject.optString("start_at");
        Preconditions.checkNotNullExpressionValue("optString(...)", optString2);
        this.startAt = optString2;
        String optString3 = jSONObject.optString("end_at");
        Preconditions.checkNotNullExpressionValue("optString(...)", optString3);
        this.endAt = optString3;
        // A missing or non-numeric value reads as 0, so a count of 0 cannot tell "none left" apart
        // from "field absent".
        this.remainingDrawCount = jSONObject.optInt("remaining_draw_count");
        String optString4 = jSONObject.optString("draw_page_url");
        Preconditions.checkNotNullExpressionValue("optString(...)", optString4);
        this.drawPageUrl = optString4;
        // The required and progress amounts are kept as raw integers. Any ratio or percentage is
        // left to the code that uses this object.
        this.drawRequiredAmount = jSONObject.optInt("draw_required_amount");
        this.drawProgressAmount = jSONObject.optInt("draw_progress_amount");
        this.maxDrawCount = jSONObject.optInt("max_draw_count");
        this.unlockedDrawCount = jSONObject.optInt("unlocked_draw_count");
    }
}
