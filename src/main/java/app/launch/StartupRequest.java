/*
 * Carries the app version to the start-up check. The constructor stores it under "version", and
 * the queue posts getParams to the built URL. parseResponse keeps a kind-0 ApiResponse whose body
 * LaunchModel reads as the DATA JSONObject.
 */
package app.launch;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import api.ApiRequest;
import api.HttpMethod;
import model.ActionCallback;
import net.ApiUrlBuilder;
import responses.ApiResponse;

/**
 * The start-up check (POST /api/app/start {"version"}): the reply's DATA holds the master data
 * ("master") and whether this version must show the update notice ("notice").
 */
public final class StartupRequest implements ApiRequest {
    public final LinkedHashMap params = new LinkedHashMap();
    public ApiResponse response;

    public StartupRequest(String versionName) {
        // A null version is sent as an empty string, so the key is always present.
        params.put("version", versionName != null ? versionName : "");
    }

    @Override
    public ActionCallback getResponse() {
        return this.response;
    }

    @Override
    public void parseResponse(JSONObject json) {
        // Replaced on each parse; LaunchModel's retry resends this same object, so a later reply
        // overwrites the earlier one.
        this.response = new ApiResponse(json, 0);
    }

    @Override
    public Map<String, Object> getParams() {
        return this.params;
    }

    @Override
    public URL getUrl() throws MalformedURLException, URISyntaxException {
        return ApiUrlBuilder.build(this);
    }

    /**
     * isAuthRequired keeps the interface default of false, so this request asks for no token.
     */
    @Override
    public HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public String getPath() {
        return "/api/app/start";
    }
}
