package auth;

import org.json.JSONObject;

import model.ActionCallback;

/**
 * The login reply: body is the API token the server issued (null when it sent none).
 */
public final class AuthResponse extends ActionCallback {
    public final Object body;

    public AuthResponse(JSONObject json, int kind) {
        super(json, kind);
        JSONObject data = json.optJSONObject("DATA");
        this.body = data != null ? data.optString("token", null) : null;
    }
}
