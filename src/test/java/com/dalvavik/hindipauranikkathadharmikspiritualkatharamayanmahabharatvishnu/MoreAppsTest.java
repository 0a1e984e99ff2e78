/*
 * Checks that each control on the more-apps screen that leaves the app first shows a yes/no popup,
 * and that only a yes starts an activity. yesAfterTapping is the shared path: it taps a view,
 * asserts nothing has started yet, answers the popup with yes through Screens.answer, expects the
 * screen's popupWindow field to be cleared, and returns the intent that was started. Because
 * started() takes intents off a queue, each call sees only the intent the yes produced.
 */
package com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu;

import static com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    static final String STORE = "https://play.google.com/store/apps/details?id=";

    /**
     * JUnit 4 makes a new test instance for each test method, so each test gets its own freshly
     * set-up activity and an empty started-intent queue.
     */
    MoreOurAppsActivity screen = Robolectric.buildActivity(MoreOurAppsActivity.class).setup().get();

    Intent yesAfterTapping(int id, String question) {
        screen.findViewById(id).performClick();
        // Checks that the tap alone launches nothing. This also empties the queue, so the later
        // started() call returns only what the yes button started.
        assertNull(started(screen));
        answer(screen.popupWindow, question, true);
        assertNull(screen.popupWindow);
        return started(screen);
    }

    @Test
    public void eachAppAsksThenOpensItsStorePage() {
        // ids and apps are parallel arrays of equal length, and index i pairs a tile with its
        // expected package suffix.
        int[] ids = {R.id.Ad0, R.id.Ad1, R.id.Ad2, R.id.Ad3, R.id.Ad4, R.id.Ad5, R.id.Ad6, R.id.Ad7, R.id.Ad8, R.id.Ad9};
        String[] apps = {"hindicalendarpanchangindianhinducalendar", "allindianfestivalstickersforwhatsappwastickerswishphoto",
                "happydiwalphotoiframeeditordpmakerinvitationcardwishesgreeting", "navratriartiaudiohindiwithlyricsbhajansmantranavratrimatajigarba",
                "allgodartisangrahchalisaliveaudiohindiwithlyricsbhajan", "shivaartimahadevchalisahindibhajan",
                "bhagavadgitaaudiowallpaperkrishnashreemadgeetaslokasanskrithindi", "hanumanchalisaartilivebajrangbaanhindiaudiolyricsbhajanoffline",
                "shreeganeshaartiaudiomantraganpatiringtoneswallpaper", "shreeganeshaartiaudiomantraganpatiringtoneswallpaper"};
        for (int i = 0; i < ids.length; i++) {
            Intent store = yesAfterTapping(ids[i], "Are you sure want to open this app in PlayStore?");
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // For i = 0 this expects STORE + "com.example." + apps[0], a view intent on that app's
            // store page.
            assertEquals(STORE + "com.example." + apps[i], store.getDataString());
        }
    }

    @Test
    public void shareAsksThenSendsTheStoreLink() {
        Intent chooser = yesAfterTapping(R.id.share, "Are you sure want to open our more apps in PlayStore.?");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, so the subject and text are read
        // from the inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("हिंदी पौराणिक कथाएं", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the end of the text is checked: a space and then the store link for this app's own
        // package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(" " + STORE + screen.getPackageName()));
    }

    @Test
    public void moreAppsGamesNoAndBack() {
        assertEquals("https://play.google.com/store/apps/developer?id=Example+App+Studio",
                yesAfterTapping(R.id.moreapps, "Are you sure want to open our more apps in PlayStore.?").getDataString());
        assertEquals("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID",
                yesAfterTapping(R.id.quiz, "Are you sure want to play games?").getDataString());

        // The no path: answering false must also clear popupWindow and start nothing.
        screen.findViewById(R.id.Ad0).performClick();
        answer(screen.popupWindow, "Are you sure want to open this app in PlayStore?", false);
        assertNull(screen.popupWindow);
        assertNull(started(screen));

        // Back must start the list screen and finish this one.
        screen.findViewById(R.id.back).performClick();
        assertEquals(AllKathaListActivity.class.getName(), started(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
