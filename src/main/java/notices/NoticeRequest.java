package notices;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;

import org.json.JSONObject;

import api.ApiRequest;
import api.HttpMethod;
import model.ActionCallback;
import net.ApiUrlBuilder;
import responses.ApiResponse;

/**
 * The member's contents after a login or registration (POST /api/contents, with the API token):
 * the notice text, the favourite malls and stores and the pop-up's contents info. Sent as
 * contents.ContentsRequest by the login continuation.
 */
public final class NoticeRequest implements ApiRequest {
    public ApiResponse response;

    @Override
    public ActionCallback getResponse() {
        return this.response;
    }

    @Override
    public void parseResponse(JSONObject json) {
        this.response = new ApiResponse(json, 14);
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
        return "/api/contents";
    }
}
