/*
 * Describes the signed-in member's favourite-shop list call for the API layer. It is a POST to
 * /api/fav/shop with no parameters and requires authentication. When the reply arrives,
 * parseResponse wraps it in an ApiResponse and then builds ShopData from that wrapper's body.
 */
package app.shop;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

import api.ApiRequest;
import api.HttpMethod;
import app.shopdata.ShopData;
import model.ActionCallback;
import net.ApiUrlBuilder;
import responses.ApiResponse;

/**
 * "Favourite shop list" request of the signed-in member; data holds the parsed groups.
 */
public final class ShopListResult implements ApiRequest {
    /**
     * Both fields stay null until parseResponse has run.
     */
    public ApiResponse response;
    public ShopData data;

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
        return "/api/fav/shop";
    }

    @Override
    public ActionCallback getResponse() {
        return this.response;
    }

    @Override
    public void parseResponse(JSONObject json) {
        this.response = new ApiResponse(json, 12);
        // The body is cast to JSONObject, so the reply's payload must be an object for ShopData to
        // read its groups.
        this.data = new ShopData((JSONObject) this.response.body);
    }

    @Override
    public Map<String, Object> getParams() {
        return Collections.emptyMap();
    }

    @Override
    public boolean isAuthRequired() {
        return true;
    }
}
