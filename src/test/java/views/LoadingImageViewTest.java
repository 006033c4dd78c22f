/*
 * Checks the loading image view with the real Picasso library, fed by a JDK HttpServer on a free
 * local port. Setup serves the bytes of a bundled drawable for any path ending in .png and a 404
 * for any other path. It also registers Picasso's content provider so the library can start.
 * Picasso loads on background threads in real time, so awaitCallbacks alternates idling the
 * Robolectric main looper with real sleeps until the callbacks arrive.
 */
package views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.melnovel.app.official.R;
import com.melnovel.app.official.view.LoadingImageView;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The loading image on the real Picasso, against a local image server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadingImageViewTest {
    private HttpServer server;
    private String base;

    @Before
    public void serveImage() throws Exception {
        byte[] png;
        // The bytes come from the app's own drawable resource, so the response is an image Picasso
        // can decode.
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(R.drawable.indicator_on)) {
            png = in.readAllBytes();
        }
        // Port 0 lets the system pick a free port; base is then built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().endsWith(".png");
            // A 200 reply declares the exact byte count before the body is written; a length of -1
            // sends the 404 with no body.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.length : -1);
            if (found) {
                exchange.getResponseBody().write(png);
            }
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Picasso's shared instance takes its context from this provider, which a unit test has to
        // set up by hand.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.melnovel.app.official.com.squareup.picasso");
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private static void awaitCallbacks(List<Boolean> results, int count) throws InterruptedException {
        // The loop runs at most 100 rounds of 100 ms looper time and 20 ms of real sleep, about
        // two seconds of waiting. It returns quietly when time runs out, leaving the size
        // assertion to fail.
        for (int i = 0; i < 100 && results.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    @Test
    public void spinsUntilLoadedThenAnswersOnceFromTheMemoryCache() throws Exception {
        LoadingImageView view = new LoadingImageView(RuntimeEnvironment.getApplication(), null);
        List<Boolean> results = new ArrayList<>();
        view.loadImage(base + "campaign.png", results::add);
        // Right after loadImage and before any reply, the image is hidden and the spinner is
        // shown.
        assertEquals(View.INVISIBLE, view.getImageView().getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.loading_progress).getVisibility());

        awaitCallbacks(results, 1);
        assertEquals(List.of(true), results);
        assertEquals(View.VISIBLE, view.getImageView().getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.loading_progress).getVisibility());
        assertNotNull(view.getImageView().getDrawable());

        // a second load of the same image is a memory-cache hit: answered before loadImage returns
        view.loadImage(base + "campaign.png", results::add);
        assertEquals(List.of(true, true), results);
    }

    @Test
    public void aFailedLoadAnswersFalse() throws Exception {
        LoadingImageView view = new LoadingImageView(RuntimeEnvironment.getApplication(), null);
        List<Boolean> results = new ArrayList<>();
        // This path has no .png ending, so the server answers 404 and the callback gets false; the
        // spinner is hidden on failure as well.
        view.loadImage(base + "missing", results::add);
        awaitCallbacks(results, 1);
        assertEquals(List.of(false), results);
        assertEquals(View.GONE, view.findViewById(R.id.loading_progress).getVisibility());
    }
}
