/*
 * Shows a web page in a WebView set up with JavaScript, a wide viewport, an analytics bridge and a
 * WebFragmentClient. onCreateView reads the arguments, requiring WebUrl. It either loads the page
 * by GET through loadUrl, which can force a token=true query and add a bearer authorization
 * header, or POSTs a form body built from PostParameters. url, isPost, needToken and postBody are
 * kept so reload can repeat the same request. onCreate registers a receiver for API token update
 * broadcasts, and onDestroy tears down the WebView and unregisters it.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melnovel.app.official.R;
import com.melnovel.app.official.model.MelnoVelApplication;

import java.io.Serializable;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import analytics.FirebaseAnalyticsBridge;
import checks.Preconditions;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.Charsets;
import signin.SignInClient;
import views.ViewUtils;

public final class WebPageFragment extends AnimatedBaseFragment {
    public boolean hideBackButton;
    public WebView webView;
    public ProgressBar progressBar;
    public boolean forceLoadInPage;
    /**
     * Registered in onCreate for the API token update action; null once onDestroy has unregistered
     * it.
     */
    public DispatchingReceiver logoutReceiver;
    public boolean isPost;
    public String url;
    /**
     * URL-encoded form body of the last POST, without a leading '?'; reload sends it again.
     */
    public String postBody;
    public boolean needToken;
    /**
     * Both launchers are registered as field initializers during construction, which the AndroidX
     * result API requires to happen before the fragment is created; they differ only in the
     * QrResultCallback mode.
     */
    public final ActivityResultLauncher<Intent> firstLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new QrResultCallback(this, 0));
    public final ActivityResultLauncher<Intent> secondLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new QrResultCallback(this, 1));

    /**
     * True only when the token query parameter equals "true" exactly: "...?token=true" gives true,
     * while "...?token=TRUE" or no token gives false. Any exception, such as the
     * UnsupportedOperationException Uri throws for an opaque URI, counts as no token.
     */
    public static boolean isTokenTrue(String str) {
        String str2;
        Uri parse = Uri.parse(str);
        try {
            str2 = parse.getQueryParameter("token");
            if (str2 == null) {
                str2 = "";
            }
        } catch (Exception unused) {
            str2 = "";
        }
        return str2.equals("true");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Preconditions.requireParameter("inflater", layoutInflater);
        View inflate = layoutInflater.inflate(R.layout.fragment_web_page, viewGroup, false);
        // i tracks the child being looked up so the exception names the missing one.
        int i = R.id.webView;
        WebView webView = (WebView) ViewUtils.findChildViewById(inflate, R.id.webView);
        if (webView != null) {
            i = R.id.webViewProgress;
            ProgressBar progressBar = (ProgressBar) ViewUtils.findChildViewById(inflate, R.id.webViewProgress);
            if (progressBar != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                this.webView = webView;
                this.progressBar = progressBar;
                WebSettings settings = webView.getSettings();
                // Each setting goes through a fresh check of the field and of getSettings(), so a
                // null at any point only skips that setting.
                if (settings != null) {
                    settings.setJavaScriptEnabled(true);
                }
                WebView webView2 = this.webView;
                if (webView2 != null && (settings = webView2.getSettings()) != null) {
                    settings.setJavaScriptCanOpenWindowsAutomatically(true);
                }
                WebView webView3 = this.webView;
                if (webView3 != null && (settings = webView3.getSettings()) != null) {
                    settings.setLoadWithOverviewMode(true);
                }
                WebView webView4 = this.webView;
                if (webView4 != null && (settings = webView4.getSettings()) != null) {
                    settings.setUseWideViewPort(true);
                }
                WebView webView5 = this.webView;
                if (webView5 != null && (settings = webView5.getSettings()) != null) {
                    // -1 is WebSettings.LOAD_DEFAULT, the normal cache behaviour.
                    settings.setCacheMode(-1);
                }
                WebView webView6 = this.webView;
                if (webView6 != null) {
                    Context context = getContext();
                    Preconditions.requireNonNull(context);
                    // Page JavaScript sees the bridge as AnalyticsWebInterface; injected objects
                    // appear only after the next page load, so adding it before the first load
                    // lets the first page use it.
                    webView6.addJavascriptInterface(new FirebaseAnalyticsBridge(context), "AnalyticsWebInterface");
                }
                WebView webView7 = this.webView;
                if (webView7 != null) {
                    webView7.stopLoading();
                }
                WebView webView8 = this.webView;
                if (webView8 != null) {
                    // The client is installed before any load below, so it sees the first
                    // navigation.
                    webView8.setWebViewClient(new WebFragmentClient(this));
                }
                Bundle bundle = getArguments();
                boolean z = false;
                boolean z2 = bundle != null ? bundle.getBoolean("IsPost") : false;
                Bundle bundle2 = getArguments();
                String string = bundle2 != null ? bundle2.getString("WebUrl") : null;
                // WebUrl is the only required argument, and a missing one throws here; the boolean
                // arguments default to false.
                Preconditions.requireNonNull(string);
                Bundle bundle3 = getArguments();
                boolean z3 = bundle3 != null ? bundle3.getBoolean("NeedToken") : false;
                this.isPost = z2;
                this.url = string;
                this.needToken = z3;
                Bundle bundle4 = getArguments();
                this.forceLoadInPage = bundle4 != null ? bundle4.getBoolean("ForceLoadInPage") : false;
                Bundle bundle5 = getArguments();
                if (bundle5 != null) {
                    z = bundle5.getBoolean("hideBackButton");
                }
                this.hideBackButton = z;
                // GET path: loadUrl applies needToken, and PostParameters and postBody are not
                // used.
                if (!z2) {
                    loadUrl(string, z3);
                    return constraintLayout;
                }
                Bundle bundle6 = getArguments();
                HashMap hashMap = null;
                if (bundle6 != null) {
                    Serializable serializable = null;
                    // On API 33 and up the typed getSerializable is tried first; older versions
                    // use the untyped call and keep the result only if it is a HashMap.
                    if (Build.VERSION.SDK_INT >= 33) {
                        try {
                            serializable = bundle6.getSerializable("PostParameters", HashMap.class);
                        } catch (Exception unused) {
                            // On API 33, retry with the untyped lookup when the typed one fails
                            if (Build.VERSION.SDK_INT == 33) {
                                try {
                                    Serializable serializable2 = bundle6.getSerializable("PostParameters");
                                    serializable = serializable2 instanceof HashMap ? serializable2 : null;
                                } catch (Exception unused2) {
                                }
                            }
                        }
                    } else {
                        Serializable serializable2 = bundle6.getSerializable("PostParameters");
                        serializable = serializable2 instanceof HashMap ? serializable2 : null;
                    }
                    hashMap = (HashMap) serializable;
                }
                HashMap hashMap2 = hashMap;
                // A missing or non-HashMap value gives an empty map, so the POST still goes out
                // with no parameters.
                if (hashMap2 == null) {
                    hashMap2 = new HashMap();
                }
                Uri.Builder builder = new Uri.Builder();
                // Keys and values are cast to String, so a non-String entry throws
                // ClassCastException. HashMap order is unspecified, so parameter order in the body
                // can vary.
                for (Map.Entry entry : (Set<Map.Entry>) hashMap2.entrySet()) {
                    builder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
                }
                // appendQueryParameter percent-encodes each key and value, and the result starts
                // with '?': for example {a=1, b=x y} can give "?a=1&b=x%20y", which is trimmed
                // below to "a=1&b=x%20y".
                String uri = builder.build().toString();
                Preconditions.requireExpression("toString(...)", uri);
                if (uri.startsWith("?")) {
                    uri = uri.substring(1);
                    Preconditions.requireExpression("substring(...)", uri);
                }
                // Saved before posting so reload can repeat the same body; the POST path never
                // adds the token parameter or the authorization header.
                this.postBody = uri;
                WebView webView9 = this.webView;
                if (webView9 != null) {
                    byte[] bytes = uri.getBytes(Charsets.UTF_8);
                    Preconditions.requireExpression("getBytes(...)", bytes);
                    webView9.postUrl(string, bytes);
                }
                return constraintLayout;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Stops loading, swaps in a plain client, detaches the view, then destroys it. destroy() is
     * meant to follow removal from the view hierarchy. The logout receiver is unregistered only if
     * onCreate() registered it.
     */
    @Override
    public final void onDestroy() {
        WebView webView = this.webView;
        if (webView != null) {
            webView.stopLoading();
            webView.setWebViewClient(new WebViewClient());
            ViewParent parent = webView.getParent();
            ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (viewGroup != null) {
                viewGroup.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }
        // Cleared even when the WebView was already null, so a later loadUrl or reload skips
        // loading.
        this.webView = null;
        this.progressBar = null;
        DispatchingReceiver dispatchingReceiver = this.logoutReceiver;
        if (dispatchingReceiver != null) {
            Context context = getContext();
            Preconditions.requireNonNull(context);
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
            manager.unregisterReceiver(dispatchingReceiver);
            this.logoutReceiver = null;
        }
        super.onDestroy();
    }

    public final void loadUrl(String str, boolean z) {
        Map headers;
        if (z) {
            // Skipped when the URL already has token=true, so repeated reloads don't add a second
            // token parameter.
            if (!isTokenTrue(str)) {
                // Prepend token=true to any existing query parameters
                URI create = URI.create(str);
                // Builds just the query reference "?token=true".
                String uri = new Uri.Builder().appendQueryParameter("token", "true").build().toString();
                Preconditions.requireExpression("toString(...)", uri);
                String query = create.getRawQuery();
                // For example, an existing query "a=1" gives "?token=true&a=1". With no existing
                // query the reference stays "?token=true". The query stays encoded. The reference,
                // behind the original path (a bare "?…" would drop the last path segment) and
                // before the original fragment, is then resolved against the original URL.
                if (query != null && uri.length() != 0) {
                    uri = uri + "&" + query;
                }
                String fragment = create.getRawFragment();
                str = create.resolve(create.getRawPath() + uri + (fragment != null ? "#" + fragment : "")).toString();
            }
            MelnoVelApplication melnoVelApplication = MelnoVelApplication.instance;
            Preconditions.requireNonNull(melnoVelApplication);
            SignInClient signInClient = melnoVelApplication.authManager;
            // Token loads require authManager; without it this throws naming authModel, even when
            // no WebView is left to load into.
            if (signInClient == null) {
                Preconditions.throwUninitialized("authModel");
                throw null;
            }
            // The header is rebuilt from the current token on every call, so a reload after a
            // token update sends the new token.
            headers = MapsKt.mapOf(new Pair("authorization", "Bearer " + (String) signInClient.token));
            WebView webView = this.webView;
            if (webView != null) {
                webView.loadUrl(str, headers);
                return;
            }
            return;
        }
        WebView webView2 = this.webView;
        if (webView2 != null) {
            // Without needToken the URL is loaded unchanged and with no extra headers.
            webView2.loadUrl(str);
        }
    }

    /**
     * Repeats the last request: the same POST body for a POST page, otherwise loadUrl with the
     * saved needToken flag. Both paths require onCreateView() to have set url, or they throw.
     */
    public final void reload() {
        if (this.isPost) {
            WebView webView = this.webView;
            if (webView != null) {
                String str = this.url;
                Preconditions.requireNonNull(str);
                String str2 = this.postBody;
                // Non-null whenever isPost is true, because onCreateView() sets both in the same POST pass.
                Preconditions.requireNonNull(str2);
                byte[] bytes = str2.getBytes(Charsets.UTF_8);
                Preconditions.requireExpression("getBytes(...)", bytes);
                webView.postUrl(str, bytes);
                return;
            }
            return;
        }
        String str3 = this.url;
        Preconditions.requireNonNull(str3);
        loadUrl(str3, this.needToken);
    }

    /**
     * Listens for API token update broadcasts. onDestroy() unregisters this receiver.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.logoutReceiver = new DispatchingReceiver(2, this);
        Context context = getContext();
        Preconditions.requireNonNull(context);
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        DispatchingReceiver dispatchingReceiver = this.logoutReceiver;
        Preconditions.requireNonNull(dispatchingReceiver);
        // Registered in onCreate rather than onCreateView, so the receiver lives as long as the
        // fragment instance, not its view.
        manager.registerReceiver(dispatchingReceiver, new IntentFilter("AuthModel.broadcastDidUpdateApiToken"));
    }
}
