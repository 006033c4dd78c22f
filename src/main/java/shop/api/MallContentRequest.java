/*
 * Describes an authenticated POST for one mall's content. The mall is chosen through the request
 * path and the page number is optional. The reply is parsed into a ContentPage, and result stays
 * null until parseResponse runs.
 */
package shop.api;

import app.dialog.DialogHolder;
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

public final class MallContentRequest implements ApiRequest {
    public final String path;
    public final HttpMethod method;
    public final LinkedHashMap params;
    public ContentPage result;
    public final boolean authRequired;

    public MallContentRequest(DialogHolder params) {
        // The path is fixed at construction; a flags value of 7, for example, gives
        // "/api/mall/7/content".
        this.path = "/api/mall/" + params.flags + "/content";
        this.method = HttpMethod.POST;
        LinkedHashMap params2 = new LinkedHashMap();
        // The cast throws ClassCastException if data is not an Integer, and a null data omits the
        // page key.
        Integer num = (Integer) params.data;
        if (num != null) {
            params2.put("page", num);
        }
        this.params = params2;
        this.authRequired = true;
    }

    @Override
    public final ActionCallback getResponse() {
        return this.result;
    }

    @Override
    public final void parseResponse(JSONObject json) {
        // Kind 1 is passed here, but the shown ContentPage constructor reads the same layout
        // whatever the kind is.
        this.result = new ContentPage(json, 1);
    }

    @Override
    public final Map<String, Object> getParams() {
        return this.params;
    }

    @Override
    public final URL getUrl() throws MalformedURLException, URISyntaxException {
        return ApiUrlBuilder.buildUrl(this);
    }

    @Override
    public final HttpMethod getMethod() {
        return this.method;
    }

    @Override
    public final String getPath() {
        // This returns the per-mall path built in the constructor, not a constant.
        return this.path;
    }

    @Override
    public final boolean isAuthRequired() {
        return this.authRequired;
    }
}
