/*
 * Saves the profile form. AuthManager.save wraps the form's DeliveryInfo in it, and getParams maps
 * that into four body fields. The queue posts them with the token, and parseResponse keeps the
 * reply as ApiResponse kind 10, whose message AuthManager returns on failure.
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
import app.parcel.DeliveryInfo;
import model.ActionCallback;
import net.ApiUrlBuilder;
import responses.ApiResponse;

/**
 * "Update profile" request: the form's DeliveryInfo as gender code, zip, birth "yyyyMM" and memo.
 */
public final class ProfileUpdateRequest implements ApiRequest {
    public final DeliveryInfo profile;
    public ApiResponse response;

    public ProfileUpdateRequest(DeliveryInfo profile) {
        this.profile = profile;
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
        return "/api/profile/update";
    }

    @Override
    public ActionCallback getResponse() {
        return this.response;
    }

    @Override
    public void parseResponse(JSONObject json) {
        this.response = new ApiResponse(json, 10);
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new LinkedHashMap<>();
        // DeliveryInfo's address slot holds the Gender, so FEMALE sends 1. With no gender chosen,
        // the key carries JSONObject.NULL and is written as JSON null instead of being left out.
        params.put("gender", this.profile.address != null ? (Object) Integer.valueOf(this.profile.address.code) : JSONObject.NULL);
        params.put("zip", this.profile.zip);
        // The city field carries the birth month as "yyyyMM" and installDate carries the memo; the
        // keys, not the field names, say what each value is.
        params.put("birth", this.profile.city);
        params.put("memo", this.profile.installDate);
        return params;
    }

    @Override
    public boolean isAuthRequired() {
        return true;
    }
}
