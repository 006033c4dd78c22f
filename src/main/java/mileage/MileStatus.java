/*
 * Reads the whole mileage status from one JSON object. It holds scalar fields, a RankInfo from the
 * "rank" object and lists of campaigns, HHCP campaigns, achievement events and lottery events.
 * Some lists are built by ItemFactory mapping and the rest by loops that build the mileage types
 * in this package. There is no null check on the argument, so a null object fails at the first
 * optString call.
 */
package mileage;

import factory.ItemFactory;
import util.FragmentUtils;
import checks.Preconditions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MileStatus {
    public final String badge;
    public final int amount;
    public final String expireDate;
    public final boolean caution;
    public final RankInfo rank;
    public final ArrayList campaigns;
    public final ArrayList hhcpList;
    public final int nextBonus;
    public final ArrayList events;
    public final ArrayList lotteryEvents;

    public MileStatus(JSONObject jSONObject) {
        String optString = jSONObject.optString("badge");
        Preconditions.checkNotNullExpressionValue("optString(...)", optString);
        this.badge = optString;
        this.amount = jSONObject.optInt("amount");
        String optString2 = jSONObject.optString("expire_date");
        Preconditions.checkNotNullExpressionValue("optString(...)", optString2);
        this.expireDate = optString2;
        this.caution = jSONObject.optBoolean("is_caution");
        // The "rank" sub-object is fetched through FragmentUtils.getJsonObject and parsed by
        // RankInfo.
        this.rank = new RankInfo(FragmentUtils.getJsonObject(jSONObject, "rank"));
        FragmentUtils.mapToList(FragmentUtils.getJsonArray(jSONObject, "bonus_list"), new ItemFactory(8));
        // Campaign entries here are built by ItemFactory(9), not by the loop used for "hhcp_list"
        // below.
        this.campaigns = FragmentUtils.mapToList(FragmentUtils.getJsonArray(jSONObject, "campaign_list"), new ItemFactory(9));
        JSONArray jsonArray = FragmentUtils.getJsonArray(jSONObject, "hhcp_list");
        ArrayList arrayList = new ArrayList();
        int length = jsonArray.length();
        // Elements that are not JSON objects are skipped, so the list can be shorter than the
        // array. For example, [{...}, 5, {...}] gives two Campaign entries.
        for (int i = 0; i < length; i++) {
            JSONObject optJSONObject = jsonArray.optJSONObject(i);
            if (optJSONObject != null) {
                arrayList.add(new Campaign(optJSONObject));
            }
        }
        this.hhcpList = arrayList;
        this.nextBonus = jSONObject.optInt("next_bonus");
        JSONArray jsonArray2 = FragmentUtils.getJsonArray(jSONObject, "event_list");
        ArrayList arrayList2 = new ArrayList();
        int length2 = jsonArray2.length();
        // Same skipping rule: only object elements become AchievementEvent entries, and they stay
        // in array order.
        for (int i2 = 0; i2 < length2; i2++) {
            JSONObject optJSONObject2 = jsonArray2.optJSONObject(i2);
            if (optJSONObject2 != null) {
                arrayList2.add(new AchievementEvent(optJSONObject2));
            }
        }
        this.events = arrayList2;
        JSONArray jsonArray3 = FragmentUtils.getJsonArray(jSONObject, "lottery_event_list");
        ArrayList arrayList3 = new ArrayList();
        int length3 = jsonArray3.length();
        // Same skipping rule: only object elements become LotteryEvent entries.
        for (int i3 = 0; i3 < length3; i3++) {
            JSONObject optJSONObject3 = jsonArray3.optJSONObject(i3);
            if (optJSONObject3 != null) {
                arrayList3.add(new LotteryEvent(optJSONObject3));
            }
        }
        this.lotteryEvents = arrayList3;
    }
}
