/*
 * Sends the chosen favourite-store ids as an update. The constructor copies the ids into params
 * under "ids", and the queue reads getParams as the JSON body with the API token. parseResponse
 * stores a kind-0 ApiResponse, which getResponse then hands back.
 */
package api;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import model.ActionCallback;
import net.ApiUrlBuilder;
import responses.ApiResponse;

/**
 * "Update favourite stores" of the signed-in member (the store picker in edit mode):
 * POST /api/fav/store/update {"ids"}.
 */
public final class UpdateStoresRequest implements ApiRequest {
    /**
     * Insertion-ordered and filled once by the constructor; it holds the caller's list object
     * itself, so later changes to that list reach the body.
     */
    public final LinkedHashMap params = new LinkedHashMap();
    /**
     * Null until parseResponse runs, so getResponse answers null before a reply arrives.
     */
    public ApiResponse response;

    public UpdateStoresRequest(IdListParams idListParams) {
        params.put("ids", idListParams.ids);
    }

    @Override
    public ActionCallback getResponse() {
        return this.response;
    }

    @Override
    public void parseResponse(JSONObject json) {
        this.response = new ApiResponse(json, 0);
    }

    @Override
    public Map<String, Object> getParams() {
        return this.params;
    }

    @Override
    public boolean isAuthRequired() {
        // True: the token goes with this body.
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
        return "/api/fav/store/update";
    }
}
