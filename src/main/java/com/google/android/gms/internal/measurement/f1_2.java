package com.google.android.gms.internal.measurement;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melnovel.app.official.model.MelnoVelApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

import api.ApiRequest;
import api.HttpMethod;
import api.ResultListener;
import auth.AuthModel;
import auth.AuthResponse;
import brands.Brand;
import kotlin.jvm.functions.Function1;
import master.LevelRange;
import paging.PageState;
import requests.AuthRequest;
import responses.ApiResponse;
import shop.api.ContentPage;
import shops.ShopEntry;
import signin.SignInClient;

/**
 * One class, several roles, chosen by the constructor:
 * (12) the API request queue: j/A send a request, k holds the requests in flight;
 * (id, pin) the credentials an AuthRequest sends;
 * (owner, kind, fn) a ResultListener that hands a reply on (17 registration, 18 credential check,
 * 25 My Page's mileage status, 26/27 the first/next content page of a timeline list);
 * (JSONObject) the server's master data: k holds the rank levels, s(brand) the brand's shops;
 * (owner) a stand-in for play-services' ToStringHelper, used by the library copy signin.FeatureKey
 * (e adds a named value; nothing is collected).
 */
public final class f1_2 implements ResultListener {
    private static final ExecutorService NETWORK = Executors.newCachedThreadPool();

    public int kind;
    public Object k;
    public String id;
    public String pin;
    public Object owner;
    public Object fn;
    public Map<Brand, List<ShopEntry>> shops;

    public f1_2(int kind) {
        this.kind = kind;
        this.k = new HashSet();
    }

    public f1_2(String id, String pin) {
        this.id = id;
        this.pin = pin;
    }

    public f1_2(Object owner, int kind, Object fn) {
        this.owner = owner;
        this.kind = kind;
        this.fn = fn;
    }

    public f1_2(JSONObject master) {
        ArrayList levels = new ArrayList();
        JSONArray levelArray = master.optJSONArray("levels");
        for (int i = 0; levelArray != null && i < levelArray.length(); i++) {
            levels.add(new LevelRange(levelArray.optJSONObject(i)));
        }
        this.k = levels;
        this.shops = new EnumMap<>(Brand.class);
        JSONObject shopLists = master.optJSONObject("shops");
        for (Brand brand : Brand.values()) {
            List<ShopEntry> list = new ArrayList<>();
            JSONArray array = shopLists != null ? shopLists.optJSONArray(brand.name()) : null;
            for (int i = 0; array != null && i < array.length(); i++) {
                list.add(new ShopEntry(array.optJSONObject(i)));
            }
            this.shops.put(brand, list);
        }
    }

    public f1_2(Object owner) {
        this.owner = owner;
    }

    public f1_2 e(String name, Object value) {
        return this;
    }

    public List<ShopEntry> s(Brand brand) {
        return this.shops.get(brand);
    }

    public void A(ApiRequest request, ResultListener listener) {
        j(request, false, listener);
    }

    /**
     * Sends the request on a worker thread; on the main thread the reply is parsed into the
     * request and the listener (may be null) is told. An error status still parses the reply so
     * that the request's response carries the server's message.
     */
    public void j(final ApiRequest request, boolean flag, final ResultListener listener) {
        final HashSet inFlight = (HashSet) this.k;
        inFlight.add(request);
        final String token = apiToken();
        final Handler main = new Handler(Looper.getMainLooper());
        NETWORK.execute(() -> {
            JSONObject json = null;
            Exception failure = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) request.getUrl().openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                connection.setRequestMethod(request.getMethod().name());
                connection.setRequestProperty("Accept", "application/json");
                if (token != null && (request.isAuthRequired() || request.isRequiresAuth())) {
                    connection.setRequestProperty("authorization", "Bearer " + token);
                }
                Map headers = request.getHeaders();
                if (headers != null) {
                    for (Object key : headers.keySet()) {
                        connection.setRequestProperty(String.valueOf(key), String.valueOf(headers.get(key)));
                    }
                }
                if (request.getMethod() == HttpMethod.POST) {
                    Map params = request.getParams();
                    byte[] body = (params != null ? new JSONObject(params) : new JSONObject()).toString().getBytes(StandardCharsets.UTF_8);
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body);
                    }
                }
                int status = connection.getResponseCode();
                String text = read(status >= 400 ? connection.getErrorStream() : connection.getInputStream());
                json = text.isEmpty() ? new JSONObject() : new JSONObject(text);
                if (status >= 400) {
                    failure = new IOException("HTTP " + status);
                }
            } catch (Exception e) {
                failure = e;
            }
            final JSONObject reply = json;
            final Exception error = failure;
            main.post(() -> deliver(request, reply, error, listener));
        });
    }

    private void deliver(ApiRequest request, JSONObject reply, Exception error, ResultListener listener) {
        ((HashSet) this.k).remove(request);
        try {
            if (reply != null) {
                request.parseResponse(reply);
            }
        } catch (Exception e) {
            if (error == null) {
                error = e;
            }
        }
        if (listener == null) {
            return;
        }
        if (error == null) {
            listener.onResponse(request);
        } else {
            listener.onError(request, error);
        }
    }

    /** The API token the application's login holder keeps, or null before any login. */
    private static String apiToken() {
        MelnoVelApplication app = MelnoVelApplication.instance;
        SignInClient holder = app != null ? app.authManager : null;
        return holder != null ? (String) holder.token : null;
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }

    @Override
    public void onResponse(ApiRequest request) {
        switch (this.kind) {
            case 25: {
                // My Page's mileage status: kept in the page state, then the screen is told.
                PageState state = (PageState) this.owner;
                state.mileStatus = ((ApiResponse) request.getResponse()).body;
                state.loaded = true;
                ((Function1) this.fn).invoke(Boolean.TRUE);
                return;
            }
            case 26:
            case 27: {
                // A content page of a timeline list: the first page (26) replaces the items, a
                // next page (27) is added to them; the page info becomes the list's.
                ContentPage page = (ContentPage) request.getResponse();
                SignInClient list = (SignInClient) this.owner;
                ArrayList items = new ArrayList();
                if (this.kind == 27) {
                    items.addAll((List) list.apiClient);
                }
                items.addAll(page.items);
                list.apiClient = items;
                list.host = page.meta;
                ((Function1) this.fn).invoke(Boolean.TRUE);
                return;
            }
            case 17: {
                // The registration reply is the new account: its credentials and API token.
                JSONObject account = (JSONObject) ((ApiResponse) request.getResponse()).body;
                AuthModel created = new AuthModel(account.optString("id"), account.optString("pin"));
                ((SignInClient) this.owner).token = account.optString("token", null);
                ((SignInClient) this.owner).subject = created;
                ((Function1) this.fn).invoke(created);
                return;
            }
            default: {
                // 18: the stored credentials were accepted; the reply's token is the new API token.
                // A changed token is broadcast, so that open token pages load again with it.
                AuthResponse response = ((AuthRequest) request).response;
                boolean changed = !Objects.equals(((SignInClient) this.owner).token, response.body);
                ((SignInClient) this.owner).token = response.body;
                if (changed) {
                    LocalBroadcastManager.getInstance(MelnoVelApplication.instance).sendBroadcast(new Intent("AuthModel.broadcastDidUpdateApiToken"));
                }
                ((Function1) this.fn).invoke(Boolean.valueOf(response.body != null));
                return;
            }
        }
    }

    @Override
    public void onError(ApiRequest request, Exception exception) {
        switch (this.kind) {
            case 27:
                // A next page that failed: the list's footer offers a retry of that page.
                ((SignInClient) this.owner).loggedIn = true;
                ((Function1) this.fn).invoke(Boolean.FALSE);
                return;
            case 17:
                ((Function1) this.fn).invoke(null);
                return;
            default:
                ((Function1) this.fn).invoke(Boolean.FALSE);
        }
    }
}
