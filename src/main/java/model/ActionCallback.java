package model;

import org.json.JSONObject;

/**
 * Base of every parsed API reply: keeps the server's error text ("MESSAGE") for onError. The
 * loaders also use it as a one-value parameter holder: data is the page to request (null = first).
 */
public class ActionCallback {
    public String error;
    public Object data;

    public ActionCallback(JSONObject json, int kind) {
        this.error = json.optString("MESSAGE", null);
    }

    public String message() {
        return this.error;
    }
}
