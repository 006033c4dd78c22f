/*
 * Tests how the web page fragment routes links. App-callback links send a broadcast, open the
 * scanners, close the screen or delete the account. Ordinary links reload in place, are pushed
 * into the container, open a new web view screen or go to the browser. Setup signs in with a login
 * id and token, opens the web view screen and takes the page's WebViewClient from the recording
 * WebView shadow. tap hands a URL to shouldOverrideUrlLoading and runs the main looper, so
 * broadcasts, pushed fragments and started activities can be read afterwards; the last tests check
 * isTokenTrue and ActionDispatcher's host lookup directly.
 */
package web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;

import app.model.PageType;
import app.screens.ContainerFragment;
import app.screens.WebPageFragment;
import app.screens.WebViewFragment;
import com.melnovel.app.official.activity.DeletedAccountActivity;
import com.melnovel.app.official.activity.QRCodeInputReaderActivity;
import com.melnovel.app.official.activity.QRCodeScannerActivity;
import com.melnovel.app.official.activity.WebViewActivity;
import com.melnovel.app.official.model.MelnoVelApplication;
import links.ActionDispatcher;
import storage.Prefs;
import storage.PrefsCipher;
import web.WebTestSupport.RecordingWebView;

/** App-callback links, ordinary link routing and the URL rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebView.class)
public class WebRoutingTest {
    FragmentActivity activity;
    WebPageFragment page;
    WebViewClient client;

    @Before
    public void openPage() {
        WebTestSupport.signIn("12345678", "tok");
        activity = WebScreensTest.openWebView("https://app.member-mall.example/coupon", true, "クーポン", false);
        page = WebTestSupport.find(activity, WebPageFragment.class);
        // The client is read from the recording shadow, which keeps the client the page set on its
        // WebView.
        client = ((RecordingWebView) Shadow.extract(page.webView)).getWebViewClient();
    }

    boolean tap(String url) {
        boolean handled = client.shouldOverrideUrlLoading(page.webView, WebTestSupport.request(url));
        // Idling the main looper runs the work that handling the link posted, such as fragment
        // transactions, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return handled;
    }

    String lastScript() {
        return ((RecordingWebView) Shadow.extract(page.webView)).getLastEvaluatedJavascript();
    }

    @Test
    public void changefavSendsTheFavouriteBroadcast() {
        List<Intent> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("WebFragment.broadcastActionDidChangeFavorite"));
        // The link is consumed, and exactly one favourite broadcast is sent.
        assertTrue(tap("app-callback://changefav"));
        assertEquals(1, received.size());
    }

    @Test
    public void openqrScansAndHandsTheValueToThePage() {
        assertTrue(tap("app-callback://openqr"));
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(QRCodeScannerActivity.class.getName(), started.intent.getComponent().getClassName());

        shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("SCANNED_QR_CODE", "a b+`c"));
        // The scanned value is percent-encoded before it is put into a template literal for the
        // page to decode: a space becomes %20, + becomes %2B and the backtick %60, so the value
        // cannot end the literal early.
        assertEquals("window.scanQrCodeCallback(decodeURIComponent(`a%20b%2B%60c`));", lastScript());
    }

    @Test
    public void openqrcodePassesTheAmountAndRoutesEachResult() {
        assertTrue(tap("app-callback://openqrcode?amount=500"));
        ShadowActivity shadow = shadowOf(activity);
        Intent reader = shadow.getNextStartedActivityForResult().intent;
        assertEquals(QRCodeInputReaderActivity.class.getName(), reader.getComponent().getClassName());
        // amount=500 becomes the int extra 500; with no amount the extra is absent, and the test's
        // default of -1 is read.
        assertEquals(500, reader.getIntExtra("Amount", -1));

        shadow.receiveResult(reader, Activity.RESULT_OK, new Intent().putExtra("PUSHED_CLOSE", true));
        // Each result extra maps to its own page callback: PUSHED_CLOSE closes, PUSHED_INPUT asks
        // for input, and SCANNED_QR_CODE hands over the scanned value.
        assertEquals("window.closeQrCodeCallback();", lastScript());
        tap("app-callback://openqrcode");
        Intent noAmount = shadow.getNextStartedActivityForResult().intent;
        assertEquals(-1, noAmount.getIntExtra("Amount", -1));
        shadow.receiveResult(noAmount, Activity.RESULT_OK, new Intent().putExtra("PUSHED_INPUT", true));
        assertEquals("window.inputCodeCallback();", lastScript());
        // A non-numeric amount still opens the reader, and its scan result reaches the scan
        // callback.
        tap("app-callback://openqrcode?amount=x");
        Intent scan = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCANNED_QR_CODE", "shop-7"));
        assertEquals("window.scanQrCodeCallback(decodeURIComponent(`shop-7`));", lastScript());
        tap("app-callback://openqrcode");
        String before = lastScript();
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // A cancelled result runs no script; the same string object shows that nothing new was
        // evaluated.
        assertSame(before, lastScript());
    }

    @Test
    public void closemodalFinishesTheScreen() {
        assertTrue(tap("app-callback://closemodal"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteaccountForgetsTheLoginAndShowsTheDeletedScreen() {
        Prefs prefs = Prefs.getInstance();
        // The login id and pin are stored under keys encoded by PrefsCipher, with values encoded
        // by the cipher, so contains finds them by their plain names.
        prefs.preferences.edit()
                .putString(PrefsCipher.encodeKey("AuthModel.loginId"), prefs.cipher.encode("12345678"))
                .putString(PrefsCipher.encodeKey("AuthModel.pin"), prefs.cipher.encode("1234")).commit();
        MelnoVelApplication.instance.authModel.loggedIn = true;

        assertTrue(tap("app-callback://deleteaccount"));
        assertFalse(prefs.contains("AuthModel.loginId"));
        assertFalse(prefs.contains("AuthModel.pin"));
        assertTrue(prefs.getBoolean("AuthModel.didAccountDeleted", false));
        assertFalse(MelnoVelApplication.instance.authModel.loggedIn);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeletedAccountActivity.class.getName(), next.getComponent().getClassName());
        // NEW_TASK with CLEAR_TASK starts the deleted-account screen on a cleared task, so no
        // earlier screen stays below it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }

    @Test
    public void ownSiteLinkIsPushedIntoTheContainerWithItsToken() {
        assertTrue(tap("https://app.member-site.example/mile/history?token=true"));
        ContainerFragment container = WebTestSupport.find(activity, ContainerFragment.class);
        // A site link with token=true is pushed into the container as its second web fragment,
        // carrying NeedToken true.
        assertEquals(2, container.getChildFragmentManager().getFragments().size());
        WebViewFragment pushed = (WebViewFragment) container.getChildFragmentManager().getFragments().get(1);
        assertEquals("https://app.member-site.example/mile/history?token=true", pushed.getArguments().getString("WebUrl"));
        assertTrue(pushed.getArguments().getBoolean("NeedToken"));

        // A link to this other host is pushed too, as the third fragment, but without a token
        // because its query has no token=true.
        assertTrue(tap("https://portal.example/faq"));
        WebViewFragment plain = (WebViewFragment) container.getChildFragmentManager().getFragments().get(2);
        assertFalse(plain.getArguments().getBoolean("NeedToken"));
    }

    @Test
    public void contentSiteLinkOpensANewWebViewScreen() {
        // This host opens a new WebViewActivity instead of pushing a fragment, with NeedToken
        // false.
        assertTrue(tap("https://www.member-site.example/contents/app/about_bonus/"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://www.member-site.example/contents/app/about_bonus/", next.getStringExtra("WebUrl"));
        assertFalse(next.getBooleanExtra("NeedToken", true));
    }

    @Test
    public void otherHostGoesToTheBrowserAndOtherSchemesStayInThePage() {
        // A host outside the app's sites is handed to the browser through an ACTION_VIEW intent.
        assertTrue(tap("https://www.example.org/page"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://www.example.org/page", next.getDataString());

        // A non-web scheme is not handled, so the WebView loads it itself and no activity starts.
        assertFalse(tap("about:blank"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void forceLoadInPageKeepsEveryLinkInThePage() {
        // With forceLoadInPage set, the client handles no link, whatever its host.
        page.forceLoadInPage = true;
        assertFalse(tap("https://www.example.org/page"));
        assertFalse(tap("https://portal.example/faq"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theShownUrlReloadsThroughThePageWithItsToken() {
        String shown = page.webView.getOriginalUrl();
        // Tapping the URL already shown reloads it through loadUrl, with an authorization header
        // built from the signed-in token "tok".
        assertTrue(tap(shown));
        RecordingWebView web = Shadow.extract(page.webView);
        assertEquals(shown, web.getLastLoadedUrl());
        assertEquals("Bearer tok", web.getLastAdditionalHttpHeaders().get("authorization"));
    }

    @Test
    public void tokenTrueOnlyWhenTheQueryParameterIsExactlyTrue() {
        // Only the exact, case-sensitive value true counts, wherever the token parameter sits in
        // the query.
        assertTrue(WebPageFragment.isTokenTrue("https://a.example/p?token=true"));
        assertTrue(WebPageFragment.isTokenTrue("https://a.example/p?x=1&token=true"));
        assertFalse(WebPageFragment.isTokenTrue("https://a.example/p?token=TRUE"));
        assertFalse(WebPageFragment.isTokenTrue("https://a.example/p?token=1"));
        assertFalse(WebPageFragment.isTokenTrue("https://a.example/p"));
        assertFalse(WebPageFragment.isTokenTrue("mailto:x"));
    }

    @Test
    public void hostsResolveToTheAppsSitesAndTheirPageTypes() {
        // Host matching ignores case and accepts http as well as https.
        assertEquals(PageType.WEB_FRAGMENT, ActionDispatcher.find("https://APP.member-mall.example/news").type());
        assertEquals(PageType.WEB_FRAGMENT, ActionDispatcher.find("http://app.store-members.example/search").type());
        assertEquals(PageType.WEB_NEW_PAGE, ActionDispatcher.find("https://www.member-portal.example/x").type());
        // A known host in the path does not count, because only the host decides, so this URL
        // resolves to OUTER_HOST, as does a string that is not a URL at all.
        assertEquals(ActionDispatcher.OUTER_HOST, ActionDispatcher.resolve("https://evil.example/portal.example"));
        assertEquals(ActionDispatcher.OUTER_HOST, ActionDispatcher.resolve("not a url"));
        assertEquals(PageType.EXTERNAL_BROWSER, ActionDispatcher.OUTER_HOST.type());
        // A tel link has no entry, so find returns null.
        assertNull(ActionDispatcher.find("tel:0120000000"));
    }
}
