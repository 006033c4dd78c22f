/*
 * Reads one lottery event from JSON and keeps its image URL and a list of malls. Each mall is
 * built by ItemFactory(7) through the shared list-mapping helper.
 */
package mileage;

import factory.ItemFactory;
import util.FragmentUtils;
import checks.Preconditions;

import java.util.ArrayList;

import org.json.JSONObject;

public final class LotteryEvent {
    public final String imageUrl;
    public final ArrayList malls;

    public LotteryEvent(JSONObject jSONObject) {
        Preconditions.checkNotNullParameter("json", jSONObject);
        Preconditions.checkNotNullExpressionValue("optString(...)", jSONObject.optString("title"));
        String optString = jSONObject.optString("img_url");
        Preconditions.checkNotNullExpressionValue("optString(...)", optString);
        this.imageUrl = optString;
        // The malls list is produced by FragmentUtils.mapToList over the "malls" array, and the
        // factory picks each element's type.
        this.malls = FragmentUtils.mapToList(FragmentUtils.getJsonArray(jSONObject, "malls"), new ItemFactory(7));
    }
}
