/*
 * Each signIn entry of the data file becomes a string preference before ActivityHome starts, so
 * the home screen reads them at launch; the printed text is the decor view flattened to one text
 * per line.
 */
package cn.velnorex.mobile;

import cn.velnorex.mobile.owner.activity.ActivityHome;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

import stub.StubServer;

/**
 * The start command (see README): the stand-in server with stubs/data.json, what sign-in would have
 * stored, then ActivityHome, printing what the home screen shows once the answers have come.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        server = StubServer.load("stubs/data.json");
        server.useAsProxy();
        JsonObject signIn = server.data().getAsJsonObject("signIn");
        for (Map.Entry<String, JsonElement> entry : signIn.entrySet()) {
            // getAsString requires each signIn value to be a JSON primitive.
            store(entry.getKey(), entry.getValue().getAsString());
        }
        ActivityHome home = Robolectric.setupActivity(ActivityHome.class);
        long end = System.currentTimeMillis() + 3000;
        // The condition is only elapsed time, so waitFor pumps the main looper for about three
        // seconds.
        waitFor(() -> System.currentTimeMillis() > end);
        System.out.println("---- ActivityHome ----\n" + texts(home.getWindow().getDecorView()));
    }
}
