/*
 * Parses the favourite-shop reply's groups object. Each key maps to the list of ShopGroupData
 * built from that key's array, and the LinkedHashMap keeps the keys in the order keys() yields
 * them.
 */
package app.shopdata;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.shop.ShopGroupData;

/**
 * The favourite-shop list: the shop groups per brand key, in the reply's order.
 */
public final class ShopData {
    public final Map<String, List<ShopGroupData>> groups = new LinkedHashMap<>();

    public ShopData(JSONObject json) {
        JSONObject groupsJson = json.optJSONObject("groups");
        // A reply without groups leaves the map empty instead of failing.
        if (groupsJson == null) {
            return;
        }
        Iterator<String> keys = groupsJson.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            List<ShopGroupData> list = new ArrayList<>();
            // A key whose value is not an array still appears in the map, with an empty list.
            JSONArray array = groupsJson.optJSONArray(key);
            for (int i = 0; array != null && i < array.length(); i++) {
                list.add(new ShopGroupData(array.optJSONObject(i)));
            }
            this.groups.put(key, list);
        }
    }
}
