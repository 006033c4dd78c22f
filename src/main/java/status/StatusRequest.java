/*
 * Describes the unread-coupon count call: a POST to /api/coupon/unread/count with an empty body
 * and the API token, whose reply parseResponse turns into a kind-1 PageResponse that getResponse
 * then returns.
 */
package status;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

import api.ApiRequest;
import api.HttpMethod;
import counts.PageResponse;
import model.ActionCallback;
import net.ApiUrlBuilder;

/**
 * The signed-in member's count of unread coupons, shown by My Page in a dialog.
 */
public final class StatusRequest implements ApiRequest {
    public PageResponse response;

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
        return "/api/coupon/unread/count";
    }

    @Override
    public final ActionCallback getResponse() {
        // Null until parseResponse has run.
        return this.response;
    }

    @Override
    public final void parseResponse(JSONObject json) {
        this.response = new PageResponse(json, 1);
    }

    @Override
    public final Map<String, Object> getParams() {
        // An immutable empty map, since the call needs only the token; a caller that tries to add
        // to it gets an exception.
        return Collections.emptyMap();
    }

    @Override
    public final boolean isAuthRequired() {
        return true;
    }
}
