package stubs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * The settings screens: the member's profile (get, update), favourite shops (list, remove one),
 * favourite stores (replace) and the login e-mail, all on the account of the request's token.
 */
final class SettingsEndpoints {

    static void register(StubServer server) {
        server.register("POST", "/api/profile", call -> StubServer.data(profile(server.requireAccount(call))));
        // the birth month can be set once: a stored one is kept
        server.register("POST", "/api/profile/update", call -> {
            JSONObject profile = profile(server.requireAccount(call));
            String zip = call.body.optString("zip");
            if (!zip.isEmpty() && !zip.matches("\\d{7}")) {
                throw new StubServer.Failure(400, "郵便番号は7桁の数字で入力してください");
            }
            profile.put("gender", call.body.isNull("gender") ? JSONObject.NULL : call.body.get("gender"));
            profile.put("zip", zip);
            if (profile.optString("birth").isEmpty()) {
                profile.put("birth", call.body.optString("birth"));
            }
            return StubServer.data(profile);
        });
        server.register("POST", "/api/fav/shop", call -> StubServer.data(new JSONObject().put("groups", groups(server.requireAccount(call)))));
        server.register("POST", "/api/fav/shop/delete", call -> {
            JSONObject groups = groups(server.requireAccount(call));
            int shopId = call.body.getInt("shop_id");
            for (Iterator<String> keys = groups.keys(); keys.hasNext(); ) {
                JSONArray list = groups.getJSONArray(keys.next());
                for (int g = 0; g < list.length(); g++) {
                    JSONArray shops = list.getJSONObject(g).getJSONArray("shops");
                    for (int i = 0; i < shops.length(); i++) {
                        if (shops.getJSONObject(i).getInt("id") == shopId) {
                            shops.remove(i);
                            return StubServer.data(new JSONObject());
                        }
                    }
                }
            }
            throw new StubServer.Failure(404, "ショップが見つかりません");
        });
        // the login-info change (HostFragment): a new login e-mail
        server.register("POST", "/api/login_info/update", call -> {
            String email = call.body.optString("new_login_email");
            if (!email.isEmpty() && !email.contains("@")) {
                throw new StubServer.Failure(400, "メールアドレスの形式が正しくありません");
            }
            server.requireAccount(call).put("login_email", email);
            return StubServer.data(new JSONObject());
        });
        server.register("POST", "/api/fav/store/update", call -> {
            JSONArray ids = call.body.optJSONArray("ids");
            if (ids == null || ids.length() == 0) {
                throw new StubServer.Failure(400, "店舗を1つ以上選択してください");
            }
            server.requireAccount(call).put("favorite_stores", ids);
            return StubServer.data(new JSONObject());
        });
    }

    private static JSONObject profile(JSONObject account) throws JSONException {
        if (!account.has("profile")) {
            account.put("profile", new JSONObject().put("gender", JSONObject.NULL).put("zip", "").put("birth", "").put("memo", ""));
        }
        return account.getJSONObject("profile");
    }

    private static JSONObject groups(JSONObject account) throws JSONException {
        if (!account.has("shop_groups")) {
            account.put("shop_groups", new JSONObject());
        }
        return account.getJSONObject("shop_groups");
    }
}
