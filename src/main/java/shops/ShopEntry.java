package shops;

import org.json.JSONObject;

/**
 * A shop of the master data.
 */
public final class ShopEntry {
    public final Integer id;
    public final String name;

    public ShopEntry(JSONObject json) {
        this.id = json.optInt("id");
        this.name = json.optString("name");
    }
}
