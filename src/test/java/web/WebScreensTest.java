/*
 * Exercises the app's web screens under Robolectric, with every WebView replaced by the recording
 * shadow so tests can read back the URLs, headers, POST bodies, titles and load counts. Each test
 * signs in first where a token or user id is needed, opens a screen through an activity or a
 * navigation container, and idles the main looper so queued fragment transactions and page loads
 * have run before asserting. The helpers here and in WebTestSupport build the screens and find
 * fragments at any nesting depth.
 */
package web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceError;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;

import analytics.FirebaseAnalyticsBridge;
import app.screens.CampaignFragment;
import app.screens.ContainerFragment;
import app.screens.NewsFragment;
import app.screens.NoticeFragment;
import app.screens.WebPageFragment;
import app.screens.WebViewFragment;
import com.melnovel.app.official.R;
import com.melnovel.app.official.activity.PostUserWebViewActivity;
import com.melnovel.app.official.activity.WebViewActivity;
import web.WebTestSupport.RecordingWebView;

/** The web view screens, their token pages and analytics bridge, and the news, notice and campaign tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebView.class)
public class WebScreensTest {

    /**
     * Shadow.extract yields a RecordingWebView only because the class-level Config registers that
     * shadow for every WebView.
     */
    static RecordingWebView shadowWeb(WebPageFragment page) {
        return Shadow.extract(page.webView);
    }

    /**
     * Packs the four extras WebViewActivity reads; setup drives the activity to resumed, and the
     * idle lets the fragments it posts finish attaching and loading.
     */
    static FragmentActivity openWebView(String url, boolean needToken, String title, boolean hideBack) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("WebUrl", url).putExtra("NeedToken", needToken)
                .putExtra("Title", title).putExtra("HideBackButton", hideBack);
        FragmentActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A tab's root screen in a navigation container, as the main tabs hold it. */
    static <T extends androidx.fragment.app.Fragment> T openTab(Class<T> type) {
        // A bare FragmentActivity is enough as host, since the container alone decides what the
        // tab shows.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        ContainerFragment container = new ContainerFragment();
        Bundle args = new Bundle();
        // The container builds its root from this class name and the nested args bundle, here
        // empty.
        args.putString("rootClass", type.getName());
        args.putBundle("args", new Bundle());
        container.setArguments(args);
        // commitNow attaches the container at once, but its own child transaction for the root is
        // posted, hence the idle before searching.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, container).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the root never appeared, so a failing tab shows up as a
        // NullPointerException in the caller.
        return WebTestSupport.find(activity, type);
    }

    @Test
    public void webViewScreenShowsTitleAndTokenPageAndSwallowsBackWhenHidden() {
        // Sign-in must precede opening, because the header checked below carries this token.
        WebTestSupport.signIn("12345678", "tok-1");
        FragmentActivity activity = openWebView("https://app.member-mall.example/coupon", true, "ヘルプ", true);

        WebViewFragment screen = WebTestSupport.find(activity, WebViewFragment.class);
        TextView title = screen.requireView().findViewById(R.id.title);
        assertEquals("ヘルプ", title.getText().toString());
        WebPageFragment page = WebTestSupport.find(activity, WebPageFragment.class);
        // The token itself never enters the URL; only the marker token=true does, while the
        // credential travels in the authorization header.
        assertEquals("https://app.member-mall.example/coupon?token=true", shadowWeb(page).getLastLoadedUrl());
        assertEquals("Bearer tok-1", shadowWeb(page).getLastAdditionalHttpHeaders().get("authorization"));

        // With HideBackButton true the back press is consumed and the activity stays open.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void webViewScreenTakesThePageTitleWhenGivenNone() {
        FragmentActivity activity = openWebView("https://www.member-site.example/contents/app/about_rank/", false, null, false);
        WebPageFragment page = WebTestSupport.find(activity, WebPageFragment.class);
        // Without NeedToken no header map is passed at all, so the recorded value is null rather
        // than empty.
        assertNull(shadowWeb(page).getLastAdditionalHttpHeaders());

        // Setting the shadow's title and firing onPageFinished by hand mimics a page finishing
        // with that document title, which a screen opened with a null title copies into its
        // header.
        shadowWeb(page).title = "ランクについて";
        shadowWeb(page).getWebViewClient().onPageFinished(page.webView, "x");
        WebViewFragment screen = WebTestSupport.find(activity, WebViewFragment.class);
        TextView title = screen.requireView().findViewById(R.id.title);
        assertEquals("ランクについて", title.getText().toString());

        activity.getOnBackPressedDispatcher().onBackPressed();
        // Here the back button is shown, so back falls through and finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void postUserWebViewPostsTheUserId() {
        WebTestSupport.signIn("12345678", "tok");
        // This activity reads its address from "Url", not "WebUrl".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostUserWebViewActivity.class)
                .putExtra("Url", "https://app.member-mall.example/events");
        FragmentActivity activity = Robolectric.buildActivity(PostUserWebViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecordingWebView web = shadowWeb(WebTestSupport.find(activity, WebPageFragment.class));
        assertEquals("https://app.member-mall.example/events", web.postedUrl);
        // 5 random digits, the login id times 3, 5 random digits
        assertTrue(web.postedBody(), web.postedBody().matches("user_id=\\d{5}37037034\\d{5}"));
    }

    @Test
    public void bothWebScreensKeepAPushedPageWhenRecreated() {
        WebTestSupport.signIn("12345678", "tok");
        // The intent carries both extra keys so the one loop can feed either activity.
        for (Class<? extends FragmentActivity> screen : java.util.List.of(WebViewActivity.class, PostUserWebViewActivity.class)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                    .putExtra("WebUrl", "https://app.member-mall.example/coupon").putExtra("Url", "https://app.member-mall.example/events");
            ActivityController<? extends FragmentActivity> controller = Robolectric.buildActivity(screen, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            WebPageFragment page = WebTestSupport.find(controller.get(), WebPageFragment.class);
            // A tapped link is handed to the client, which pushes a second page onto the
            // container.
            shadowWeb(page).getWebViewClient().shouldOverrideUrlLoading(page.webView, WebTestSupport.request("https://portal.example/faq"));
            shadowOf(Looper.getMainLooper()).idle();
            controller.recreate();
            shadowOf(Looper.getMainLooper()).idle();
            // After recreation the activity still has one top-level fragment and the container two
            // children, so the pushed page is restored, not duplicated or lost.
            assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
            ContainerFragment container = WebTestSupport.find(controller.get(), ContainerFragment.class);
            assertEquals(2, container.getChildFragmentManager().getFragments().size());
        }
    }

    @Test
    public void tokenPagePutsTokenFirstAndErrorsShowTheDialog() {
        WebTestSupport.signIn("12345678", "tok-2");
        FragmentActivity activity = openWebView("https://app.member-site.example/mile/history?page=2", true, "履歴", false);
        WebPageFragment page = WebTestSupport.find(activity, WebPageFragment.class);
        // token=true is inserted as the first query parameter, ahead of the existing page=2.
        assertEquals("https://app.member-site.example/mile/history?token=true&page=2", shadowWeb(page).getLastLoadedUrl());
        page.loadUrl("https://app.member-site.example/shop/list?q=a%20b&m=x%26y#top", true);
        // Percent escapes and the #top fragment survive the insertion unchanged.
        assertEquals("https://app.member-site.example/shop/list?token=true&q=a%20b&m=x%26y#top", shadowWeb(page).getLastLoadedUrl());

        android.webkit.WebViewClient client = shadowWeb(page).getWebViewClient();
        client.onPageStarted(page.webView, "x", null);
        assertEquals(View.VISIBLE, page.progressBar.getVisibility());
        // An error carrying a description leaves the page visible and raises no dialog.
        client.onReceivedError(page.webView, WebTestSupport.request("https://app.member-site.example/mile/history"),
                new WebResourceError() {
                    public int getErrorCode() { return -1; }
                    public CharSequence getDescription() { return "net::ERR_CACHE_MISS"; }
                });
        client.onPageFinished(page.webView, "x");
        assertEquals(View.VISIBLE, page.webView.getVisibility());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        client.onPageStarted(page.webView, "x", null);
        // A null error instead hides the WebView, hides the spinner and shows the alert dialog
        // once the page finishes.
        client.onReceivedError(page.webView, WebTestSupport.request("https://app.member-site.example/mile/history"), null);
        client.onPageFinished(page.webView, "x");
        assertEquals(View.INVISIBLE, page.progressBar.getVisibility());
        assertEquals(View.GONE, page.webView.getVisibility());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void pageScriptReachesTheAnalyticsBridge() throws Exception {
        FragmentActivity activity = openWebView("https://portal.example/faq", false, "FAQ", false);
        WebPageFragment page = WebTestSupport.find(activity, WebPageFragment.class);
        // Page script reaches the bridge under this interface name.
        FirebaseAnalyticsBridge bridge = (FirebaseAnalyticsBridge) shadowWeb(page).getJavascriptInterface("AnalyticsWebInterface");

        // Strings, numbers and booleans map to Bundle values, nested objects to nested Bundles,
        // arrays to parcelable lists, and a JSON null still leaves its key present.
        Bundle params = FirebaseAnalyticsBridge.jsonToBundle(new JSONObject(
                "{\"item\":\"a\",\"n\":3,\"ok\":true,\"shop\":{\"id\":7},\"list\":[{\"x\":1}],\"none\":null}"));
        assertEquals("a", params.getString("item"));
        assertEquals(3, params.getInt("n"));
        assertTrue(params.getBoolean("ok"));
        assertEquals(7, params.getBundle("shop").getInt("id"));
        assertEquals(1, params.getParcelableArrayList("list").size());
        assertTrue(params.containsKey("none"));
        // These calls have no assertions; the test passes as long as none throws, including for
        // the malformed JSON.
        bridge.logEvent("select_item", "{\"item\":\"a\"}");
        bridge.logEvent("broken", "{not json");
        bridge.setUserProperty("rank", "gold");
    }

    @Test
    public void newsTabLoadsItsTokenPageReloadsAndPopsToRoot() {
        WebTestSupport.signIn("12345678", "tok");
        NewsFragment news = openTab(NewsFragment.class);
        // The tab's load is driven by onCancel, and the page is found by the tag it was added
        // under.
        news.onCancel();
        shadowOf(Looper.getMainLooper()).idle();
        WebPageFragment page = (WebPageFragment) news.getChildFragmentManager().findFragmentByTag("newsFragment");
        assertEquals("https://portal.example/news?token=true", shadowWeb(page).getLastLoadedUrl());
        assertEquals("Bearer tok", shadowWeb(page).getLastAdditionalHttpHeaders().get("authorization"));

        // A second onCancel reloads the same page, giving two loads while still holding a single
        // child fragment.
        news.onCancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shadowWeb(page).loads.size());
        assertEquals(1, news.getChildFragmentManager().getFragments().size());

        ContainerFragment container = (ContainerFragment) news.getParentFragment();
        WebViewFragment pushed = new WebViewFragment();
        pushed.setArguments(pageArgs());
        // Pushing a page gives the container a back stack, which onRefresh then pops back to the
        // root.
        container.pushFragment(pushed);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(container.hasBackStack());
        news.onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(container.hasBackStack());
    }

    /**
     * Only WebUrl is set, so the pushed screen gets no token flag or title.
     */
    static Bundle pageArgs() {
        Bundle args = new Bundle();
        args.putString("WebUrl", "https://portal.example/news/1");
        return args;
    }

    @Test
    public void noticeTabLoadsItsTokenPage() {
        WebTestSupport.signIn("12345678", "tok");
        NoticeFragment notice = openTab(NoticeFragment.class);
        notice.onCancel();
        shadowOf(Looper.getMainLooper()).idle();
        WebPageFragment page = (WebPageFragment) notice.getChildFragmentManager().findFragmentByTag("appNewsFragment");
        assertEquals("https://app.member-mall.example/news/notice?token=true", shadowWeb(page).getLastLoadedUrl());
        // The page's view sits directly inside notice_web_container.
        assertEquals(R.id.notice_web_container, ((View) page.requireView().getParent()).getId());
        // onRetry leaves isShown false.
        notice.onRetry();
        assertFalse(notice.isShown);
    }

    @Test
    public void campaignTabPostsTheUserIdAndRepostsOnReturn() {
        // Login id 00000042 is 42, and 42 times 3 is 126, the middle of the expected body between
        // the two five-digit runs.
        WebTestSupport.signIn("00000042", "tok");
        CampaignFragment campaign = openTab(CampaignFragment.class);
        campaign.onCancel();
        shadowOf(Looper.getMainLooper()).idle();
        WebPageFragment page = (WebPageFragment) campaign.getChildFragmentManager().findFragmentByTag("campaignFragment");
        RecordingWebView web = shadowWeb(page);
        assertEquals("https://app.member-mall.example/events", web.postedUrl);
        assertTrue(web.postedBody(), web.postedBody().matches("user_id=\\d{5}126\\d{5}"));
        String first = web.postedBody();

        // Coming back posts again, the counter reaching 2, and the body matches the first byte for
        // byte, so the random digits are not drawn anew.
        campaign.onCancel();
        assertEquals(2, web.posts);
        assertEquals(first, web.postedBody());
    }

    @Test
    public void nonNumericLoginIdSendsNoUserId() {
        // A login id that is not all digits yields an empty user_id value rather than a failure.
        WebTestSupport.signIn("member-a", "tok");
        CampaignFragment campaign = openTab(CampaignFragment.class);
        campaign.onCancel();
        shadowOf(Looper.getMainLooper()).idle();
        WebPageFragment page = (WebPageFragment) campaign.getChildFragmentManager().findFragmentByTag("campaignFragment");
        assertEquals("user_id=", shadowWeb(page).postedBody());
    }
}
