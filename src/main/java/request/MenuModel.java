package request;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Map;

import org.json.JSONObject;

import api.ApiRequest;
import api.HttpMethod;
import model.ActionCallback;
import net.ApiUrlBuilder;

/**
 * A request built in place by its sender: method, JSON body and whether the API token goes with
 * it. Used for the device token (POST /api/device/token); nothing reads its reply.
 */
public final class MenuModel implements ApiRequest {
    public HttpMethod method;
    public Map params;
    public boolean enabled;

    @Override
    public final URL getUrl() throws MalformedURLException, URISyntaxException {
        return ApiUrlBuilder.build(this);
    }

    @Override
    public final HttpMethod getMethod() {
        return this.method;
    }

    @Override
    public final String getPath() {
        return "/api/device/token";
    }

    @Override
    public final ActionCallback getResponse() {
        return null;
    }

    @Override
    public final void parseResponse(JSONObject json) {
    }

    @Override
    public final Map<String, Object> getParams() {
        return this.params;
    }

    @Override
    public final boolean isAuthRequired() {
        return this.enabled;
    }
}
