package stubs;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The main tabs' requests: the tab badges (POST /api/badge), the install-mile count
 * (POST /api/mile/install/count) and the device token (POST /api/device/token).
 */
final class NavEndpoints {

    static void register(StubServer server) {
        // which kinds of content have updates the member has not seen
        server.register("POST", "/api/badge", call -> {
            server.requireAccount(call);
            return StubServer.data(server.state.getJSONObject("badges"));
        });
        // the miles granted for installing the app
        server.register("POST", "/api/mile/install/count", call -> {
            server.requireAccount(call);
            return StubServer.data(server.state.getJSONObject("install_mile"));
        });
        // the device's FCM token, kept with the member's account for push messages
        server.register("POST", "/api/device/token", call -> {
            JSONObject account = server.requireAccount(call);
            JSONObject data = call.body.getJSONObject("data");
            if (!account.has("device_tokens")) {
                account.put("device_tokens", new JSONArray());
            }
            account.getJSONArray("device_tokens").put(new JSONObject()
                    .put("device_token", data.getString("device_token"))
                    .put("type", data.getInt("type")));
            return StubServer.data(new JSONObject());
        });
    }
}
