package api;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Map;

import org.json.JSONObject;

import model.ActionCallback;

/**
 * One API request as the request queue (f1_2) sends it. Requests give either a JSON body
 * (getParams) or extra headers (getHeaders), and say whether the API token must be sent in one
 * of two forms (isAuthRequired / isRequiresAuth); the unused form answers empty.
 */
public interface ApiRequest {
    URL getUrl() throws MalformedURLException, URISyntaxException;

    HttpMethod getMethod();

    String getPath();

    ActionCallback getResponse();

    void parseResponse(JSONObject json);

    default Map<String, Object> getParams() {
        return null;
    }

    default boolean isAuthRequired() {
        return false;
    }

    default Map getHeaders() {
        return null;
    }

    default boolean isRequiresAuth() {
        return false;
    }
}
