package com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu;

import static com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.Screens.*;

import android.app.Activity;
import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The README's start: Robolectric hosts the app. Builds Splash_activity, lets its 4 s pass and
 * prints the screen that opened and what it shows. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Splash_activity splash = Robolectric.buildActivity(Splash_activity.class).setup().get();
        // Runs the main looper 4 s ahead, so the splash's delayed start of the next screen fires.
        idle(Duration.ofSeconds(4));
        Activity home = open(started(splash));
        System.out.println("Opened: " + home.getClass().getSimpleName());
        System.out.println("Title: " + ((TextView) home.findViewById(R.id.txtTitle)).getText());
        System.out.println("Entries: " + rows((ListView) home.findViewById(R.id.list)));
        // The sleep lets the ad-config fetch finish on its real thread. idle(Duration.ZERO) then
        // runs what it posted to the main looper.
        Thread.sleep(1000);
        idle(Duration.ZERO);
        // "(none)" is printed when no Admob_Int_01 value was stored.
        System.out.println("Ad config from " + Confingurationfile.Adjson_url + ": Admob_Int_01 = "
                + home.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString("Admob_Int_01", "(none)"));
    }
}
