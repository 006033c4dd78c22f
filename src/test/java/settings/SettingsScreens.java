/*
 * Builds a signed-in settings session for tests. The constructor starts a stub server, points the
 * api.base.url property at it, and fills the application's auth and content models as a login
 * would. open then launches SettingActivity, and tapRow, top, click and idleUntil drive and read
 * it. The server and the property stay set until close.
 */
package settings;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.f1_2;
import com.melnovel.app.official.activity.SettingActivity;
import com.melnovel.app.official.model.MelnoVelApplication;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.messaging.ContentsModel;
import app.screens.ContainerFragment;
import auth.AuthModel;
import brands.Brand;
import shops.ShopEntry;
import stubs.StubServer;

/** The settings activity against the stub server, signed in as the seeded member. */
final class SettingsScreens {
    final StubServer server = StubServer.start();
    final JSONObject account;
    ActivityController<SettingActivity> controller;
    SettingActivity activity;

    SettingsScreens() throws Exception {
        // Set before anything talks to the backend, so every request goes to this server.
        System.setProperty("api.base.url", server.baseUrl());
        account = server.account("login_id", "100020003000");
        // The server-side token and the app's token are both settings-token, so authenticated
        // calls match the seeded account.
        account.put("token", "settings-token");
        MelnoVelApplication app = MelnoVelApplication.instance;
        app.authManager.token = "settings-token";
        app.authManager.subject = new AuthModel("100020003000", "1234");
        app.authManager.loggedIn = true;
        // what the login flow leaves in the app model: master data and the favourite stores
        ContentsModel model = app.contentsModel;
        f1_2 master = new f1_2(server.state.getJSONObject("master"));
        model.masterData = master;
        JSONArray favourites = account.getJSONArray("favorite_stores");
        List<ShopEntry> stores = new ArrayList<>();
        for (Brand brand : Brand.values()) {
            for (ShopEntry entry : master.s(brand)) {
                // Each master entry is added once for every time its id appears in
                // favorite_stores, in brand order, then entry order. Ids with no entry are
                // dropped.
                for (int i = 0; i < favourites.length(); i++) {
                    if (favourites.getInt(i) == entry.id) {
                        stores.add(entry);
                    }
                }
            }
        }
        model.content = stores;
    }

    SettingsScreens open() {
        controller = Robolectric.buildActivity(SettingActivity.class).setup();
        activity = controller.get();
        idle();
        return this;
    }

    void close() {
        server.stop();
        System.clearProperty("api.base.url");
    }

    ContainerFragment container() {
        return (ContainerFragment) activity.getSupportFragmentManager().findFragmentByTag("NavigationFragmentTag");
    }

    Fragment top() {
        List<Fragment> fragments = container().getChildFragmentManager().getFragments();
        // The last fragment in the container's child manager counts as the screen on top; an empty
        // list throws.
        return fragments.get(fragments.size() - 1);
    }

    /** Taps row position of the settings menu. */
    void tapRow(int position) {
        RecyclerView list = activity.findViewById(2131296907);
        // Without a layout pass the RecyclerView has no holders, and
        // findViewHolderForAdapterPosition would return null.
        layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Lays a list out on a tall screen, so that all its rows have holders. */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 5000);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (replies come from the server's thread). */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 300 rounds of idling plus a 10 ms sleep, about 3 s, then one last idle before
        // the assertion, so a condition met in the final round still passes.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }
}
