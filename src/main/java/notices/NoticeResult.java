package notices;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import contents.ContentsInfo;
import shops.ShopEntry;

/**
 * The contents reply: content is the notice text (empty when there is none), malls and stores the
 * member's favourite malls and stores, info the pop-up's contents (null when there is none).
 */
public final class NoticeResult {
    public final String content;
    public final List<ShopEntry> malls;
    public final List<ShopEntry> stores;
    public final ContentsInfo info;

    public NoticeResult(JSONObject data) {
        this.content = data.optString("content");
        this.malls = shops(data.optJSONArray("malls"));
        this.stores = shops(data.optJSONArray("stores"));
        JSONObject popup = data.optJSONObject("info");
        if (popup != null) {
            this.info = new ContentsInfo();
            this.info.url = popup.optString("url");
            this.info.title = popup.optString("title");
            this.info.body = popup.optString("body");
            this.info.mallName = popup.optString("mall_name");
            this.info.image = popup.optString("image");
        } else {
            this.info = null;
        }
    }

    private static List<ShopEntry> shops(JSONArray array) {
        List<ShopEntry> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(new ShopEntry(array.optJSONObject(i)));
        }
        return list;
    }
}
