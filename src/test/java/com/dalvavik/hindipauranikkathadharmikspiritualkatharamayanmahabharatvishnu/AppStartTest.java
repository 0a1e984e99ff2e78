/*
 * Robolectric tests of app start. They check that the splash screen copies the bundled database
 * once, opens the home list after a delay, and fetches an ad config over HTTP into "MyPref". They
 * also check that the home list routes its two rows and closes on Back. serve runs a local JDK
 * HttpServer and points Confingurationfile.Adjson_url at it; otherwise every test starts with a
 * loopback URL that no test serves.
 */
package com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu;

import static com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.Screens.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;
import com.trncic.library.DottedProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    SharedPreferences prefs;

    /**
     * Runs before each test: the splash reads Adjson_url, so this reset keeps an earlier test's
     * server URL out, and prefs is the same "MyPref" file the app writes.
     */
    @Before
    public void noServer() {
        Confingurationfile.Adjson_url = "http://127.0.0.1:9/none.json";
        prefs = app().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    /** Serves body as the ad config, and points the app at it. */
    static HttpServer serve(byte[] body) throws Exception {
        // Port 0 lets the system choose a free port, which is read back through getAddress, so no
        // fixed port has to be free.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ad.json", exchange -> {
            // The length is declared before the body is written, so the client reads exactly
            // body.length bytes.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        Confingurationfile.Adjson_url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad.json";
        return server;
    }

    @Test
    public void splashCopiesTheDatabaseOnceThenOpensHome() throws Exception {
        Splash_activity splash = Robolectric.buildActivity(Splash_activity.class).setup().get();
        assertTrue(splash.findViewById(R.id.progress) instanceof DottedProgressBar);
        File db = splash.getDatabasePath("Katha");
        // Equal sizes show that setup copied the Katha asset to the database path, and nothing has
        // been started yet because home waits for the delay.
        assertEquals(new File("src/main/assets/Katha").length(), db.length());
        assertNull(started(splash));

        // Four idle seconds run the splash's delayed step, which must start AllKathaListActivity
        // and finish the splash.
        idle(Duration.ofSeconds(4));
        assertEquals(AllKathaListActivity.class.getName(), started(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The database is cut to one byte and a second splash is started: if it copied again the
        // full size would return, so the assertion shows that an existing file is kept.
        Files.write(db.toPath(), new byte[]{1});
        Robolectric.buildActivity(Splash_activity.class).setup();
        assertEquals(1, db.length());
    }

    @Test
    public void adConfigFromTheServerLandsInMyPref() throws Exception {
        HttpServer server = serve(Files.readAllBytes(Paths.get("stubs/ad_config.json")));
        try {
            Robolectric.buildActivity(Splash_activity.class).setup();
            // The fetch runs off the main thread, so the test polls until a key appears, and the
            // finally block stops the server even if none does.
            waitFor(() -> prefs.contains("Admob_Int_01"));
        } finally {
            server.stop(0);
        }
        // Each key holds one string; settings with several fields stay joined by commas.
        assertEquals("ca-app-pub-XXXXXXXXXXXXXXXX/1000000001,0,60000", prefs.getString("Admob_Int_01", null));
        assertEquals("ca-app-pub-XXXXXXXXXXXXXXXX/2000000006,0", prefs.getString("Admob_Ban_06", null));
        assertEquals("1", prefs.getString("Admob_OpenClose", null));
        assertEquals("30000", prefs.getString("update_time_duration", null));
        assertEquals("XXXXXXXXXXXXXXX_0000000002", prefs.getString("Fb_native_ban", null));
    }

    @Test
    public void withNoServerOrABadConfigTheStoredSettingsStay() throws Exception {
        prefs.edit().putString("Admob_Ban_02", "unit,1").commit();
        // PausedExecutorService holds the AsyncTask background work until runAll, and
        // idle(Duration.ZERO) then runs what that work posted to the main thread, so each splash
        // has finished before the assertion.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        Robolectric.buildActivity(Splash_activity.class).setup();
        background.runAll();
        idle(Duration.ZERO);
        // Map equality shows that the seeded entry survived and that no other key was added.
        assertEquals(Map.of("Admob_Ban_02", "unit,1"), prefs.getAll());

        // An entry that lacks a key: what was read before it is not stored either.
        HttpServer server = serve("{\"Ad_data\":[{\"App_ID\":\"1\",\"Review_Check\":\"0\"}]}".getBytes());
        try {
            Robolectric.buildActivity(Splash_activity.class).setup();
            background.runAll();
            idle(Duration.ZERO);
        } finally {
            server.stop(0);
        }
        // Nothing stored: the screens keep what they had, or use their built-in defaults (see CategoryGridTest).
        assertEquals(Map.of("Admob_Ban_02", "unit,1"), prefs.getAll());
    }

    @Test
    public void homeOpensTheGridAndMoreAppsAndBackLeaves() throws Exception {
        AllKathaListActivity home = Robolectric.buildActivity(AllKathaListActivity.class).setup().get();
        ListView list = home.findViewById(R.id.list);
        assertEquals(Arrays.asList("कथाएं पढ़ें", "हमारे अन्य ऐप्स"), rows(list));
        assertEquals(CategoryActivityNew.class.getName(), tap(home, list, 0).getComponent().getClassName());
        assertEquals(MoreOurAppsActivity.class.getName(), tap(home, list, 1).getComponent().getClassName());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
