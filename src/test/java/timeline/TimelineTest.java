/*
 * Drives the timeline tab of a signed-in app against a stub server under Robolectric. It checks
 * the pages, the title strip that mirrors the pager, pull-to-refresh, paging, error recovery,
 * empty states, the favourites reload and item taps. Each test signs in and seeds two malls in
 * signIn, then calls showTimeline, which shows the tab and waits until the first mall's page has
 * loaded. The helpers read fragment, adapter and view-model fields directly. Server behaviour is
 * steered by editing the stub server's account state, and its request log is counted to prove when
 * a request went out or did not.
 */
package timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static timeline.Screens.app;
import static timeline.Screens.waitFor;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager2.widget.ViewPager2;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.home.LoadState;
import app.home.ProgressViewHolder;
import app.screens.ContainerFragment;
import app.screens.ItemListFragment;
import app.screens.SnapPagerFragment;
import app.screens.TimeLineFragment;
import com.melnovel.app.official.activity.WebViewActivity;
import com.melnovel.app.official.view.NetworkErrorView;
import loading.AsyncLoader;
import shops.ShopEntry;
import stubs.StubServer;

/** The timeline tab against the stub server, and the paging rules its pages rest on. */
@RunWith(RobolectricTestRunner.class)
public class TimelineTest {
    private StubServer server;
    private TimeLineFragment timeline;

    @Before
    public void signIn() throws Exception {
        // The returned server is kept so that stop can shut it down after each test and so the
        // tests can count its request log and change its account state.
        server = Screens.signedIn();
        // the malls the login reply put into the app model (the main tabs start only after a login)
        app().contentsModel.first = Arrays.asList(mall(101, "OPA 中央店"), mall(201, "VIVRE 本店"));
    }

    @After
    public void stop() {
        server.stop();
    }

    private static ShopEntry mall(int id, String name) throws Exception {
        // A mall entry built from JSON with only an id and a name; the id fixes the request path,
        // as mall 101 is requested at POST /api/mall/101/content.
        return new ShopEntry(new JSONObject().put("id", id).put("name", name));
    }

    private void showTimeline() throws Exception {
        ContainerFragment tab = Screens.show(TimeLineFragment.class);
        timeline = Screens.top(tab);
        // The wait ends only once the pager adapter has created page 1 and that page's view model
        // has a host, so every test starts from a loaded first mall page.
        waitFor(() -> page(1) != null && loaded(page(1)));
    }

    private ItemListFragment page(int position) {
        // Pages are fragments created by the pager adapter, so a page that is not yet created
        // reads null; callers check for that before using it.
        return (ItemListFragment) timeline.adapter.getFragment(position);
    }

    private static boolean loaded(ItemListFragment page) {
        // A page counts as loaded once its view model has a host set.
        return page.viewModel.host != null;
    }

    /** No page request of this list in flight. */
    private static boolean idle(ItemListFragment page) {
        // This cast relies on the view model's listener being an AsyncLoader. The waits pair idle
        // with a request count or a list identity, so they end when a reply has been applied and
        // not merely sent.
        return ((java.util.Set) ((AsyncLoader) page.viewModel.listener).state.k).isEmpty();
    }

    private static List items(ItemListFragment page) {
        // The item list is read from the view model's apiClient field; a load puts a new list
        // object there, which the favourites test detects by identity.
        return (List) page.viewModel.apiClient;
    }

    private SnapPagerFragment strip() {
        // The title strip is found by its fragment tag among the timeline's child fragments.
        return (SnapPagerFragment) timeline.getChildFragmentManager().findFragmentByTag("TimeLineMenuFragment");
    }

    private int requests(String line) {
        // Counts exact matches of a request line in the server log; tests compare the count before
        // and after an action.
        return Collections.frequency(server.log, line);
    }

    private void token(String value) throws Exception {
        // Changes the first account's token on the stub server. A value other than Screens.TOKEN
        // makes the app's requests be refused, which drives the error paths, and setting the token
        // back lets the retries succeed.
        server.state.getJSONArray("accounts").getJSONObject(0).put("token", value);
    }

    @Test
    public void timelineShowsTheFavouritesAndOnePagePerMallStartingOnTheFirstMall() throws Exception {
        showTimeline();
        // There are three pages: the favourites first, then one page per mall in the order the
        // model holds them, so index 1 is the first mall.
        assertEquals(3, timeline.adapter.getItemCount());
        assertEquals(1, timeline.binding.viewPager.getCurrentItem());
        assertEquals(Arrays.asList("お気に入り", "OPA 中央店", "VIVRE 本店"), strip().adapter.items);
        assertEquals(1, strip().adapter.selectedIndex);
        // the first mall's items from the stub server, with more to load
        assertEquals(5, items(page(1)).size());
        // The INDICATOR footer state marks that more items can still be loaded, and the list stays
        // visible.
        assertEquals(LoadState.INDICATOR, page(1).adapter.state);
        assertEquals(View.VISIBLE, page(1).binding.swipeRefreshLayout.getVisibility());
    }

    /** A narrow strip, so that the titles' widths (tiny in Robolectric's legacy text measuring) stand to it as on a phone. */
    @Test
    @Config(qualifiers = "w180dp")
    public void tappingAStripTitleMovesThePagerAndAPagerSwipeMovesTheStrip() throws Exception {
        // a tap leaves the window in touch mode (out of it, the strip scrolls to show its focused row)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        showTimeline();
        RecyclerView titles = strip().recyclerView;
        waitFor(() -> titles.findViewHolderForAdapterPosition(2) != null);
        View title = titles.findViewHolderForAdapterPosition(2).itemView;
        // Clicking the third title should move both the pager and the strip's selection to index
        // 2.
        title.performClick();
        // the strip's snap and the highlight's 150 ms animation finish without moving the pager back
        Screens.settle();
        assertEquals(2, timeline.binding.viewPager.getCurrentItem());
        assertEquals(2, strip().adapter.selectedIndex);
        View highlight = strip().highlightView;
        assertEquals(title.getWidth(), highlight.getLayoutParams().width);
        // The highlight takes the tapped title's width and sits centred in the strip: with a strip
        // 180 px wide and a 60 px title, its translation is (180 - 60) / 2 = 60.
        assertEquals((strip().getView().getWidth() - title.getWidth()) / 2, (int) highlight.getTranslationX());

        // a swipe to the previous page
        ViewPager2 pager = timeline.binding.viewPager;
        pager.beginFakeDrag();
        // A positive drag of 60% of the pager width pulls the content right, past the halfway
        // point, so on release the pager settles on the previous page, 1, and the strip follows.
        pager.fakeDragBy(pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        waitFor(() -> strip().adapter.selectedIndex == 1);
        Screens.settle();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void pullToRefreshReloadsThePageAndTheErrorPanelRetries() throws Exception {
        showTimeline();
        ItemListFragment page = page(1);
        int sent = requests("POST /api/mall/101/content");
        page.onRefresh();
        // The test waits on both the request count and idle, so the refresh reply is fully applied
        // before the next step.
        waitFor(() -> requests("POST /api/mall/101/content") == sent + 1 && idle(page));

        // the server refusing: the error panel replaces the list; its button loads again
        token("other");
        page.onRefresh();
        // With the token refused, the refresh fails, and the error panel takes the list's place.
        waitFor(() -> page.binding.errorView.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, page.binding.swipeRefreshLayout.getVisibility());
        // The token is restored before the retry, so the load from the error panel's button
        // succeeds and the five items come back.
        token(Screens.TOKEN);
        ((NetworkErrorView) page.binding.errorView).binding.view.performClick();
        waitFor(() -> page.binding.swipeRefreshLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, page.binding.errorView.getVisibility());
        assertEquals(5, items(page).size());
    }

    @Test
    public void theLastPageStopsLoadingMore() throws Exception {
        showTimeline();
        ItemListFragment page = page(1);
        RecyclerView list = (RecyclerView) page.binding.recyclerView;
        // the footer row comes into view: the next page loads and is added
        list.scrollToPosition(page.adapter.getItemCount() - 1);
        // The scroll listener is called by hand with a small downward delta, so that the check for
        // a visible footer runs at once and asks for the next page.
        page.scrollListener.onScrolled(list, 0, 1);
        waitFor(() -> items(page).size() == 6);
        // Five items plus one makes six. With state NONE the footer row is gone, so the adapter
        // count equals the item count.
        assertEquals(LoadState.NONE, page.adapter.state);
        assertEquals(6, page.adapter.getItemCount());

        int sent = requests("POST /api/mall/101/content");
        page.scrollListener.onScrolled(list, 0, 1);
        // Running the main looper flushes any request the second scroll could have posted before
        // the log is counted again; an unchanged count shows that paging stops after the last
        // page.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(sent, requests("POST /api/mall/101/content"));
    }

    @Test
    public void aFailedPageShowsTheFooterErrorAndItsRetryLoadsThatPage() throws Exception {
        showTimeline();
        ItemListFragment page = page(1);
        RecyclerView list = (RecyclerView) page.binding.recyclerView;
        token("other");
        list.scrollToPosition(page.adapter.getItemCount() - 1);
        page.scrollListener.onScrolled(list, 0, 1);
        waitFor(() -> page.adapter.state == LoadState.ERROR);
        // The failed page leaves the five loaded items in place and switches only the footer to
        // its error state.
        assertEquals(5, items(page).size());
        waitFor(() -> list.findViewHolderForAdapterPosition(5) != null);
        // The footer sits right after the items, at position 5.
        ProgressViewHolder footer = (ProgressViewHolder) list.findViewHolderForAdapterPosition(5);
        assertEquals(View.VISIBLE, footer.retryButton.getVisibility());

        token(Screens.TOKEN);
        List<Integer> changed = new java.util.ArrayList<>();
        // The observer records the start of each item-range change, so the test can prove that the
        // retry notifies only the footer row.
        page.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count) {
                changed.add(start);
            }
        });
        // The assertion right after the click shows that the footer's change to the indicator is
        // notified synchronously, before any reply arrives.
        footer.retryButton.performClick();
        // the footer turns from the error to the indicator: one change, at its row
        assertEquals(Arrays.asList(5), changed);
        waitFor(() -> items(page).size() == 6);
        assertEquals(LoadState.NONE, page.adapter.state);
    }

    @Test
    public void emptyListsShowTheImageForFavouritesAndTheTextForMalls() throws Exception {
        app().contentsModel.first = Collections.singletonList(mall(102, "OPA 駅前店"));
        // With one mall, and with the account's shop groups removed on the stub server, the test
        // expects both the mall page and the favourites page to come back empty.
        server.state.getJSONArray("accounts").getJSONObject(0).remove("shop_groups");
        showTimeline();
        ItemListFragment mall = page(1);
        assertTrue(items(mall).isEmpty());
        assertEquals(View.VISIBLE, mall.binding.textView.getVisibility());
        assertEquals(View.INVISIBLE, mall.binding.imageView.getVisibility());

        // The favourites page is only created when the pager reaches it, so the test waits for it
        // to be created and loaded.
        timeline.binding.viewPager.setCurrentItem(0, false);
        waitFor(() -> page(0) != null && loaded(page(0)));
        assertEquals(View.VISIBLE, page(0).binding.imageView.getVisibility());
        assertEquals(View.INVISIBLE, page(0).binding.textView.getVisibility());
    }

    @Test
    public void theFavouritesPageReloadsAfterAFavouriteChange() throws Exception {
        showTimeline();
        ViewPager2 pager = timeline.binding.viewPager;
        pager.setCurrentItem(0, false);
        waitFor(() -> page(0) != null && loaded(page(0)));
        ItemListFragment favourites = page(0);
        assertEquals(5, items(favourites).size());
        pager.setCurrentItem(1, false);
        // Waiting for the page to leave the resumed state and go idle puts it in the not-shown
        // case before the broadcast is sent.
        waitFor(() -> !favourites.isResumed() && idle(favourites));
        Screens.settle();
        // The list object is kept, so a reload can be told apart by identity.
        List loaded = items(favourites);

        // not shown: the reload waits until the page is shown again (a load replaces the item list)
        Intent changed = new Intent("WebFragment.broadcastActionDidChangeFavorite");
        LocalBroadcastManager.getInstance(app()).sendBroadcast(changed);
        Screens.settle();
        assertTrue(favourites.refreshPending);
        // While the page is not resumed, the broadcast only marks a pending refresh; the same list
        // object shows that no load ran.
        assertSame(loaded, items(favourites));
        pager.setCurrentItem(0, false);
        // Showing the page again runs the pending reload and clears the flag.
        waitFor(() -> items(favourites) != loaded && idle(favourites));
        assertFalse(favourites.refreshPending);

        // shown: it reloads at once
        List shown = items(favourites);
        // While the page is shown, the broadcast reloads at once and leaves the pending flag
        // unset.
        LocalBroadcastManager.getInstance(app()).sendBroadcast(changed);
        waitFor(() -> items(favourites) != shown && idle(favourites));
        assertFalse(favourites.refreshPending);
        assertEquals(5, items(favourites).size());
    }

    @Test
    public void tappingAnItemOpensItsPageWithTheToken() throws Exception {
        showTimeline();
        RecyclerView list = (RecyclerView) page(1).binding.recyclerView;
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Tapping the first item starts the web view screen for that item's page, with NeedToken
        // set to true.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://app.member-mall.example/contents/1", intent.getStringExtra("WebUrl"));
        assertTrue(intent.getBooleanExtra("NeedToken", false));
    }
}
