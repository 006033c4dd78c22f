/*
 * Describes an authenticated POST to the favourite-shop content endpoint. It sends an optional
 * page number and parses the reply into a ContentPage. The caller builds it, reads getUrl,
 * getMethod and getParams, and then calls parseResponse before getResponse returns anything.
 */
package shop.api;

import net.ApiUrlBuilder;

import api.ApiRequest;
import api.HttpMethod;
import model.ActionCallback;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class FavShopContentRequest implements ApiRequest {
    public final HttpMethod method = HttpMethod.POST;
    public final LinkedHashMap params;
    public ContentPage result;
    public final boolean authRequired;

    public FavShopContentRequest(ActionCallback params) {
        LinkedHashMap params2 = new LinkedHashMap();
        // The cast throws ClassCastException if data holds a non-Integer.
        Integer num = (Integer) params.data;
        // With no page number the params map stays empty and no page key is sent.
        if (num != null) {
            params2.put("page", num);
        }
        this.params = params2;
        this.authRequired = true;
    }

    @Override
    public final ActionCallback getResponse() {
        // This is null until parseResponse has run.
        return this.result;
    }

    @Override
    public final void parseResponse(JSONObject json) {
        // Each call replaces any earlier result.
        this.result = new ContentPage(json, 0);
    }

    @Override
    public final Map<String, Object> getParams() {
        return this.params;
    }

    @Override
    public final URL getUrl() throws MalformedURLException, URISyntaxException {
        // The URL is derived from this request object by ApiUrlBuilder.
        return ApiUrlBuilder.buildUrl(this);
    }

    @Override
    public final HttpMethod getMethod() {
        return this.method;
    }

    @Override
    public final String getPath() {
        return "/api/fav/shop/content";
    }

    @Override
    public final boolean isAuthRequired() {
        return this.authRequired;
    }
}
