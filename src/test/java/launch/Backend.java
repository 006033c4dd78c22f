package launch;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.melnovel.app.official.model.MelnoVelApplication;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import auth.AuthModel;
import storage.Prefs;
import stubs.StubServer;

/**
 * What the launch, whole-app and main-tab tests share: the stub backend the app is pointed at, and
 * the host's set-up.
 */
public final class Backend {
    static StubServer start() {
        StubServer server = StubServer.start();
        System.setProperty("api.base.url", server.baseUrl());
        providers();
        return server;
    }

    /**
     * The content providers the host creates before the first activity (Picasso's). Picasso's
     * singleton outlives a test: it is dropped first, as a new process starts without it.
     */
    public static void providers() {
        try {
            Field singleton = Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        String authority = RuntimeEnvironment.getApplication().getPackageName() + ".com.squareup.picasso";
        Robolectric.setupContentProvider(PicassoProvider.class, authority);
    }

    static void stop(StubServer server) {
        server.stop();
        System.clearProperty("api.base.url");
        Prefs.instance = null;
    }

    /** A login saved by an earlier run: the process starts again (one tracker) and restores it. */
    public static MelnoVelApplication storedLogin() {
        MelnoVelApplication app = (MelnoVelApplication) RuntimeEnvironment.getApplication();
        app.authManager.subject = new AuthModel("100020003000", "1234");
        app.authManager.saveCredentials();
        app.unregisterActivityLifecycleCallbacks(app.statusManager);
        app.onCreate();
        return app;
    }

    /**
     * Runs the main looper in short steps (replies of the request queue and Picasso's arrive
     * there, the latter 200 ms after the load) until done, at most 40 s of looper time.
     */
    static void runUntil(BooleanSupplier done) {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.interrupted();
            }
        }
    }

    static Intent nextActivity() {
        Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
