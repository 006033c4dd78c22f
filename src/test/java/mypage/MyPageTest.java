/*
 * Drives the My Page tab end to end under Robolectric against the stub server. Each test signs in,
 * may edit the stub's JSON state for the account or the my_page reply before or between loads, and
 * then shows the tab. It then checks the recycler rows, the views inside them, and the fragment or
 * activity a tap opens. Setup clears the image loader's singleton and seeds the app model with
 * master data and an empty badge map, so each test starts from the same model. Helpers reach rows
 * by adapter position and walk view trees for the first clickable view or for all text. Any change
 * to server.state must be made before the load or refresh that should read it.
 */
package mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static timeline.Screens.app;
import static timeline.Screens.waitFor;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovel.app.official.R;
import com.melnovel.app.official.activity.WebViewActivity;
import com.melnovel.app.official.view.NetworkErrorView;
import com.melnovel.app.official.view.TitleBarCustomView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;

import com.google.android.gms.internal.measurement.f1_2;

import app.home.MyPageProfileViewHolder;
import app.home.MyPageSectionViewHolder;
import app.home.ShopMenuHolder;
import app.lottery.ui.AchievementEventView;
import app.lottery.ui.CampaignListView;
import app.lottery.ui.LotteryEventView;
import app.screens.ContainerFragment;
import app.screens.ContentListFragment;
import app.screens.CouponFragment;
import app.screens.SubPageFragment;
import app.screens.WebViewFragment;
import auth.AuthResponseHandler;
import mileage.MileStatus;
import stubs.StubServer;
import tabs.ContentFlag;
import timeline.Screens;

/** My Page against the stub server, and the rules its rows rest on. */
@RunWith(RobolectricTestRunner.class)
public class MyPageTest {
    /**
     * Set in signIn and stopped in stop; its state and request log are read and edited by the
     * tests.
     */
    private StubServer server;
    /**
     * The container of the tab that was shown; Screens.top on it gives whichever screen is
     * currently pushed on top.
     */
    private ContainerFragment tab;
    /**
     * The root screen of the tab; tests that skip showMyPage set it themselves.
     */
    private ContentListFragment myPage;

    @Before
    public void signIn() throws Exception {
        // Picasso's singleton (and its memory cache) would outlive a test, as no new process starts
        java.lang.reflect.Field singleton = com.squareup.picasso.Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        // The field is static, so the receiver is null; clearing it leaves no instance or cached
        // bitmap from an earlier test for the next image request to find.
        singleton.set(null, null);
        // The returned stub is signed in already; account() and myPageData() edit its state.
        server = Screens.signedIn();
        // the master data and badge model the launch and login put into the app model
        app().contentsModel.masterData = new f1_2(server.state.getJSONObject("master"));
        AuthResponseHandler badges = new AuthResponseHandler();
        // Empty map, so no content flag starts set; coupon tests put ContentFlag.COUPON into this
        // same map.
        badges.badges = new LinkedHashMap<>();
        badges.context = app();
        app().contentsModel.responseHandler = badges;
    }

    @After
    public void stop() {
        // One stub per test, so the next signIn never meets a server left running.
        server.stop();
    }

    private JSONObject account() throws Exception {
        // The first account in the stub state; a change made here shows in the next reply, which
        // is how tests vary miles, expiry, token and unread coupons.
        return server.state.getJSONArray("accounts").getJSONObject(0);
    }

    private JSONObject myPageData() throws Exception {
        return server.state.getJSONObject("my_page");
    }

    /** The tab shown (as the tab bar tells its root), with the mileage loaded. */
    private void showMyPage() throws Exception {
        tab = Screens.show(ContentListFragment.class);
        myPage = Screens.top(tab);
        // onCancel is called on the root once it shows, before the wait.
        myPage.onCancel();
        // The reply is handled asynchronously, and loaded can turn true before the list binds
        // position 0, so both are awaited; every profile() call after this finds a holder.
        waitFor(() -> myPage.pagingState.loaded && row(0) != null);
    }

    private RecyclerView list() {
        return (RecyclerView) myPage.binding.recyclerView;
    }

    private RecyclerView.ViewHolder row(int position) {
        // Gives null for any position that is not laid out yet, which is why buttons() and
        // section() scroll first.
        return list().findViewHolderForAdapterPosition(position);
    }

    private MyPageProfileViewHolder profile() {
        return (MyPageProfileViewHolder) row(0);
    }

    private ShopMenuHolder buttons() throws Exception {
        // Row 1 may be off screen after a load, so it is scrolled in and awaited before the cast.
        list().scrollToPosition(1);
        waitFor(() -> row(1) != null);
        return (ShopMenuHolder) row(1);
    }

    /** The section row of a given kind of view, scrolled into place. */
    private <T extends View> T section(Class<T> kind) throws Exception {
        // Starts at 2 because positions 0 and 1 are always the profile and the buttons. Each later
        // position is scrolled into layout in turn.
        for (int i = 2; i < myPage.contentAdapter.getItemCount(); i++) {
            list().scrollToPosition(i);
            // A condition that is already true, used only to let the scroll take effect before the
            // holder is looked up.
            waitFor(() -> true);
            RecyclerView.ViewHolder holder = row(i);
            if (holder instanceof MyPageSectionViewHolder) {
                // Only the container's first child is matched, so a section whose view of the
                // asked kind is not first is not found.
                View first = ((MyPageSectionViewHolder) holder).container.getChildAt(0);
                if (kind.isInstance(first)) {
                    return kind.cast(first);
                }
            }
        }
        // No section of that kind: the null makes the caller fail on first use.
        return null;
    }

    /** The first view under a card that takes clicks. */
    private static View clickable(View view) {
        // Depth-first and pre-order: the view itself wins over its children, and children are
        // tried in index order; null when nothing under the view has a click listener.
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = clickable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every text shown under a view, one per line. */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        // Any TextView subclass counts too, such as a button's label.
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children are appended in index order, so a group holding text views "A" then "B"
                // gives "A\nB\n", and substring checks work across the whole card.
                all.append(texts(group.getChildAt(i)));
            }
        }
        return all.toString();
    }

    private Intent startedActivity() {
        // Each call removes the next recorded intent, so several taps must be read back in the
        // order they were made.
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test(timeout = 60000)
    public void myPageShowsTheAccountsMilesRankAndExpiry() throws Exception {
        showMyPage();
        MyPageProfileViewHolder profile = profile();
        assertEquals("12,000", profile.title.getText().toString());
        assertEquals("シルバー", profile.rankText.getText().toString());
        // With the next rank at 50,000, as in the next test, 12,000 miles leaves 50,000 − 12,000 =
        // 38,000 to go.
        assertEquals("38,000", profile.progressText.getText().toString());
        assertEquals("シルバー", profile.description.getText().toString());
        // The field named name carries the expiry from the account's mile_expire.
        assertEquals("2027/03/31", profile.name.getText().toString());
        assertEquals(View.VISIBLE, profile.ageBadge.getVisibility());
        // Once loaded, the spinner is hidden and the refresh layout that holds the list is shown.
        assertEquals(View.INVISIBLE, ((View) myPage.binding.progressBar).getVisibility());
        assertEquals(View.VISIBLE, ((View) myPage.binding.refreshLayout).getVisibility());
        // rows: profile, buttons, ticket grants, HHC campaign, event, lottery, mile bonus
        assertEquals(7, myPage.contentAdapter.getItemCount());
    }

    @Test(timeout = 60000)
    public void rankProgressAndTheCautionColourFollowTheStatus() throws Exception {
        // A mile_expire already past selects the caution colour checked below; the later
        // far-future date selects the other colour.
        account().put("mileage", 30000).put("mile_expire", "2000/01/01");
        showMyPage();
        MyPageProfileViewHolder profile = profile();
        // 30000 in the level 10000..49999: a half of the way to the next rank
        float percent = ((androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) profile.progressGuideline.getLayoutParams()).guidePercent;
        // (30000 − 10000) / (50000 − 10000) = 0.5, read from the progress guideline's guidePercent
        // within 0.01.
        assertEquals(0.50f, percent, 0.01f);
        assertEquals(ContextCompat.getColor(app(), 2131099894), profile.name.getCurrentTextColor());

        account().put("mileage", 60000).put("mile_expire", "2099/01/01");
        // Reloads with the edited account; the wait keys on the title text because the reply
        // arrives asynchronously.
        myPage.onRefresh2();
        waitFor(() -> profile().title.getText().toString().equals("60,000"));
        // 60,000 lies past the top of the rank levels, so the progress container is hidden rather
        // than filled.
        assertEquals(View.INVISIBLE, profile().progressContainer.getVisibility());
        // profile() is read again on each use because a refresh can rebind position 0 to another
        // holder.
        assertEquals(ContextCompat.getColor(app(), 2131099893), profile().name.getCurrentTextColor());
    }

    @Test(timeout = 60000)
    public void aFailedLoadShowsTheErrorViewAndItsRetryLoads() throws Exception {
        // A token that the signed-in session does not send makes the stub refuse the load, so the
        // error view shows and pagingState stays unloaded.
        account().put("token", "other");
        tab = Screens.show(ContentListFragment.class);
        myPage = Screens.top(tab);
        myPage.onCancel();
        NetworkErrorView error = (NetworkErrorView) myPage.binding.errorView;
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertFalse(myPage.pagingState.loaded);

        // The token is put back before the retry tap, so the second request succeeds.
        account().put("token", Screens.TOKEN);
        error.binding.view.performClick();
        waitFor(() -> myPage.pagingState.loaded);
        assertEquals(View.INVISIBLE, error.getVisibility());
        // The retried load fills mileStatus with the account's 12,000 miles.
        assertEquals(12000, ((MileStatus) myPage.pagingState.mileStatus).amount);
    }

    @Test(timeout = 60000)
    public void campaignCardShowsOnceItsImageLoadsAndItsTapOpensTheBonusLink() throws Exception {
        showMyPage();
        // section() scrolls to the campaign row; its root stays hidden until the card image has
        // loaded, hence the wait.
        CampaignListView campaign = section(CampaignListView.class);
        waitFor(() -> campaign.binding.rootLayout.getVisibility() == View.VISIBLE);
        // The first card's clickable view pushes a web screen into the tab, not an activity.
        clickable((View) campaign.campaignViews.get(0)).performClick();
        waitFor(() -> Screens.top(tab) instanceof WebViewFragment);
        WebViewFragment page = Screens.top(tab);
        assertEquals("https://app.member-mall.example/campaign/1", page.getArguments().getString("WebUrl"));
        // The pushed screen is told to send the member token with the page.
        assertTrue(page.getArguments().getBoolean("NeedToken"));
    }

    @Test(timeout = 60000)
    public void theCardStaysHiddenWhileItsImageDoesNotLoad() throws Exception {
        // Points the first card's image at a path that the test expects not to load.
        myPageData().getJSONArray("hhcp_list").getJSONObject(0).put("campaign_image", "{base}/missing.png");
        showMyPage();
        CampaignListView campaign = section(CampaignListView.class);
        // Waits until the stub has seen a request, then sleeps and pumps once more, giving a
        // failed image load time to report. Without the delay the GONE check could run before the
        // load had finished and would prove nothing.
        waitFor(() -> server.log.size() > 0);
        Thread.sleep(300);
        waitFor(() -> true);
        assertEquals(View.GONE, campaign.binding.rootLayout.getVisibility());
    }

    @Test(timeout = 60000)
    public void lotteryRowsShowTheDrawBoxOnlyWhenUnlocked() throws Exception {
        showMyPage();
        LotteryEventView lottery = section(LotteryEventView.class);
        waitFor(() -> lottery.binding.rootLayout.getVisibility() == View.VISIBLE);
        View row = (View) lottery.items.get(0);
        // The draw box is found by its raw resource id.
        View box = row.findViewById(2131296713);
        // With no unlocked draws the box keeps its space but is not shown.
        assertEquals(View.INVISIBLE, box.getVisibility());
        assertEquals("現在 1,500円", ((TextView) row.findViewById(R.id.lottery_progress_text)).getText().toString());

        JSONObject mall = myPageData().getJSONArray("lottery_event_list").getJSONObject(0).getJSONArray("malls").getJSONObject(0);
        // Unlocking two draws on the first mall must make the box visible after a refresh.
        mall.put("unlocked_draw_count", 2);
        myPage.onRefresh2();
        // The rows are read again inside the wait because the refresh rebinds them.
        waitFor(() -> ((View) lottery.items.get(0)).findViewById(2131296713).getVisibility() == View.VISIBLE);

        // the row's button opens its draw page in the tab
        clickable((View) lottery.items.get(0)).performClick();
        waitFor(() -> Screens.top(tab) instanceof WebViewFragment);
        WebViewFragment page = Screens.top(tab);
        // The expected address comes from the same mall entry, so the test follows whatever the
        // stub serves.
        assertEquals(mall.getString("draw_page_url"), page.getArguments().getString("WebUrl"));
    }

    @Test(timeout = 60000)
    public void achievementCardShowsTheEventAndItsButtonOpensTheCoupons() throws Exception {
        showMyPage();
        AchievementEventView event = section(AchievementEventView.class);
        // All text on the card is joined, and it is passed as the assert message so a failure
        // prints what was shown.
        String shown = texts(event);
        assertTrue(shown, shown.contains("お買い物ラリー") && shown.contains("OPA 中央店／VIVRE 本店"));
        // The stub's event has one history entry, so one history view is built.
        assertEquals(1, event.historyViews.size());
        // the achievement bar: 3 of 5 trips made, so the start mark shows and the goal mark does not
        assertEquals(View.VISIBLE, event.findViewById(R.id.startPoint).getVisibility());
        assertEquals(View.INVISIBLE, event.findViewById(R.id.goalPoint).getVisibility());
        // The button found by raw id pushes the coupon list into the tab.
        event.findViewById(2131296650).performClick();
        waitFor(() -> Screens.top(tab) instanceof CouponFragment);
    }

    @Test(timeout = 60000)
    public void emptyListsHideTheirBlocks() throws Exception {
        JSONObject data = myPageData();
        // Each of these lists backs one section row, so emptying all four takes the 7 rows of the
        // full data down to 7 − 4 = 3.
        for (String list : new String[]{"campaign_list", "hhcp_list", "event_list", "lottery_event_list"}) {
            data.put(list, new JSONArray());
        }
        showMyPage();
        // profile, buttons and the mile bonus row only
        assertEquals(3, myPage.contentAdapter.getItemCount());
    }

    @Test(timeout = 60000)
    public void infoLinksOpenTheirPages() throws Exception {
        showMyPage();
        // The two profile links start activities rather than pushing into the tab, so each is read
        // back with startedActivity in click order.
        profile().infoButton.performClick();
        assertEquals("https://www.member-site.example/contents/app/about_bonus/", startedActivity().getStringExtra("WebUrl"));
        profile().actionButton.performClick();
        assertEquals("https://www.member-site.example/contents/app/about_rank/", startedActivity().getStringExtra("WebUrl"));
        // The first menu button starts the web activity with the token flag and leaves
        // hasPendingLink set on the screen.
        buttons().menuButtonA.performClick();
        Intent qr = startedActivity();
        assertEquals("https://app.member-site.example/shopping/read_qr1", qr.getStringExtra("WebUrl"));
        assertTrue(qr.getBooleanExtra("NeedToken", false));
        assertTrue(myPage.hasPendingLink);
        assertEquals(WebViewActivity.class.getName(), qr.getComponent().getClassName());
    }

    @Test(timeout = 60000)
    public void mileHistoryOpensInTheTab() throws Exception {
        showMyPage();
        // Unlike the profile links, the second menu button pushes the web screen into the tab.
        buttons().menuButtonB.performClick();
        waitFor(() -> Screens.top(tab) instanceof WebViewFragment);
        WebViewFragment page = Screens.top(tab);
        assertEquals("https://app.member-site.example/mile/history", page.getArguments().getString("WebUrl"));
    }

    @Test(timeout = 60000)
    public void couponListOpensAndMarksTheCouponBadgeRead() throws Exception {
        AuthResponseHandler badges = (AuthResponseHandler) app().contentsModel.responseHandler;
        ((LinkedHashMap) badges.badges).put(ContentFlag.COUPON, Boolean.TRUE);
        showMyPage();
        // The count text doubles as the coupon button; opening the list must clear the coupon
        // flag.
        buttons().countText.performClick();
        waitFor(() -> Screens.top(tab) instanceof CouponFragment);
        assertFalse(badges.hasUpdate(ContentFlag.COUPON));
    }

    @Test(timeout = 60000)
    public void titleBarRightButtonOpensTheSubPage() throws Exception {
        showMyPage();
        ((View) ((TitleBarCustomView) myPage.binding.titleBar).binding.rightButton).performClick();
        waitFor(() -> Screens.top(tab) instanceof SubPageFragment);
    }

    @Test(timeout = 60000)
    public void unreadCouponsAreCountedInADialog() throws Exception {
        showMyPage();
        // setNeedsRefresh(false) leads to a coupon check; with two unread coupons on the account a
        // dialog is kept in pendingRequest.
        myPage.setNeedsRefresh(false);
        waitFor(() -> myPage.pendingRequest != null);
        assertTrue(myPage.pendingRequest.isShowing());
        TextView message = myPage.pendingRequest.findViewById(android.R.id.message);
        assertEquals("未使用のクーポンが2枚あります。", message.getText().toString());

        // no unread coupons: no dialog
        account().put("unread_coupons", 0);
        // The dialog is closed and the field cleared, so a dialog from the second check would show
        // as a non-null value.
        myPage.pendingRequest.dismiss();
        myPage.pendingRequest = null;
        int sent = server.log.size();
        myPage.setNeedsRefresh(false);
        // Waits until the stub logs a request beyond the count taken before, so the check runs
        // after the second request has gone out.
        waitFor(() -> server.log.size() > sent);
        assertNull(myPage.pendingRequest);
    }

    @Test(timeout = 60000)
    public void theCouponBadgeFollowsTheBadgeBroadcast() throws Exception {
        showMyPage();
        // The badge map starts empty, so the coupon badge image is hidden.
        assertEquals(View.INVISIBLE, buttons().menuImage.getVisibility());
        AuthResponseHandler badges = (AuthResponseHandler) app().contentsModel.responseHandler;
        ((LinkedHashMap) badges.badges).put(ContentFlag.COUPON, Boolean.TRUE);
        // Puts the flag in the map first, then sends the badge-updated broadcast so the buttons
        // row rebinds from it.
        LocalBroadcastManager.getInstance(app()).sendBroadcast(new Intent("BadgeModel.broadcastDidUpdateBadge"));
        // row(1) is looked up on every poll because the holder can be replaced.
        waitFor(() -> ((ShopMenuHolder) row(1)).menuImage.getVisibility() == View.VISIBLE);
    }
}
