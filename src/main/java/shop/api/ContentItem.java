/*
 * Builds one immutable content record from a JSON object. It keeps the shop, title, body, file and
 * base_url values, reads the other keys without storing them, and fails construction when
 * created_at does not parse.
 */
package shop.api;

import java.text.SimpleDateFormat;
import java.util.Locale;

import util.FragmentUtils;
import shop.Shop;

import org.json.JSONObject;

public final class ContentItem {
    public final Shop shop;
    public final String title;
    public final String body;
    public final String file;
    public final String baseUrl;

    public ContentItem(JSONObject json) {
        try {
            json.optInt("id");
            json.optInt("mallId");
            this.shop = new Shop(FragmentUtils.getJsonObject(json, "shop"));
            // optString yields an empty string for a missing key, so these fields are never null.
            String optString = json.optString("title");
            this.title = optString;
            String optString2 = json.optString("body");
            this.body = optString2;
            String optString3 = json.optString("file");
            this.file = optString3;
            json.optInt("price");
            String optString4 = json.optString("created_at");
            // A created_at that doesn't match the pattern, including one read as empty, makes
            // parse throw a ParseException that escapes through the catch below.
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(optString4);
            String optString5 = json.optString("base_url");
            this.baseUrl = optString5;
        } catch (Throwable thrown) {
            // The throw keyword tells the compiler this path never completes, which keeps the
            // final fields definitely assigned. rethrow itself always throws.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as a ParseException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object propagates
        // unchanged.
        throw (T) thrown;
    }
}
