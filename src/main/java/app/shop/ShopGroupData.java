package app.shop;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One group of favourite shops (a brand's store) with its shops.
 */
public final class ShopGroupData {
    public final String name;
    public final ArrayList shops = new ArrayList();

    public ShopGroupData(JSONObject json) {
        this.name = json.optString("name");
        JSONArray array = json.optJSONArray("shops");
        for (int i = 0; array != null && i < array.length(); i++) {
            this.shops.add(new Shop(array.optJSONObject(i)));
        }
    }
}
