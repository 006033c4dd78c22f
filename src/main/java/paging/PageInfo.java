package paging;

import org.json.JSONObject;

/**
 * Paging info of a reply. Kind 0 reads a content page's META (current_page, last_page); any
 * other kind reads a count reply's DATA (available, count).
 */
public final class PageInfo {
    public int page;
    public boolean completed;
    public boolean isLastPage;
    public boolean available;
    public int count;

    public PageInfo(JSONObject json, int kind) {
        if (kind == 0) {
            this.page = json.optInt("current_page");
            // A reply without last_page counts as the last page, so loading more stops.
            this.isLastPage = this.page >= json.optInt("last_page");
            this.completed = true;
        } else {
            this.available = json.optBoolean("available");
            this.count = json.optInt("count");
        }
    }
}
