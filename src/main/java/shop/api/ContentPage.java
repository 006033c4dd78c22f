/*
 * Turns a paged API response into a list of ContentItem objects from the DATA array plus paging
 * metadata built from META.
 */
package shop.api;

import java.util.ArrayList;

import paging.PageInfo;
import util.FragmentUtils;
import model.ActionCallback;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ContentPage extends ActionCallback {
    public final ArrayList items;
    public final PageInfo meta;

    // Every kind reads the same DATA/META layout.
    public ContentPage(JSONObject json, int kind) {
        super(json, 22);
        JSONArray array = FragmentUtils.getJsonArray(json, "DATA");
        ArrayList arrayList = new ArrayList();
        int length = array.length();
        for (int i = 0; i < length; i++) {
            JSONObject optJSONObject = array.optJSONObject(i);
            // optJSONObject returns null for entries that are not objects. Those entries are
            // skipped, so items can be shorter than DATA.
            if (optJSONObject != null) {
                arrayList.add(new ContentItem(optJSONObject));
            }
        }
        this.items = arrayList;
        this.meta = new PageInfo(FragmentUtils.getJsonObject(json, "META"), 0);
    }
}
