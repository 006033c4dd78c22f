/*
 * Builds the login call: the constructor copies the credentials' id and pin into the body map,
 * ApiUrlBuilder joins the configured base URL with /api/auth, and parseResponse turns the reply
 * into an AuthResponse that getResponse then returns.
 */
package requests;

import com.google.android.gms.internal.measurement.f1_2;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import api.ApiRequest;
import api.HttpMethod;
import auth.AuthResponse;
import model.ActionCallback;
import net.ApiUrlBuilder;

/**
 * Login with ID and PIN (POST /api/auth {"id", "pin"}); the reply carries the API token.
 */
public final class AuthRequest implements ApiRequest {
    public final LinkedHashMap params = new LinkedHashMap();
    public AuthResponse response;

    public AuthRequest(f1_2 credentials) {
        // The id and pin are read once here; reassigning the credentials' fields afterwards does
        // not change the body that is sent.
        params.put("id", credentials.id);
        params.put("pin", credentials.pin);
    }

    @Override
    public ActionCallback getResponse() {
        // Null until parseResponse has run.
        return this.response;
    }

    @Override
    public void parseResponse(JSONObject json) {
        this.response = new AuthResponse(json, 0);
    }

    @Override
    public Map<String, Object> getParams() {
        return this.params;
    }

    @Override
    public URL getUrl() throws MalformedURLException, URISyntaxException {
        return ApiUrlBuilder.build(this);
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public String getPath() {
        return "/api/auth";
    }
}
