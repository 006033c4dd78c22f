package api;

/**
 * Told by the request queue on the main thread once a request has its reply (already parsed into
 * the request) or has failed.
 */
public interface ResultListener {
    void onResponse(ApiRequest request);

    void onError(ApiRequest request, Exception exception);
}
