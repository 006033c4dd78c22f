package settings;

/**
 * The API environment. The base URL can be pointed elsewhere with the system property
 * api.base.url (the tests and the start command point it at the stub server on 127.0.0.1); it is
 * read on each request, so a server started later is still found.
 */
public final class ApiSettings {
    public static final ApiSettings DEFAULT = new ApiSettings("https://app.member-mall.example");

    public final String baseUrl;

    public ApiSettings(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String baseUrl() {
        return System.getProperty("api.base.url", this.baseUrl);
    }
}
