/*
 * Base class for the Robolectric tests: each test serves JSON records through StubServer, stores
 * sign-in preferences, launches ActivityHome and pumps the main looper until the answers arrive.
 * Helpers then tap entries, open the screens those taps start, and flatten visible text for exact
 * assertions. The server field is shared state that stopServer closes after every test.
 */
package cn.velnorex.mobile;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.velnorex.mobile.owner.activity.ActivityHome;

import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.StubServer;

/**
 * Runs the app under Robolectric against the stand-in server in stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubServer server;

    /** Starts the stand-in server with these records (lenient JSON) and points the app at it. */
    protected void serve(String records) throws Exception {
        // getAsJsonObject fails on a top-level array or primitive, so the records must form one
        // JSON object.
        server = new StubServer(JsonParser.parseString(records).getAsJsonObject());
        server.useAsProxy();
    }

    /** ActivityHome, launched once the stand-in server holds these records and sign-in stored these values. */
    protected ActivityHome home(String records, String... signIn) throws Exception {
        serve(records);
        // Order matters: the server and the preferences must be ready before setupActivity runs
        // the activity's start.
        store(signIn);
        return Robolectric.setupActivity(ActivityHome.class);
    }

    /** Taps a view of the home page and runs the screen that it starts. */
    protected static <T extends Activity> T open(ActivityHome home, int entry, Class<T> screen) {
        home.findViewById(entry).performClick();
        // The Intent recorded for the tap is replayed into a new activity, because Robolectric
        // does not launch it by itself.
        return Robolectric.buildActivity(screen, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Stores what sign-in would have stored. */
    protected static void store(String... keysAndValues) {
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        // Arguments are key and value pairs; an odd count throws ArrayIndexOutOfBoundsException at
        // the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            editor.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        // commit writes synchronously, so the values can be read as soon as this returns.
        editor.commit();
    }

    /** Runs the main looper, where the answers of the server arrive, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Each pass advances the paused main looper's clock by 50 ms to run callbacks that are
            // due, then sleeps briefly so server threads can post their answers; after 10 s the
            // test fails.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** The texts that the view shows, one a line. */
    protected static String texts(View view) {
        // Hidden views and their whole subtrees add nothing, so assertions see only what is on
        // screen.
        if (!view.isShown()) {
            return "";
        }
        if (view instanceof TextView) {
            // Buttons count too, since they are TextView subclasses; each adds its text followed
            // by a newline.
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
