package stubs;

import org.json.JSONObject;

import java.util.UUID;

/**
 * The start-up check and the login: POST /api/app/start and POST /api/auth.
 */
final class LaunchEndpoints {

    static void register(StubServer server) {
        // master data, and the update notice when the app's version is below the minimum
        server.register("POST", "/api/app/start", call -> {
            String minimum = server.state.getJSONObject("app").getString("min_version");
            boolean notice = compare(call.body.optString("version"), minimum) < 0;
            return StubServer.data(new JSONObject()
                    .put("master", server.state.getJSONObject("master"))
                    .put("notice", notice));
        });
        // a login ID and PIN of a live account get a fresh API token
        server.register("POST", "/api/auth", call -> {
            JSONObject account = server.account("login_id", call.body.optString("id"));
            if (account == null || account.optBoolean("deleted") || !account.getString("pin").equals(call.body.optString("pin"))) {
                throw new StubServer.Failure(401, "IDまたはPINが正しくありません");
            }
            String token = UUID.randomUUID().toString();
            account.put("token", token);
            return StubServer.data(new JSONObject().put("token", token));
        });
    }

    /** Compares dotted version numbers ("1.2.10" > "1.2.9"); a missing part counts as 0. */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
