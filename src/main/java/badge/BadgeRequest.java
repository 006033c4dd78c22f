/*
 * Describes the tab-badge call for the API layer. It is a POST to /api/badge with no parameters
 * and is sent only with authentication. parseResponse stores the reply as an ApiResponse, which
 * getResponse returns; until then, response is null.
 */
package badge;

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
 * The signed-in member's tab badges (POST /api/badge): the reply's DATA is a BadgeStatus.
 */
public final class BadgeRequest implements ApiRequest {
    public ApiResponse response;

    @Override
    public final URL getUrl() throws MalformedURLException, URISyntaxException {
        return ApiUrlBuilder.build(this);
    }

    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public final String getPath() {
        return "/api/badge";
    }

    @Override
    public final ActionCallback getResponse() {
        return this.response;
    }

    @Override
    public final void parseResponse(JSONObject json) {
        // Only the wrapper is built here; no BadgeStatus is created, so callers read the data from
        // response.
        this.response = new ApiResponse(json, 7);
    }

    @Override
    public final Map<String, Object> getParams() {
        return Collections.emptyMap();
    }

    @Override
    public final boolean isAuthRequired() {
        return true;
    }
}
