/*
 * Reads one achievement event from a JSON object into final fields. Text fields come from
 * optString and counts from optInt, so a missing key gives the library default instead of
 * throwing. Mall names are copied as plain strings. Purchase history entries are built through a
 * shared list-mapping helper. The parameter must not be null, and the first precondition check
 * enforces this.
 */
package mileage;

import factory.ItemFactory;
import util.FragmentUtils;
import checks.Preconditions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AchievementEvent {
    public final String title;
    /**
     * Mall names as strings, in the same order as the "mall_name" array.
     */
    public final ArrayList mallNames;
    public final String startAt;
    public final String endAt;
    public final int achievementConditions;
    public final int untilAchievement;
    public final int numberOfShoppingTrips;
    public final int numberOfAchievements;
    public final int maxAchievementCount;
    public final String firstComment;
    public final String secondComment;
    public final String expireAt;
    public final ArrayList purchaseHistory;

    public AchievementEvent(JSONObject jSONObject) {
        Preconditions.checkNotNullParameter("json", jSONObject);
        String optString = jSONObject.optString("title");
        Preconditions.checkNotNullExpressionValue("optString(...)", optString);
        this.title = optString;
        JSONArray jsonArray = FragmentUtils.getJsonArray(jSONObject, "mall_name");
        ArrayList arrayList = new ArrayList();
        int length = jsonArray.length();
        // Each entry is read with optString(i), so a non-string element is stored as its string
        // form and not skipped.
        for (int i = 0; i < length; i++) {
            String optString2 = jsonArray.optString(i);
            Preconditions.checkNotNull(optString2);
            arrayList.add(optString2);
        }
        this.mallNames = arrayList;
        String optString3 = jSONObject.optString("start_at");
        Preconditions.checkNotNullExpressionValue("optString(...)", optString3);
        this.startAt = optString3;
        String optString4 = jSONObject.optString("end_at");
        Preconditions.checkNotNullExpressionValue("optString(...)", optString4);
        this.endAt = optString4;
        // Each count becomes 0 when its key is missing or cannot be read as a number. So 0 here
        // can also mean "not sent".
        this.achievementConditions = jSONObject.optInt("achievement_conditions");
        this.untilAchievement = jSONObject.optInt("until_achievement");
        this.numberOfShoppingTrips = jSONObject.optInt("number_of_shopping_trips");
        this.numberOfAchievements = jSONObject.optInt("number_of_achievements");
        this.maxAchievementCount = jSONObject.optInt("max_achievement_count");
        String optString5 = jSONObject.optString("comment1");
        Preconditions.checkNotNullExpressionValue("optString(...)", optString5);
        this.firstComment = optString5;
        String optString6 = jSONObject.optString("comment2");
        Preconditions.checkNotNullExpressionValue("optString(...)", optString6);
        this.secondComment = optString6;
        String optString7 = jSONObject.optString("expire_at");
        Preconditions.checkNotNullExpressionValue("optString(...)", optString7);
        this.expireAt = optString7;
        // FragmentUtils.mapToList converts each array element with ItemFactory(5). The factory
        // decides the type of the objects in this list.
        this.purchaseHistory = FragmentUtils.mapToList(FragmentUtils.getJsonArray(jSONObject, "purchese_history"), new ItemFactory(5));
    }
}
