/*
 * Sends a member's new login e-mail. AuthManager.submit builds it from the form's UserInfo, and
 * the queue posts getParams with the token. parseResponse keeps a kind-0 ApiResponse, whose
 * message AuthManager passes back when the request fails.
 */
package app.profile;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import api.ApiRequest;
import api.HttpMethod;
import model.ActionCallback;
import net.ApiUrlBuilder;
import parcel.UserInfo;
import responses.ApiResponse;

/**
 * "Change login information" request (HostFragment): the new login e-mail.
 */
public final class LoginInfoRequest implements ApiRequest {
    public final UserInfo userInfo;
    public ApiResponse response;

    public LoginInfoRequest(UserInfo userInfo) {
        this.userInfo = userInfo;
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
        return "/api/login_info/update";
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
        // Built afresh on each call, so it reads userInfo's e-mail at send time; "new_login_email"
        // is its only key.
        Map<String, Object> params = new LinkedHashMap<>();
        // BaseFragment trims the text and gives an empty string when its input is missing, so an
        // empty value can reach the server.
        params.put("new_login_email", this.userInfo.newLoginEmail);
        return params;
    }

    @Override
    public boolean isAuthRequired() {
        return true;
    }
}
