/*
 * Fetches the signed-in member's profile. It posts an empty body with the token to /api/profile,
 * and parseResponse wraps the reply as ApiResponse kind 10. ProfileUpdateRequest uses the same
 * kind, and callers read the result through getResponse.
 */
package app.profile;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

import api.ApiRequest;
import api.HttpMethod;
import model.ActionCallback;
import net.ApiUrlBuilder;
import responses.ApiResponse;

/**
 * "Get profile" request of the signed-in member; the reply's body holds the profile (ApiResponse
 * kind 10).
 */
public final class ProfileResult implements ApiRequest {
    public ApiResponse response;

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
        return "/api/profile";
    }

    @Override
    public ActionCallback getResponse() {
        return this.response;
    }

    @Override
    public void parseResponse(JSONObject json) {
        this.response = new ApiResponse(json, 10);
    }

    @Override
    public Map<String, Object> getParams() {
        // An empty map rather than the interface's null, so the request takes the body form with
        // no fields.
        return Collections.emptyMap();
    }

    @Override
    public boolean isAuthRequired() {
        return true;
    }
}
