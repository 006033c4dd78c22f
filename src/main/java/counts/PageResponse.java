package counts;

import org.json.JSONObject;

import model.ActionCallback;
import paging.PageInfo;

/**
 * Reply of a count request: its DATA read as a PageInfo (available, count).
 */
public final class PageResponse extends ActionCallback {
    public final PageInfo body;

    public PageResponse(JSONObject json, int kind) {
        super(json, kind);
        JSONObject data = json.optJSONObject("DATA");
        this.body = new PageInfo(data != null ? data : new JSONObject(), kind);
    }
}
