/*
 * Wraps an ItemRequest as an API call: getParams reads the item's shopId each time it is called,
 * the URL comes from ApiUrlBuilder, and the reply is parsed as an ApiResponse whose body, for kind
 * 0, is the raw DATA object.
 */
package request;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import api.ApiRequest;
import api.HttpMethod;
import api.ItemRequest;
import model.ActionCallback;
import net.ApiUrlBuilder;
import responses.ApiResponse;

/**
 * The queue's request for an ItemRequest: POST /api/fav/shop/delete {"shop_id"}.
 */
public final class RequestBody implements ApiRequest {
    public final ItemRequest item;
    public ApiResponse response;

    public RequestBody(ItemRequest item) {
        this.item = item;
    }

    @Override
    public ActionCallback getResponse() {
        // Null until parseResponse has run.
        return this.response;
    }

    @Override
    public void parseResponse(JSONObject json) {
        this.response = new ApiResponse(json, 0);
    }

    @Override
    public Map<String, Object> getParams() {
        // A new map on each call, so the body carries the item's shopId as it is when the request
        // is sent, not when it was built.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("shop_id", this.item.shopId);
        return params;
    }

    @Override
    public boolean isAuthRequired() {
        return true;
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
        return "/api/fav/shop/delete";
    }
}
