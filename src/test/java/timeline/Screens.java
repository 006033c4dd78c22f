package timeline;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melnovel.app.official.R;
import com.melnovel.app.official.model.MelnoVelApplication;

import com.squareup.picasso.PicassoProvider;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.screens.ContainerFragment;
import stubs.StubServer;

/** The stub server signed in as the seed account, and a tab container hosting a root screen. */
public final class Screens {
    public static final String TOKEN = "token-tlmp";

    /** Starts the stub server, points the app at it and signs the first account in. */
    public static StubServer signedIn() throws Exception {
        StubServer server = StubServer.start();
        System.setProperty("api.base.url", server.baseUrl());
        JSONObject account = server.state.getJSONArray("accounts").getJSONObject(0);
        account.put("token", TOKEN);
        app().authManager.token = TOKEN;
        // Picasso (the rows' images) starts from its provider, as the manifest merger would declare it
        Robolectric.setupContentProvider(PicassoProvider.class, app().getPackageName() + ".com.squareup.picasso");
        return server;
    }

    public static MelnoVelApplication app() {
        return (MelnoVelApplication) RuntimeEnvironment.getApplication();
    }

    /** A tab container (as the main screen builds it) with the given root, shown in an activity. */
    public static ContainerFragment show(Class<? extends Fragment> root) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        ContainerFragment container = new ContainerFragment();
        Bundle args = new Bundle();
        args.putString("rootClass", root.getName());
        container.setArguments(args);
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, container, "tab").commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return container;
    }

    /** The container's screen on top. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T top(ContainerFragment container) {
        java.util.List<Fragment> fragments = container.getChildFragmentManager().getFragments();
        return (T) fragments.get(fragments.size() - 1);
    }

    /** Lets pending layout, pager and broadcast work on the main looper finish. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
