/*
 * Reads a rank block from JSON: the current rank's name and number, the required mileage, and the
 * next year's rank name and number. Numbers default to 0 when missing.
 */
package mileage;

import checks.Preconditions;

import org.json.JSONObject;

public final class RankInfo {
    public final String name;
    public final int rank;
    public final int requiredMile;
    public final String nextYearRankName;
    public final int nextYearRank;

    /**
     * There is no null check on the parameter, so the caller must pass a real JSON object, as
     * MileStatus does through getJsonObject.
     */
    public RankInfo(JSONObject jSONObject) {
        String optString = jSONObject.optString("name");
        Preconditions.checkNotNullExpressionValue("optString(...)", optString);
        this.name = optString;
        this.rank = jSONObject.optInt("rank");
        this.requiredMile = jSONObject.optInt("required_mile");
        String optString2 = jSONObject.optString("next_year_rank_name");
        Preconditions.checkNotNullExpressionValue("optString(...)", optString2);
        this.nextYearRankName = optString2;
        this.nextYearRank = jSONObject.optInt("next_year_rank");
    }
}
