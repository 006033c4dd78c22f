/*
 * Describes an authenticated POST to "/api/mile" for the shared API layer. Its URL comes from
 * ApiUrlBuilder, which is given this request. The caller runs the request and hands the JSON body
 * to parseResponse. After that, getResponse returns the parsed ApiResponse.
 */
package mileage;

import api.ApiRequest;
import api.HttpMethod;
import responses.ApiResponse;
import net.ApiUrlBuilder;
import model.ActionCallback;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;


import org.json.JSONObject;

public final class MileRequest implements ApiRequest {
    public final HttpMethod method = HttpMethod.POST;
    /**
     * Every instance shares the one empty map: this request sends no extra headers.
     */
    public final Map headers = Collections.emptyMap();
    public final boolean requiresAuth = true;
    /**
     * Null until parseResponse runs, so getResponse before a response arrives returns null.
     */
    public ApiResponse response;

    @Override
    public final ActionCallback getResponse() {
        return this.response;
    }

    @Override
    public final void parseResponse(JSONObject jSONObject) {
        // Each call replaces the previous response, so only the latest body is kept.
        this.response = new ApiResponse(jSONObject, 3);
    }

    @Override
    public final Map getHeaders() {
        return this.headers;
    }

    @Override
    public final URL getUrl() throws MalformedURLException, URISyntaxException {
        // The URL is built from this object's own values. A bad result comes out as one of the
        // declared URL or URI exceptions.
        return ApiUrlBuilder.build(this);
    }

    @Override
    public final HttpMethod getMethod() {
        return this.method;
    }

    @Override
    public final String getPath() {
        return "/api/mile";
    }

    @Override
    public final boolean isRequiresAuth() {
        return this.requiresAuth;
    }
}
