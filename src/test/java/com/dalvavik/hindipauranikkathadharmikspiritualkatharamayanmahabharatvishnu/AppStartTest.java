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

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    SharedPreferences prefs;

    @Before
    public void noServer() {
        Confingurationfile.Adjson_url = "http://127.0.0.1:9/none.json";
        prefs = app().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    @Test
    public void splashCopiesTheDatabaseOnceThenOpensHome() throws Exception {
        Splash_activity splash = Robolectric.buildActivity(Splash_activity.class).setup().get();
        assertTrue(splash.findViewById(R.id.progress) instanceof DottedProgressBar);
        File db = splash.getDatabasePath("Katha");
        assertEquals(new File("src/main/assets/Katha").length(), db.length());
        assertNull(started(splash));

        idle(Duration.ofSeconds(4));
        assertEquals(AllKathaListActivity.class.getName(), started(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Files.write(db.toPath(), new byte[]{1});
        Robolectric.buildActivity(Splash_activity.class).setup();
        assertEquals(1, db.length());
    }

    @Test
    public void adConfigFromTheServerLandsInMyPref() throws Exception {
        byte[] body = Files.readAllBytes(Paths.get("stubs/ad_config.json"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ad.json", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            Confingurationfile.Adjson_url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad.json";
            Robolectric.buildActivity(Splash_activity.class).setup();
            waitFor(() -> prefs.contains("Admob_Int_01"));
        } finally {
            server.stop(0);
        }
        assertEquals("ca-app-pub-XXXXXXXXXXXXXXXX/1000000001,0,60000", prefs.getString("Admob_Int_01", null));
        assertEquals("ca-app-pub-XXXXXXXXXXXXXXXX/2000000006,0", prefs.getString("Admob_Ban_06", null));
        assertEquals("1", prefs.getString("Admob_OpenClose", null));
        assertEquals("30000", prefs.getString("update_time_duration", null));
        assertEquals("XXXXXXXXXXXXXXX_0000000002", prefs.getString("Fb_native_ban", null));
    }

    @Test
    public void withNoServerNothingIsStored() throws Exception {
        prefs.edit().putString("Admob_Ban_02", "unit,1").commit();
        Robolectric.buildActivity(Splash_activity.class).setup();
        waitFor(() -> !prefs.contains("Admob_Ban_02"));
        // Nothing stored: the screens use their built-in defaults (see CategoryGridTest).
        assertTrue(prefs.getAll().isEmpty());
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
