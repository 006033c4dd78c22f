/*
 * Tests the settings screens through the SettingsScreens helper, opened before and closed after
 * each test: the menu rows, the customer-info form and its pickers, the favourite stores and shops
 * list, the web pages behind rows, the ID, PIN and QR screen, the app guide with its indicator,
 * the licence text and the login-info change. Tests tap a menu row, wait with idleUntil where a
 * screen depends on a server reply, read views by id, click dialog buttons and check the texts
 * shown, the server log and the stored account. texts flattens a dialog so its message can be
 * matched.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static settings.SettingsScreens.click;
import static settings.SettingsScreens.idle;
import static settings.SettingsScreens.idleUntil;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melnovel.app.official.R;
import com.melnovel.app.official.view.IndicatorView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.screens.AppGuideFragment;
import app.screens.CustomerInfoFragment;
import app.screens.IdPinQrFragment;
import app.screens.LicenseFragment;
import app.screens.ProfileEditFragment;
import app.screens.SettingsFragment;
import app.screens.ShopListFragment;

/** Settings jobs and the page indicator, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    SettingsScreens screens;

    @Before
    public void signIn() throws Exception {
        screens = new SettingsScreens().open();
    }

    @After
    public void stop() {
        screens.close();
    }

    /** All the texts of a dialog's window. */
    static String texts(Dialog dialog) {
        StringBuilder out = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            // Buttons are TextView subclasses, so their labels are included; each text is followed
            // by | so contains can match any single text in the pre-order walk.
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void g1MenuListsNineRowsAndTheRightButtonCloses() {
        assertTrue(screens.top() instanceof SettingsFragment);
        RecyclerView list = screens.activity.findViewById(2131296907);
        // Nine rows, addressed by index 0 to 8 in the tests below.
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screens.activity.findViewById(R.id.titleBar).findViewById(R.id.right_button).getVisibility());
        // The title bar's right button finishes the whole settings activity.
        click(screens.activity.findViewById(R.id.titleBar), R.id.right_button);
        assertTrue(screens.activity.isFinishing());
    }

    @Test
    public void g2CustomerInfoIsLoadedAndSaved() throws Exception {
        screens.tapRow(0);
        idleUntil(() -> screens.top() instanceof CustomerInfoFragment);
        Fragment info = screens.top();
        // The form is the child fragment tagged BaseFragment inside the customer-info screen.
        ProfileEditFragment form = (ProfileEditFragment) info.getChildFragmentManager().findFragmentByTag("BaseFragment");
        assertEquals("女性", ((TextView) form.getView().findViewById(2131296325)).getText().toString());
        ((TextView) form.getView().findViewById(2131296330)).setText("100");
        ((TextView) form.getView().findViewById(2131296331)).setText("0005");
        click(info.getView(), R.id.confirmButton);
        // android.R.id.button1 is the positive button of the confirmation dialog; success shows a
        // second dialog, matched through texts.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        idleUntil(() -> texts(ShadowDialog.getLatestDialog()).contains("お客さま情報を更新しました。"));
        // The two postal code fields are joined: 100 and 0005 give 1000005 in the stored profile.
        assertEquals("1000005", screens.account.getJSONObject("profile").getString("zip"));
    }

    /** Opens the customer-info screen and returns its profile form. */
    ProfileEditFragment openForm() throws Exception {
        screens.tapRow(0);
        idleUntil(() -> screens.top() instanceof CustomerInfoFragment);
        return (ProfileEditFragment) screens.top().getChildFragmentManager().findFragmentByTag("BaseFragment");
    }

    @Test
    public void g3FormShowsTheProfile() throws Exception {
        ProfileEditFragment form = openForm();
        View root = form.getView();
        assertEquals("150", ((TextView) root.findViewById(2131296330)).getText().toString());
        assertEquals("0001", ((TextView) root.findViewById(2131296331)).getText().toString());
        assertTrue(root.findViewById(2131296306).isEnabled());
        assertEquals(View.VISIBLE, root.findViewById(2131296318).getVisibility());
        assertEquals("2024/04/01", ((TextView) root.findViewById(2131296304)).getText().toString());
        // buildProfileInfo joins the shown fields the same way: 150 and 0001 give 1500001.
        assertEquals("1500001", form.buildProfileInfo().zip);
    }

    @Test
    public void g4GenderPickerSetsTheButton() throws Exception {
        ProfileEditFragment form = openForm();
        click(form.getView(), 2131296325);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.NumberPicker) dialog.findViewById(2131296507)).setValue(0);
        dialog.findViewById(2131296505).performClick();
        idle();
        assertEquals(app.profile.Gender.MALE, form.gender);
        assertEquals("男性", ((TextView) form.getView().findViewById(2131296325)).getText().toString());
    }

    @Test
    public void g5BirthPickerSetsYearAndMonth() throws Exception {
        ProfileEditFragment form = openForm();
        click(form.getView(), 2131296306);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.buttonOk).getRootView(), R.id.buttonOk);
        // OK without moving the pickers keeps their defaults; the default year is twenty before
        // the current calendar year, so the expectation is computed at run time.
        int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 20;
        assertEquals(Integer.valueOf(year), form.birthYear);
        // The button text is the string resource formatted with that year and the form's month.
        assertEquals(form.getString(2131755036, year, form.birthMonth), ((TextView) form.getView().findViewById(2131296306)).getText().toString());
    }

    @Test
    public void g6FavouriteStoresAndShopsAreListed() throws Exception {
        screens.tapRow(1);
        idleUntil(() -> screens.top() instanceof ShopListFragment);
        RecyclerView rows = screens.top().getView().findViewById(2131296483);
        // stores: header, 2 stores, footer; OPA group: header, 2 shops, footer; VIVRE: header, 1, footer
        assertEquals(4 + 4 + 3, rows.getAdapter().getItemCount());
        SettingsScreens.layOut(rows);
        // Position 1 is the first store after the header; position 5 is the first shop after the
        // second group's header, following the four rows of the stores section.
        assertEquals("OPA 中央店", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(2131296489)).getText().toString());
        assertEquals("カフェ ミント", ((TextView) rows.findViewHolderForAdapterPosition(5).itemView.findViewById(2131296484)).getText().toString());
    }

    @Test
    public void g7RemovingAShopRebuildsTheRows() throws Exception {
        screens.tapRow(1);
        idleUntil(() -> screens.top() instanceof ShopListFragment);
        RecyclerView rows = screens.top().getView().findViewById(2131296483);
        SettingsScreens.layOut(rows);
        View shop = rows.findViewHolderForAdapterPosition(5).itemView;
        // Two controls in the shop row are clicked in turn; the wait ends once the list has been
        // rebuilt with 11 − 1 = 10 rows.
        click(shop, 2131296485);
        click(shop, 2131296486);
        idleUntil(() -> rows.getAdapter().getItemCount() == 10);
        SettingsScreens.layOut(rows);
        // The group's other shop moves up to position 5, and the stub account's group keeps one
        // shop.
        assertEquals("ブックス 中央", ((TextView) rows.findViewHolderForAdapterPosition(5).itemView.findViewById(2131296484)).getText().toString());
        assertEquals(1, screens.account.getJSONObject("shop_groups").getJSONArray("OPA").getJSONObject(0).getJSONArray("shops").length());
    }

    @Test
    public void g8EditingFavouriteStoresUpdatesAndBroadcasts() throws Exception {
        boolean[] changed = {false};
        // The receiver is registered before editing so the favourite-change broadcast cannot be
        // missed; changed is a one-element array so the inner class can set it.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(screens.activity).registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, android.content.Intent intent) {
                changed[0] = true;
            }
        }, new android.content.IntentFilter("WebFragment.broadcastActionDidChangeFavorite"));
        screens.tapRow(1);
        idleUntil(() -> screens.top() instanceof ShopListFragment);
        RecyclerView rows = screens.top().getView().findViewById(2131296483);
        SettingsScreens.layOut(rows);
        // Position 3 is the stores section's footer, whose control pushes the store picker.
        click(rows.findViewHolderForAdapterPosition(3).itemView, 2131296481);
        assertTrue(screens.top() instanceof app.screens.StoreSelectionFragment);
        click(screens.top().getView(), 2131296895);
        // The broadcast is the wait condition; the success dialog and the update request are
        // checked after it.
        idleUntil(() -> changed[0]);
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("よく使う店舗を更新しました。"));
        assertTrue(screens.server.log.contains("POST /api/fav/store/update"));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        idleUntil(() -> screens.top() instanceof ShopListFragment);
    }

    /** The URL the web page of a settings row loaded. */
    String pageOf(int row) {
        screens.tapRow(row);
        // One idle suffices as these page screens are pushed without a server reply; the URL is
        // the last one the shadow WebView was asked to load.
        idle();
        android.webkit.WebView web = screens.top().getView().findViewById(R.id.webView);
        return org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void g11WebsiteOpensTheAppLinkPage() {
        assertEquals("https://www.member-portal.example/contents/app/applink/", pageOf(4));
        assertEquals("WEB サイトを見る", ((TextView) screens.top().getView().findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void g12TermsOpensTheTermsPage() {
        assertEquals("https://app.member-mall.example/terms", pageOf(5));
    }

    @Test
    public void g13FaqOpensTheFaqPage() {
        assertEquals("https://portal.example/faq", pageOf(6));
    }

    @Test
    public void g9IdPinAndQrAreShown() {
        // Read without idling, so the screen is pushed during the tap itself.
        screens.tapRow(2);
        Fragment screen = screens.top();
        assertTrue(screen instanceof IdPinQrFragment);
        View root = screen.getView();
        assertEquals("1000 2000 3000", ((TextView) root.findViewById(R.id.idText)).getText().toString());
        // The PIN starts GONE behind a visible mask; the toggle button reveals it as plain text.
        assertEquals(View.GONE, root.findViewById(R.id.pinText).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.pinMask).getVisibility());
        assertNotNull(((android.widget.ImageView) root.findViewById(R.id.qrImage)).getDrawable());
        click(root, R.id.toggleButton);
        assertEquals(View.VISIBLE, root.findViewById(R.id.pinText).getVisibility());
        assertEquals("1234", ((TextView) root.findViewById(R.id.pinText)).getText().toString());
    }

    @Test
    public void g10AppGuidePagesMoveTheIndicator() {
        screens.tapRow(3);
        assertTrue(screens.top() instanceof AppGuideFragment);
        View root = screens.top().getView();
        ViewPager pager = root.findViewById(R.id.onboarding_pager);
        IndicatorView indicator = root.findViewById(R.id.onboarding_page_indicator);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, indicator.getCount());
        // Jumping to the last page without animation moves the indicator's selected index to 2
        // once the looper is idled.
        pager.setCurrentItem(2, false);
        idle();
        assertEquals(2, indicator.selectIndex);
    }

    @Test
    public void g10TheGuideStaysOpenInTheOneContainerWhenTheActivityIsRecreated() {
        screens.tapRow(3);
        screens.activity = screens.controller.recreate().get();
        idle();
        // After recreation one top-level fragment remains and the container holds the root plus
        // the guide: 1 + 1 = 2.
        assertEquals(1, screens.activity.getSupportFragmentManager().getFragments().size());
        assertEquals(2, screens.container().getChildFragmentManager().getFragments().size());
        assertTrue(screens.top() instanceof AppGuideFragment);
    }

    @Test
    public void g14LicenceTextComesFromTheAsset() throws Exception {
        screens.tapRow(7);
        assertTrue(screens.top() instanceof LicenseFragment);
        String text = ((TextView) screens.top().getView().findViewById(R.id.licenseText)).getText().toString();
        assertFalse(text.isEmpty());
        // The text must start with the asset's first line read as UTF-8, so it is loaded from that
        // asset.
        assertTrue(text.startsWith(new java.util.Scanner(screens.activity.getAssets().open("license_agreements.txt"), "UTF-8").nextLine()));
    }

    @Test
    public void g15AccountDeletionOpensTheRequestPageWithToken() {
        String url = pageOf(8);
        assertTrue(url, url.startsWith("https://app.store-members.example/account/delete_request"));
        // The URL passed as the message shows the full value when either check fails.
        assertTrue(url, url.contains("token=true"));
    }

    @Test
    public void g16LoginInfoChangeIsConfirmedAndSent() throws Exception {
        // This screen has no menu row, so it is pushed straight onto the container.
        app.screens.HostFragment host = new app.screens.HostFragment();
        screens.container().pushFragment(host);
        idle();
        ((app.screens.BaseFragment) host.getChildFragmentManager().findFragmentByTag("BaseFragment")).emailInput.setText("new@example.com");
        ((ViewGroup) host.getView()).getChildAt(1).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm).contains(screens.activity.getString(2131755038)));
        confirm.findViewById(android.R.id.button1).performClick();
        idleUntil(() -> texts(ShadowDialog.getLatestDialog()).contains("ログイン情報を更新しました。"));
        // After the success dialog the stub account's login_email holds the new address.
        assertEquals("new@example.com", screens.account.getString("login_email"));
    }
}
