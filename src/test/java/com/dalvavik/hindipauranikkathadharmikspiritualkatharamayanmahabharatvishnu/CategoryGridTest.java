/*
 * Robolectric tests of the 42-tile category grid in CategoryActivityNew. They cover each tile's
 * title and image, where each tap leads, the reader's text, and when banner and interstitial ads
 * appear under subscription, network and "MyPref" flags. SECTIONS and TABLES encode the expected
 * routing, and assertOpens checks one tap's intent against them. Static state in
 * CategoryActivityNew and Utils is reset before each test because taps and timers change it.
 */
package com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu;

import static com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.Screens.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.GridView;
import android.widget.TextView;

import com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.aartisangrah.AllGodAartiListActivity;
import com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.chanakyaniti.ChankyaAdhayaListActivity;
import com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.hindigita.AdhyayList;
import com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.hindikavita.AllKavitaListActivity;
import com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.kathasangrah.AllGodListActivity;
import com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.ramayanachopay.RCListActivity;
import com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.satyakeprayog.AllPartActivity;
import com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.successstories.SuccessStoriesListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CategoryGridTest {

    /**
     * Tiles that open a screen of their own; for these, assertOpens checks only the class, since
     * those screens set up their own content.
     */
    static final Map<Integer, Class<?>> SECTIONS = Map.of(2, RamayanActivity.class, 3, RCListActivity.class,
            4, AdhyayList.class, 6, AllGodAartiListActivity.class, 7, AllGodListActivity.class,
            38, ChankyaAdhayaListActivity.class, 39, AllKavitaListActivity.class, 40, AllPartActivity.class,
            41, SuccessStoriesListActivity.class);
    /**
     * Tiles that open the plain RavindraListview, which then takes its table and title from the
     * extras that assertOpens checks.
     */
    static final Map<Integer, String> TABLES = Map.of(35, "vrat_tbl", 36, "premchand", 37, "rabindranath");

    @Before
    public void reset() {
        // gridPos and isSecond are statics changed by taps and by the ad timer, so without this
        // reset one test's taps or timer would carry into the next.
        CategoryActivityNew.gridPos = 0;
        Utils.isSecond = false;
    }

    static CategoryActivityNew grid() {
        return Robolectric.buildActivity(CategoryActivityNew.class).setup().get();
    }

    static void prefs(String key, String value) {
        // commit writes synchronously, so the next grid() already sees the value.
        app().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    static void assertOpens(int position, Intent intent) {
        String screen = intent.getComponent().getClassName();
        // The checks run in order tables, sections, reader: tile 35 must open RavindraListview
        // with "vrat_tbl" and sub_title[35], tile 2 must open RamayanActivity, and tile 0 must
        // open MainActivity with file_name[0] and sub_title[0].
        if (TABLES.containsKey(position)) {
            assertEquals(RavindraListview.class.getName(), screen);
            assertEquals(TABLES.get(position), intent.getStringExtra("tablename"));
            assertEquals(CategoryActivityNew.sub_title[position], intent.getStringExtra("title"));
        } else if (SECTIONS.containsKey(position)) {
            assertEquals(SECTIONS.get(position).getName(), screen);
        } else {
            assertEquals(MainActivity.class.getName(), screen);
            assertEquals(CategoryActivityNew.file_name[position], intent.getStringExtra("file_name"));
            assertEquals(CategoryActivityNew.sub_title[position], intent.getStringExtra("sub_title"));
        }
    }

    static void assertEveryTapOpensItsScreen(CategoryActivityNew grid) {
        GridView gridView = grid.findViewById(R.id.gridView);
        // Positions 0 to 41 cover every tile, and after each tap gridPos must equal that tile.
        for (int position = 0; position < 42; position++) {
            assertOpens(position, tap(grid, gridView, position));
            assertEquals(position, CategoryActivityNew.gridPos);
        }
    }

    static void assertAdArea(CategoryActivityNew grid, int visibility) {
        assertEquals(visibility, grid.findViewById(R.id.adaptiveMain).getVisibility());
    }

    @Test
    public void gridShowsEveryTileUnderTheTitleAndScrollsBackToTheLastTap() {
        // With gridPos at 41 before creation, the last tile must be visible after three idle
        // seconds, so the grid returns to the last tap after a delay.
        CategoryActivityNew.gridPos = 41;
        CategoryActivityNew grid = grid();
        GridView gridView = grid.findViewById(R.id.gridView);
        assertEquals(42, gridView.getAdapter().getCount());
        for (int i = 0; i < 42; i++) {
            ImageItem item = (ImageItem) gridView.getAdapter().getItem(i);
            assertEquals(CategoryActivityNew.sub_title[i], item.getTitle());
            assertNotNull(item.getImage());
        }
        // A typeface other than Typeface.DEFAULT shows that a custom font was set on the title.
        assertNotSame(Typeface.DEFAULT, ((TextView) grid.findViewById(R.id.txtTitle)).getTypeface());
        idle(Duration.ofSeconds(3));
        assertEquals(41, gridView.getLastVisiblePosition());
    }

    @Test
    public void tilesOpenTheReaderWithTheirFileAndTitle() throws Exception {
        CategoryActivityNew grid = grid();
        for (int position : new int[]{0, 17}) {
            MainActivity reader = open(tap(grid, grid.findViewById(R.id.gridView), position));
            assertEquals(CategoryActivityNew.sub_title[position], ((TextView) reader.findViewById(R.id.txtTitle)).getText().toString());
            // The expected text is the asset read as UTF-8 from the source tree, the same charset
            // MainActivity uses; tiles 0 and 17 are in neither map, so both open the reader.
            String text = new String(Files.readAllBytes(Paths.get("src/main/assets", CategoryActivityNew.file_name[position])), StandardCharsets.UTF_8);
            assertEquals(text, ((TextView) reader.findViewById(R.id.txtStory)).getText().toString());
        }
    }

    @Test
    public void subscribedOrOfflineMeansNoAdsAndDirectTaps() {
        subscribe();
        CategoryActivityNew grid = grid();
        assertAdArea(grid, View.GONE);
        assertNull(grid.bannerAd);
        assertEveryTapOpensItsScreen(grid);

        // Clearing MyPref before the offline run keeps anything stored in the first half from
        // affecting it.
        app().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().clear().commit();
        offline();
        grid = grid();
        assertAdArea(grid, View.GONE);
        assertNull(grid.bannerAd);
        assertEveryTapOpensItsScreen(grid);
    }

    @Test
    public void bannerLoadsUnlessItsFlagHidesIt() {
        CategoryActivityNew grid = grid();
        assertAdArea(grid, View.VISIBLE);
        assertEquals(View.GONE, grid.findViewById(R.id.adSpace).getVisibility());
        assertEquals(View.VISIBLE, grid.findViewById(R.id.adView).getVisibility());

        // A second field of 1 in Admob_Ban_02 hides the whole ad area on the next grid.
        prefs("Admob_Ban_02", "unit,1");
        assertAdArea(grid(), View.GONE);
    }

    @Test
    public void withNoInterstitialTapsOpenAtOnce() {
        // With "unit,1,0" in Admob_Int_01 no interstitial loads, so even with isSecond set every
        // tap opens its screen at once.
        prefs("Admob_Int_01", "unit,1,0");
        CategoryActivityNew grid = grid();
        assertFalse(grid.interstitialLoaded);
        Utils.isSecond = true;
        assertEveryTapOpensItsScreen(grid);
    }

    @Test
    public void interstitialShowsOnlyAfterTheTimerAndThenOpensTheTappedTile() {
        CategoryActivityNew grid = grid();
        assertTrue(grid.interstitialLoaded);
        assertEveryTapOpensItsScreen(grid);

        // Idling one adTime period (60000 ms) fires the grid's timer, which must set isSecond.
        idle(Duration.ofMillis(Utils.adTime));
        assertTrue(Utils.isSecond);
        for (int position = 0; position < 42; position++) {
            // Each round sets the allowance, calls InteAd and idles so its posted work completes;
            // the tap must still reach the tapped tile, clear isSecond and leave interstitialAd
            // null.
            Utils.isSecond = true;
            grid.InteAd();
            idle(Duration.ZERO);
            assertOpens(position, tap(grid, grid.findViewById(R.id.gridView), position));
            assertFalse(Utils.isSecond);
            assertNull(grid.interstitialAd);
        }

        // The allowance is there but the shown ad is used up and the next has not loaded: the tap opens at once.
        for (int position = 0; position < 42; position++) {
            Utils.isSecond = true;
            assertOpens(position, tap(grid, grid.findViewById(R.id.gridView), position));
        }
    }

    @Test
    public void aDestroyedGridGrantsNoMoreAds() {
        Robolectric.buildActivity(CategoryActivityNew.class).setup().destroy();
        // After destroy, a full timer period leaves isSecond false, so destroying the grid stops
        // its ad timer.
        idle(Duration.ofMillis(Utils.adTime));
        assertFalse(Utils.isSecond);
    }

    @Test
    public void backGoesHomeAndGamesAskFirst() {
        CategoryActivityNew grid = grid();
        grid.onBackPressed();
        assertEquals(AllKathaListActivity.class.getName(), started(grid).getComponent().getClassName());

        // The Games button asks through quizPopup first: a No answer starts nothing, and a Yes
        // starts an ACTION_VIEW intent for the games page.
        withText(grid, "Games").performClick();
        answer(grid.quizPopup, "Are you sure want to play games?", false);
        assertNull(started(grid));
        withText(grid, "Games").performClick();
        answer(grid.quizPopup, "Are you sure want to play games?", true);
        Intent tab = started(grid);
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://www.gamezop.com/?id=YOUR_PROPERTY_ID", tab.getDataString());
    }

    @Test
    public void sampleSizeHalvesWhileBothSidesStayAboveTheTarget() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 1000;
        options.outHeight = 800;
        // 1000 by 800 at a 270 target gives 2, because halving once leaves 500 by 400, both above
        // 270, while halving again would give 250 by 200; 200 by 100 is already below the target
        // and stays at 1.
        assertEquals(2, CategoryActivityNew.calculateInSampleSize(options, 270, 270));
        options.outWidth = 200;
        options.outHeight = 100;
        assertEquals(1, CategoryActivityNew.calculateInSampleSize(options, 270, 270));
    }

    @Test
    public void squareImageViewTakesItsWidthAsHeight() {
        SquareImageView view = new SquareImageView(app());
        // Width 120 and height 40 are both EXACTLY, yet the measured height is 120, so the view
        // replaces the given height with its width.
        view.measure(MeasureSpec.makeMeasureSpec(120, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(40, MeasureSpec.EXACTLY));
        assertEquals(120, view.getMeasuredHeight());
    }
}
