/*
 * Builds the registration call once: the constructor fills the body from the chosen ids,
 * ApiUrlBuilder joins the configured base URL with the path, and the sender hands the reply's JSON
 * to parseResponse, after which getResponse returns it.
 */
package register;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import api.ApiRequest;
import api.HttpMethod;
import api.IdListParams;
import model.ActionCallback;
import net.ApiUrlBuilder;
import responses.ApiResponse;

/**
 * First-launch registration with the chosen favourite stores (POST /api/register {"ids"}); the
 * reply's DATA is the new account: its ID, PIN and API token.
 */
public final class RegisterStoresRequest implements ApiRequest {
    public final LinkedHashMap params = new LinkedHashMap();
    public ApiResponse response;

    public RegisterStoresRequest(IdListParams idListParams) {
        // The ids go under the single key "ids", so the body sent is {"ids": ...} with whatever
        // the IdListParams held at construction.
        params.put("ids", idListParams.ids);
    }

    @Override
    public ActionCallback getResponse() {
        // Null until parseResponse has run.
        return this.response;
    }

    @Override
    public void parseResponse(JSONObject json) {
        // Kind 0 has no case in ApiResponse, so body is the raw DATA object, or an empty one when
        // DATA is absent.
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

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public String getPath() {
        return "/api/register";
    }
}
