/*
 * Static helpers that the Robolectric tests share. They reach the application context, run the
 * main looper, seed connectivity, preferences and the database, and read what a screen started or
 * shows. Tests chain these helpers: tap or started returns the next launched intent, and open
 * turns that intent into a live activity. Posted or delayed main-thread work runs only when idle,
 * idleFor or waitFor drives the looper.
 */
package com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** Test helpers: the host's part of running screens in Robolectric. */
public class Screens {

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void idle(Duration duration) {
        // Moves the looper clock forward by duration and runs every task that falls due in that
        // time, so a screen's 4 s timer fires after idle(Duration.ofSeconds(4)).
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Runs the main looper until done holds; background work (HTTP) runs on real threads. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs at most 200 rounds with a 25 ms sleep in each, about 5 s in all. The final assert
        // fails the test if done still does not hold.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    public static void offline() {
        // Clearing the active network makes connectivity checks in the app see no network.
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    public static void subscribe() {
        // commit writes synchronously, so a screen built right after this reads the flag.
        app().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putBoolean("isSubscribed", true).commit();
    }

    public static void copyDatabase() throws Exception {
        new SqlLiteDbHelper_new(app()).CopyDataBaseFromAsset();
    }

    /** The activity that intent names, created, started and resumed as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component name. The cast is unchecked, so if T does
        // not match that class the caller fails with ClassCastException at the assignment.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static Intent started(Activity activity) {
        // getNextStartedActivity removes the intent it returns and returns null when none is
        // queued. Repeated calls therefore walk forward through the launches.
        return shadowOf(activity).getNextStartedActivity();
    }

    public static Intent tap(Activity activity, AdapterView<?> list, int position) {
        // No row view is passed, and the id equals the position.
        list.performItemClick(null, position, position);
        return started(activity);
    }

    public static ArrayList<String> rows(ListView list) {
        ArrayList<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // String.valueOf turns each adapter item into its text form, and a null item becomes
            // "null".
            rows.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return rows;
    }

    public static View withText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view must carry the text, so an ambiguous label fails here rather than
        // tapping the wrong view.
        assertEquals(1, found.size());
        return found.get(0);
    }

    /** Checks a yes/no popup's question, then taps yes or no in it. */
    public static void answer(PopupWindow popup, String question, boolean yes) {
        assertTrue(popup.isShowing());
        assertEquals(question, ((android.widget.TextView) popup.getContentView().findViewById(R.id.txt)).getText().toString());
        popup.getContentView().findViewById(yes ? R.id.yes : R.id.no).performClick();
        // The popup must be dismissed after either button.
        assertTrue(!popup.isShowing());
    }
}
