package shop;

import org.json.JSONObject;

/**
 * The shop of a content item, as the timeline rows show it: its name and image.
 */
public final class Shop {
    public final String name;
    public final String imageUrl;

    public Shop(JSONObject json) {
        this.name = json.optString("name");
        this.imageUrl = json.optString("image_url");
    }
}
