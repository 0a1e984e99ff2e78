/*
 * Tests the Satya ke prayog section. Grid tile 40 leads to a list of groups, then to a recycler of
 * parts, then to the detail reader; the reader's paging, text size, auto-scroll, share,
 * back-with-ad and games controls are also tested. The chosen group and part travel between
 * screens through static fields on SatyakePrayogUtils, and ad timing through Utils.isSP. These are
 * reset before each test, so a reader built without an intent shows group 0, part 0.
 */
package com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.satyakeprayog;

import static com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.CategoryActivityNew;
import com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.R;
import com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SatyakPrayogTest {

    @Before
    public void reset() {
        // Position 0 in satyakPrayogPos selects part1/parts1, and 1 selects part2/parts2, as the
        // tests below rely on.
        SatyakePrayogUtils.satyakPrayogPos = 0;
        SatyakePrayogUtils.satyakPrayogPartPos = 0;
        CategoryActivityNew.gridPos = 0;
        Utils.isSecond = false;
        Utils.isSP = false;
    }

    /**
     * Built without an intent, the reader takes its group and part from the static positions.
     */
    static SatyakPrayogDetailsActivity reader() {
        return Robolectric.buildActivity(SatyakPrayogDetailsActivity.class).setup().get();
    }

    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String html(String html) {
        // Html.fromHtml drops the markup, so expected strings match what the TextView shows.
        return Html.fromHtml(html).toString();
    }

    static void assertPart(SatyakPrayogDetailsActivity reader, String[] titles, String[] texts, int part) {
        assertEquals(html(titles[part]), text(reader.getWindow().getDecorView(), R.id.storyTitle));
        assertEquals(html(texts[part]), text(reader.getWindow().getDecorView(), R.id.txtStory));
    }

    @Test
    public void tileFortyOpensGroupsThenPartsThenTheReadingScreen() throws Exception {
        CategoryActivityNew grid = Robolectric.buildActivity(CategoryActivityNew.class).setup().get();
        AllPartActivity groups = open(tap(grid, grid.findViewById(R.id.gridView), 40));
        ListView groupList = groups.findViewById(R.id.list);
        assertEquals(Arrays.asList(SatyakePrayogUtils.part), rows(groupList));

        SatyakPrayogPartListActivity parts = open(tap(groups, groupList, 1));
        // Tapping group row 1 stores 1 in satyakPrayogPos, and that value picks part2 for the next
        // screen.
        assertEquals(1, SatyakePrayogUtils.satyakPrayogPos);
        // The recycler is the only direct child of the content view, taken at index 0.
        RecyclerView recycler = (RecyclerView) ((ViewGroup) parts.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(SatyakePrayogUtils.part2.length, recycler.getChildCount());
        for (int i = 0; i < recycler.getChildCount(); i++) {
            assertEquals(SatyakePrayogUtils.part2[i], text(recycler.getChildAt(i), R.id.txt_title1));
            // Each part row also shows the name of its group, part[1].
            assertEquals(SatyakePrayogUtils.part[1], text(recycler.getChildAt(i), R.id.txt_title2));
        }

        // Tapping the second row's rel view stores part index 1, so the reader opens at part2[1]
        // and parts2[1].
        recycler.getChildAt(1).findViewById(R.id.rel).performClick();
        assertEquals(1, SatyakePrayogUtils.satyakPrayogPartPos);
        assertPart(open(started(parts)), SatyakePrayogUtils.part2, SatyakePrayogUtils.parts2, 1);
    }

    @Test
    public void pagingTextSizeAndAutoScroll() {
        SatyakPrayogDetailsActivity reader = reader();
        String[] titles = SatyakePrayogUtils.part1, texts = SatyakePrayogUtils.parts1;
        View prev = reader.findViewById(R.id.prev), next = reader.findViewById(R.id.next);
        // prev on the first part leaves it on part 0.
        prev.performClick();
        assertPart(reader, titles, texts, 0);
        // titles.length clicks is one more than needed to reach the last part. Landing on length -
        // 1 shows that next stops at the last part.
        for (int i = 0; i < titles.length; i++) {
            next.performClick();
        }
        assertPart(reader, titles, texts, titles.length - 1);
        prev.performClick();
        assertPart(reader, titles, texts, titles.length - 2);

        TextView story = reader.findViewById(R.id.txtStory);
        for (int i = 0; i < 5; i++) {
            reader.findViewById(R.id.zoomIn).performClick();
        }
        // Five zoomIn clicks must give a 14 px text size, and twenty zoomOut clicks afterwards
        // must give 50 px.
        assertEquals(14f, story.getTextSize(), 0f);
        for (int i = 0; i < 20; i++) {
            reader.findViewById(R.id.zoomOut).performClick();
        }
        assertEquals(50f, story.getTextSize(), 0f);

        ScrollView scroll = reader.findViewById(R.id.scrollView);
        ToggleButton play = reader.findViewById(R.id.play);
        play.performClick();
        // Starting auto-scroll swaps the toggle's background to the pause icon.
        assertEquals(R.drawable.ic_pause, shadowOf(play.getBackground()).getCreatedFromResId());
        idle(Duration.ofSeconds(2));
        int scrolled = scroll.getScrollY();
        // Two seconds of looper time must scroll the story down.
        assertTrue(scrolled > 0);
        play.performClick();
        assertEquals(R.drawable.ic_play, shadowOf(play.getBackground()).getCreatedFromResId());
        idle(Duration.ofSeconds(1));
        // While paused, one more second must leave the scroll offset unchanged.
        assertEquals(scrolled, scroll.getScrollY());

        play.performClick();
        next.performClick();
        // Moving to another part stops auto-scroll and returns the scroll position to the top.
        assertFalse(play.isChecked());
        idle(Duration.ofSeconds(1));
        assertEquals(0, scroll.getScrollY());
    }

    @Test
    public void shareCutsLongTextsAndAddsTheStoreLink() {
        SatyakPrayogDetailsActivity reader = reader();
        TextView story = reader.findViewById(R.id.txtStory);
        String title = text(reader.getWindow().getDecorView(), R.id.storyTitle);
        String link = "\n\nhttps://play.google.com/store/apps/details?id=" + reader.getPackageName();
        String more = " *...अधिक पढ़ें*";
        String longText = "क".repeat(1300);
        // Three worked cases: 1300 characters are cut to the first 1200 plus the read-more marker,
        // 1000 are cut to 800 plus the marker, and 800 are sent unchanged.
        String[][] cases = {{longText, longText.substring(0, 1200) + more},
                {longText.substring(0, 1000), longText.substring(0, 800) + more},
                {longText.substring(0, 800), longText.substring(0, 800)}};
        for (String[] sample : cases) {
            story.setText(sample[0]);
            // Auto-scroll is started first so the test can check that share stops it.
            reader.findViewById(R.id.play).performClick();
            reader.findViewById(R.id.share).performClick();
            assertFalse(((ToggleButton) reader.findViewById(R.id.play)).isChecked());
            Intent share = started(reader).getParcelableExtra(Intent.EXTRA_INTENT);
            String sent = share.getStringExtra(Intent.EXTRA_TEXT);
            // The sent text begins with the title, a blank line, the expected text and another
            // blank line followed by "*". The middle of the message is not checked, only its start
            // and end.
            assertTrue(sent.startsWith(title + "\n\n" + sample[1] + "\n\n*"));
            assertTrue(sent.endsWith(link));
        }
    }

    /**
     * Back must open the parts list with FLAG_ACTIVITY_CLEAR_TOP and finish the reader.
     */
    static void assertBackOpensParts(SatyakPrayogDetailsActivity reader) {
        reader.findViewById(R.id.back).performClick();
        Intent parts = started(reader);
        assertEquals(SatyakPrayogPartListActivity.class.getName(), parts.getComponent().getClassName());
        assertTrue((parts.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(reader.isFinishing());
    }

    @Test
    public void backGoesToThePartsAtOnceUnlessTheTimerAllowsAnAd() {
        // A subscribed user goes straight back with no ad.
        subscribe();
        assertBackOpensParts(reader());
        // Clearing the preferences removes the subscription for the cases below.
        app().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().clear().commit();

        SatyakPrayogDetailsActivity loaded = reader();
        // The interstitial is already loaded once setup returns.
        assertTrue(loaded.interstitialLoaded);
        // A loaded ad alone does not delay back while Utils.isSP is still false.
        assertBackOpensParts(loaded);

        loaded = reader();
        // Waiting Utils.adTime on the looper sets Utils.isSP, which lets the next back show the
        // ad.
        idle(Duration.ofMillis(Utils.adTime));
        assertTrue(Utils.isSP);
        // The ad shown here reports shown and then dismissed at once. Back still reaches the parts
        // screen, clears isSP and drops the reader's interstitialAd.
        assertBackOpensParts(loaded);
        assertFalse(Utils.isSP);
        assertNull(loaded.interstitialAd);

        // With this Admob_Int_02 value the reader is expected to have no loaded ad, so back goes
        // straight to the parts even with isSP forced true.
        app().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putString("Admob_Int_02", "unit,1,0").commit();
        SatyakPrayogDetailsActivity notLoaded = reader();
        Utils.isSP = true;
        assertBackOpensParts(notLoaded);

        // With no active network, back also goes straight to the parts.
        offline();
        assertBackOpensParts(reader());
    }

    @Test
    public void gamesControlAsksThenOpensTheGamesTab() {
        SatyakPrayogDetailsActivity reader = reader();
        withText(reader, "Games").performClick();
        answer(reader.quizPopup, "Are you sure want to play games?", true);
        // Answering yes opens the games page as a view intent with this URL.
        assertEquals("https://www.gamezop.com/?id=XXXX", started(reader).getDataString());
    }
}
