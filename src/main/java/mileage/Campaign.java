/*
 * Reads one campaign entry from JSON and keeps its image URL and a list of details. Each detail is
 * built by ItemFactory(6) through the shared list-mapping helper.
 */
package mileage;

import factory.ItemFactory;
import util.FragmentUtils;
import checks.Preconditions;

import java.util.ArrayList;

import org.json.JSONObject;

public final class Campaign {
    public final String imageUrl;
    public final ArrayList details;

    public Campaign(JSONObject jSONObject) {
        Preconditions.checkNotNullParameter("json", jSONObject);
        Preconditions.checkNotNullExpressionValue("optString(...)", jSONObject.optString("campaign_name"));
        String optString = jSONObject.optString("campaign_image");
        Preconditions.checkNotNullExpressionValue("optString(...)", optString);
        this.imageUrl = optString;
        // The details list is produced by FragmentUtils.mapToList over the "details" array, and
        // the factory picks each element's type.
        this.details = FragmentUtils.mapToList(FragmentUtils.getJsonArray(jSONObject, "details"), new ItemFactory(6));
    }
}
