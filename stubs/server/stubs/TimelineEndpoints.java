package stubs;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The timeline's content pages and My Page: POST /api/fav/shop/content, POST /api/mall/{id}/content,
 * POST /api/mile and POST /api/coupon/unread/count, all for the signed-in account; and the images
 * their items name (GET /img/{w}x{h}.png, a plain PNG of that size).
 */
final class TimelineEndpoints {
    /** Items per content page. */
    static final int PAGE_SIZE = 5;

    static void register(StubServer server) {
        // contents of the shops in the member's favourite-shop groups
        server.register("POST", "/api/fav/shop/content", call -> {
            JSONObject account = server.requireAccount(call);
            JSONArray shopIds = new JSONArray();
            JSONObject groups = account.optJSONObject("shop_groups");
            for (int i = 0; groups != null && i < groups.names().length(); i++) {
                JSONArray brand = groups.getJSONArray(groups.names().getString(i));
                for (int j = 0; j < brand.length(); j++) {
                    JSONArray shops = brand.getJSONObject(j).getJSONArray("shops");
                    for (int k = 0; k < shops.length(); k++) {
                        shopIds.put(shops.getJSONObject(k).getInt("id"));
                    }
                }
            }
            JSONArray items = new JSONArray();
            JSONArray contents = server.state.getJSONArray("contents");
            for (int i = 0; i < contents.length(); i++) {
                if (contains(shopIds, contents.getJSONObject(i).getInt("shop_id"))) {
                    items.put(contents.getJSONObject(i));
                }
            }
            return page(server, items, call.body.optInt("page", 1));
        });
        // contents of one mall (a favourite store of the master data)
        server.register("POST", "/api/mall/*/content", call -> {
            server.requireAccount(call);
            int mallId = Integer.parseInt(call.wild.get(0));
            JSONArray items = new JSONArray();
            JSONArray contents = server.state.getJSONArray("contents");
            for (int i = 0; i < contents.length(); i++) {
                if (contents.getJSONObject(i).getInt("mallId") == mallId) {
                    items.put(contents.getJSONObject(i));
                }
            }
            return page(server, items, call.body.optInt("page", 1));
        });
        // the member's miles, rank and My Page events
        server.register("POST", "/api/mile", call -> {
            JSONObject account = server.requireAccount(call);
            JSONObject my = server.state.getJSONObject("my_page");
            JSONArray levels = server.state.getJSONObject("master").getJSONArray("levels");
            JSONObject names = my.getJSONObject("rank_names");
            int miles = account.optInt("mileage");
            int rank = account.optInt("rank", 1);
            // next year's rank is the level the miles are in; the miles still needed are those to
            // the next level above it
            JSONObject level = levels.getJSONObject(0);
            int required = 0;
            for (int i = 0; i < levels.length(); i++) {
                JSONObject l = levels.getJSONObject(i);
                if (miles >= l.optInt("lower")) {
                    level = l;
                    required = i + 1 < levels.length() ? levels.getJSONObject(i + 1).getInt("lower") - miles : 0;
                }
            }
            String expire = account.optString("mile_expire");
            // image urls in the data are written relative to the server ("{base}/img/…")
            JSONObject lists = new JSONObject(my.toString().replace("{base}", server.baseUrl()));
            return StubServer.data(new JSONObject()
                    .put("badge", account.optString("age_group"))
                    .put("amount", miles)
                    .put("expire_date", expire)
                    .put("is_caution", soon(expire))
                    .put("rank", new JSONObject()
                            .put("name", names.optString(String.valueOf(rank)))
                            .put("rank", rank)
                            .put("required_mile", required)
                            .put("next_year_rank", level.getInt("code"))
                            .put("next_year_rank_name", names.optString(String.valueOf(level.getInt("code")))))
                    .put("bonus_list", new JSONArray())
                    .put("next_bonus", account.optInt("next_bonus"))
                    .put("campaign_list", lists.getJSONArray("campaign_list"))
                    .put("hhcp_list", lists.getJSONArray("hhcp_list"))
                    .put("event_list", lists.getJSONArray("event_list"))
                    .put("lottery_event_list", lists.getJSONArray("lottery_event_list")));
        });
        // the member's unread coupons
        server.register("POST", "/api/coupon/unread/count", call -> {
            JSONObject account = server.requireAccount(call);
            return StubServer.data(new JSONObject().put("available", true).put("count", account.optInt("unread_coupons")));
        });
    }

    /** GET /img/{w}x{h}.png: a PNG of that size in one colour. */
    static void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/img/".length()).replace(".png", "");
        String[] size = name.split("x");
        BufferedImage image = new BufferedImage(Integer.parseInt(size[0]), Integer.parseInt(size[1]), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, new Color(230, 0, 18).getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    /** Page p (from 1) of items, with META current_page / last_page / total. */
    static JSONObject page(StubServer server, JSONArray items, int p) throws Exception {
        items = new JSONArray(items.toString().replace("{base}", server.baseUrl()));
        int last = Math.max(1, (items.length() + PAGE_SIZE - 1) / PAGE_SIZE);
        JSONArray data = new JSONArray();
        for (int i = (p - 1) * PAGE_SIZE; i >= 0 && i < Math.min(items.length(), p * PAGE_SIZE); i++) {
            data.put(items.getJSONObject(i));
        }
        return new JSONObject().put("DATA", data)
                .put("META", new JSONObject().put("current_page", p).put("last_page", last).put("total", items.length()));
    }

    private static boolean contains(JSONArray ids, int id) throws Exception {
        for (int i = 0; i < ids.length(); i++) {
            if (ids.getInt(i) == id) {
                return true;
            }
        }
        return false;
    }

    /** Whether the miles expire within 30 days ("yyyy/MM/dd"). */
    private static boolean soon(String date) throws Exception {
        if (date.isEmpty()) {
            return false;
        }
        Calendar limit = Calendar.getInstance();
        limit.add(Calendar.DAY_OF_MONTH, 30);
        return new SimpleDateFormat("yyyy/MM/dd", Locale.US).parse(date).before(limit.getTime());
    }
}
