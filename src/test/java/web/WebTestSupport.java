package web;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import auth.AuthModel;
import com.melnovel.app.official.model.MelnoVelApplication;

/** What the web tests share: a WebView shadow that also records POSTs and loads, and sign-in. */
public final class WebTestSupport {
    /** Robolectric's WebView records GETs and headers; this one also keeps postUrl's body and counts loads. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        public String postedUrl;
        public byte[] postedData;
        public int posts;
        public List<String> loads = new ArrayList<>();
        public String title;

        @Implementation
        protected String getTitle() {
            return title;
        }

        @Implementation
        protected void postUrl(String url, byte[] data) {
            postedUrl = url;
            postedData = data;
            posts++;
        }

        @Implementation
        protected void loadUrl(String url, Map<String, String> headers) {
            loads.add(url);
            super.loadUrl(url, headers);
        }

        @Implementation
        protected void loadUrl(String url) {
            loads.add(url);
            super.loadUrl(url);
        }

        public String postedBody() {
            return new String(postedData);
        }
    }

    /** A tap on a link, as the WebView hands it to shouldOverrideUrlLoading. */
    public static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /** Signs in as the app holds a login: credentials in the login holder and an API token. */
    public static MelnoVelApplication signIn(String loginId, String token) {
        MelnoVelApplication app = MelnoVelApplication.instance;
        app.authModel.subject = new AuthModel(loginId, "1234");
        app.authModel.token = token;
        return app;
    }

    /** The first fragment of the given type anywhere under the activity. */
    public static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return type.cast(f);
            T child = find(f.getChildFragmentManager().getFragments(), type);
            if (child != null) return child;
        }
        return null;
    }

    private WebTestSupport() {
    }
}
