package stubs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Random;
import java.util.UUID;

/**
 * First-launch registration and the contents after a login or registration: POST /api/register
 * and POST /api/contents.
 */
final class RegEndpoints {
    private static final Random RANDOM = new Random();

    static void register(StubServer server) {
        // the chosen favourite stores open a new account: a fresh 12-digit ID, a 4-digit PIN and
        // an API token
        server.register("POST", "/api/register", call -> {
            JSONArray ids = call.body.optJSONArray("ids");
            if (ids == null || ids.length() == 0) {
                throw new StubServer.Failure(400, "よく利用する店舗を選択してください");
            }
            JSONArray stores = new JSONArray();
            for (int i = 0; i < ids.length(); i++) {
                if (shop(server, ids.getInt(i)) == null) {
                    throw new StubServer.Failure(400, "選択された店舗が見つかりません");
                }
                stores.put(ids.getInt(i));
            }
            String loginId;
            do {
                loginId = String.format("%06d%06d", RANDOM.nextInt(1000000), RANDOM.nextInt(1000000));
            } while (server.account("login_id", loginId) != null);
            String pin = String.format("%04d", RANDOM.nextInt(10000));
            String token = UUID.randomUUID().toString();
            server.state.getJSONArray("accounts").put(new JSONObject()
                    .put("login_id", loginId).put("pin", pin).put("token", token).put("deleted", false)
                    .put("favorite_stores", stores).put("mileage", 0).put("rank", 1));
            return StubServer.data(new JSONObject().put("id", loginId).put("pin", pin).put("token", token));
        });
        // the member's favourite stores (also the malls of the timeline), a notice text and the
        // promo pop-up of the state, when there is one
        server.register("POST", "/api/contents", call -> {
            JSONObject account = server.requireAccount(call);
            JSONArray favorites = account.optJSONArray("favorite_stores");
            JSONArray shops = new JSONArray();
            for (int i = 0; favorites != null && i < favorites.length(); i++) {
                JSONObject shop = shop(server, favorites.getInt(i));
                if (shop != null) {
                    shops.put(shop);
                }
            }
            return StubServer.data(new JSONObject()
                    .put("content", "よく利用する店舗の最新情報をお届けします。")
                    .put("malls", shops)
                    .put("stores", shops)
                    .put("info", server.state.optJSONObject("info")));
        });
    }

    /** The master data's shop with this id ({id, name}), or null. */
    private static JSONObject shop(StubServer server, int id) throws Exception {
        JSONObject brands = server.state.getJSONObject("master").getJSONObject("shops");
        for (java.util.Iterator<String> it = brands.keys(); it.hasNext(); ) {
            JSONArray shops = brands.getJSONArray(it.next());
            for (int i = 0; i < shops.length(); i++) {
                if (shops.getJSONObject(i).getInt("id") == id) {
                    return shops.getJSONObject(i);
                }
            }
        }
        return null;
    }
}
