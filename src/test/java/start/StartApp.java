/*
 * Runs the app's launch as a test and reports where it ends. start readies the stub server,
 * Picasso's provider and Firebase, and can store a login; then it launches LaunchActivity and
 * advances the main looper until another activity starts or a dialog shows. The screen or dialog
 * it reaches goes to print, which dumps the view tree through tree and renders a PNG under target.
 * When a next activity starts, the dialogs it opens by itself are printed after it.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.melnovel.app.official.activity.LaunchActivity;
import com.melnovel.app.official.model.MelnoVelApplication;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import auth.AuthModel;
import storage.Prefs;
import stubs.StubServer;

/**
 * The start command (see README): starts the stub server, points the app at it, launches
 * LaunchActivity as the launcher would and lets the launch flow run; prints the screen it reaches
 * (activity, view tree with ids and texts) and writes it as target/start-<user>.png, the dialogs
 * over it as target/start-<user>-dialog<n>.png.
 * -Dstart.user=new (default): a first start; -Dstart.user=stored: a user whose login is stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Any value other than stored runs as a new user.
        String user = System.getProperty("start.user", "new");
        StubServer server = StubServer.start();
        System.setProperty("api.base.url", server.baseUrl());
        MelnoVelApplication app = (MelnoVelApplication) RuntimeEnvironment.getApplication();
        // what the host does before the first activity: content providers, Firebase's among them
        Robolectric.setupContentProvider(PicassoProvider.class, app.getPackageName() + ".com.squareup.picasso");
        // FirebaseApp gets a default instance from these options before any activity starts.
        FirebaseApp.initializeApp(app, new FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("stub").setProjectId("stub").build());
        if (user.equals("stored")) {
            // the login a finished registration saved; the next process start restores it
            app.authManager.subject = new AuthModel("100020003000", "1234");
            app.authManager.saveCredentials();
            // saveCredentials writes the login, then onCreate runs again so the application's
            // start-up path sees it, as a fresh process would.
            app.onCreate();
        }
        System.out.println("== start as " + (user.equals("stored") ? "a user whose login is stored" : "a new user") + ", backend " + server.baseUrl());

        Activity launch = Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        Intent next = null;
        Dialog dialog = null;
        // Up to 300 rounds, each advancing looper time by 100 ms (30 s in all) with a 20 ms real
        // sleep for server replies. The loop stops at the first started activity or dialog, and a
        // started activity wins when both appear in the same round.
        for (int i = 0; i < 300 && next == null && dialog == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            next = shadowOf(app).getNextStartedActivity();
            dialog = ShadowDialog.getLatestDialog();
        }
        System.out.println("backend requests: " + server.log);
        Activity shown = launch;
        if (next != null) {
            String name = next.getComponent().getClassName();
            Class<?> type;
            try {
                type = Class.forName(name);
            } catch (ClassNotFoundException e) {
                // A started class absent from the classpath ends the run, printing the launch
                // screen instead.
                System.out.println("== the launch flow opens " + name + ", which is not in the build yet: stopped there.");
                print("screen before it: " + launch.getClass().getName(), launch.getWindow().getDecorView(), user);
                server.stop();
                return;
            }
            // The started intent is passed on, so the next activity gets the extras the launch
            // flow set.
            shown = Robolectric.buildActivity(type.asSubclass(Activity.class), next).setup().get();
            // the screen's own requests
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }
            System.out.println("backend requests: " + server.log);
            print(shown.getClass().getName(), shown.getWindow().getDecorView(), user);
            // the dialogs the screen opens by itself (the promo pop-up …) stand over it, in order
            int shownDialogs = 0;
            for (Dialog over : ShadowDialog.getShownDialogs()) {
                // Only dialogs still showing are printed, numbered from 1 by the pre-increment, so
                // the files are start-<user>-dialog1.png onwards.
                if (over.isShowing()) {
                    print("dialog over " + shown.getClass().getName(), over.getWindow().getDecorView(), user + "-dialog" + ++shownDialogs);
                }
            }
        } else if (dialog != null) {
            print("dialog over " + launch.getClass().getName(), dialog.getWindow().getDecorView(), user);
        } else {
            print(shown.getClass().getName(), shown.getWindow().getDecorView(), user);
        }
        server.stop();
    }

    private static void print(String title, View root, String user) throws Exception {
        System.out.println("== screen: " + title);
        tree(root, "  ");
        // Measured and laid out at the display size (720 by 1280 pixels for w360dp-h640dp-xhdpi),
        // so the bitmap below gets a non-zero size; createBitmap rejects a zero width or height.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getResources().getDisplayMetrics().heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-" + user + ".png");
        // mkdirs creates target if needed; a file with the same name is overwritten on each run.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: " + png.getAbsolutePath());
    }

    private static void tree(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // Only ids whose top byte is 0x7f, the app package's resource range, are named; framework
        // and generated ids are left out. A lookup that throws falls back to the hex id.
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) == 0x7f) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception e) {
                line.append(" #").append(Integer.toHexString(view.getId()));
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getVisibility() != View.VISIBLE) {
            // INVISIBLE is the only other non-visible state, so anything not GONE is labelled
            // invisible.
            line.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children are printed depth-first, two more spaces per level.
                tree(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
