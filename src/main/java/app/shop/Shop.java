package app.shop;

import org.json.JSONObject;

/**
 * One favourite shop. count carries the shop's id: ShopAdapter hands it to the remove request.
 */
public final class Shop {
    public final String name;
    public final int count;

    public Shop(JSONObject json) {
        this.name = json.optString("name");
        this.count = json.optInt("id");
    }
}
