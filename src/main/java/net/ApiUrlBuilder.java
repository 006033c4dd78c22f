package net;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;

import api.ApiRequest;
import settings.ApiSettings;

/**
 * A request's URL: the API base URL followed by the request's path.
 */
public final class ApiUrlBuilder {
    public static URL build(ApiRequest request) throws MalformedURLException, URISyntaxException {
        return new URL(ApiSettings.DEFAULT.baseUrl() + request.getPath());
    }

    public static URL buildUrl(ApiRequest request) throws MalformedURLException, URISyntaxException {
        return build(request);
    }
}
