/*
 * Checks the story screens against the database itself. Each grid tile's list must show the same
 * titles, in the same order, as a direct SQL query on the copied "Katha" database, and tapping its
 * last row must open a reader with that row's title and text. Other tests call the helper's query
 * and write methods directly and compare their results with known rows. The setup method recopies
 * the database and resets static screen state before each test, so no test depends on what an
 * earlier one wrote or deleted.
 */
package com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu;

import static com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.Screens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StorySectionsTest {

    // What each tile's list shows (column 0) and what a tap on a row opens (column 1).
    static final Map<Integer, String> LISTS = Map.ofEntries(
            Map.entry(2, "select title, story from ramayan order by id"),
            Map.entry(3, "select title, story from ramayan_chaupai order by id"),
            Map.entry(4, "select title, story from gita order by id"),
            Map.entry(6, "select title, story from aarti order by id"),
            Map.entry(7, "select title, story from god_katha order by id"),
            Map.entry(35, "select title, story from vrat_tbl order by id"),
            Map.entry(36, "select title, story from premchand order by id"),
            Map.entry(37, "select title, story from rabindranath order by id"),
            Map.entry(38, "select niti_id, niti from chanakyaniti"),
            Map.entry(39, "select title, poem from kavita"),
            Map.entry(41, "select title, story from success_stories order by id"));

    @Before
    public void copy() throws Exception {
        // A fresh copy undoes the flag writes of setReadAndSetLikeMarkOneMessage and the file
        // deletion of openDataBaseCopiesTheAssetWhenTheFileIsMissing.
        copyDatabase();
        // Static fields keep their values between tests in the same run, so the grid position and
        // second-visit flag are set back to their starting values.
        CategoryActivityNew.gridPos = 0;
        Utils.isSecond = false;
    }

    static List<List<String>> query(String sql) {
        // Opens read-only for each query and closes the database in finally, so no handle stays
        // open when a test later reopens or deletes the file.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app().getDatabasePath("Katha").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        List<List<String>> rows = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                List<String> row = new ArrayList<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Every column is read with getString, so numeric ids come back as text, for
                    // example "1".
                    row.add(cursor.getString(i));
                }
                rows.add(row);
            }
        } finally {
            db.close();
        }
        return rows;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens each tile's list from the grid, checks its title and rows, and reads its last row. */
    static void assertTilesListAndRead(int... tiles) throws Exception {
        CategoryActivityNew grid = CategoryGridTest.grid();
        for (int tile : tiles) {
            // tile must be a key of LISTS, otherwise the query gets a null SQL string and fails.
            List<List<String>> stories = query(LISTS.get(tile));
            List<String> titles = new ArrayList<>();
            for (List<String> story : stories) {
                titles.add(story.get(0));
            }
            Activity list = open(tap(grid, grid.findViewById(R.id.gridView), tile));
            // The list title must equal sub_title at the same index as the tapped grid position.
            assertEquals(CategoryActivityNew.sub_title[tile], text(list, R.id.txtTitle));
            ListView listView = list.findViewById(R.id.list);
            assertEquals(titles, rows(listView));

            // Each listed table needs at least one row, because for an empty table size() - 1 is
            // -1 and get throws. The ramayan table has 3 rows, so the tap below uses position 2.
            List<String> last = stories.get(stories.size() - 1);
            MainActivity reader = open(tap(list, listView, stories.size() - 1));
            assertEquals(last.get(0), text(reader, R.id.txtTitle));
            assertEquals(last.get(1), text(reader, R.id.txtStory));
        }
    }

    @Test
    public void gridTablesListTheirStoriesAndOpenThem() throws Exception {
        assertTilesListAndRead(35, 36, 37);
    }

    @Test
    public void sectionListsListTheirStoriesAndOpenThem() throws Exception {
        assertTilesListAndRead(2, 3, 4, 6, 7, 41);
    }

    @Test
    public void chanakyaNitiAndPoemsListAndOpen() throws Exception {
        assertTilesListAndRead(38, 39);
    }

    static List<String> titles(List<RowsData> rows) {
        List<String> titles = new ArrayList<>();
        for (RowsData row : rows) {
            // Joins id and title with a space, so a row with id 1 yields "1 " followed by its
            // title.
            titles.add(row.getID() + " " + row.getTitle());
        }
        return titles;
    }

    @Test
    public void helperQueriesReadTheShippedDatabase() {
        SqlLiteDbHelper_new db = new SqlLiteDbHelper_new(app());
        assertEquals("समय का सदुपयोग करने वाला कभी पीछे नहीं रहता।", db.GetChanakyaNiti("अध्याय 2"));
        // An unknown chapter name yields null rather than an empty string.
        assertNull(db.GetChanakyaNiti("अध्याय 9"));
        assertEquals("दूसरा अध्याय", db.GetStoryTitle(2, "gita"));
        assertEquals("श्रीकृष्ण ने समझाया कि आत्मा अमर है और कर्म करना ही मनुष्य का अधिकार है।", db.GetStory(2, "gita"));
        assertEquals(Arrays.asList("1 अध्याय 1", "2 अध्याय 2", "3 अध्याय 3"), titles(db.getAllRows("chanakyaniti")));
        assertEquals(Arrays.asList("1 सुबह", "2 नदी"), titles(db.getAllRows_poem("kavita")));
        assertEquals(Arrays.asList("1 संकलन", "2 संकलन"), titles(db.getAllPoemauther("kavita")));
        assertEquals(Arrays.asList("1 राम कथा", "2 कृष्ण कथा"), titles(db.getAllRows_cat("1")));
        assertEquals(Arrays.asList("1 कथाएं", "2 कविताएं"), titles(db.getAllcategory("Data")));
        // Rows from getAllgyan come back with id 0, as the expected "0 ..." entries show.
        assertEquals(Arrays.asList("0 मंगल भवन", "0 राम काज"), titles(db.getAllgyan("ramayan_chaupai")));
        // An unknown table yields an empty list instead of an exception.
        assertTrue(db.getAllgyan("no_such_table").isEmpty());
    }

    @Test
    public void setReadAndSetLikeMarkOneMessage() {
        SqlLiteDbHelper_new db = new SqlLiteDbHelper_new(app());
        db.setRead(2);
        db.setLike(1);
        // Only the touched flags change: row 1 gets Like = 1, row 2 gets Read = 1, and the other
        // flags stay 0.
        assertEquals(Arrays.asList(Arrays.asList("1", "0", "1"), Arrays.asList("2", "1", "0")),
                query("select _id, Read, Like from Messages order by _id"));
    }

    @Test
    public void openDataBaseCopiesTheAssetWhenTheFileIsMissing() {
        File file = app().getDatabasePath("Katha");
        // The delete must succeed, which proves that the setup method's copy exists before
        // openDataBase runs.
        assertTrue(file.delete());
        SQLiteDatabase db = new SqlLiteDbHelper_new(app()).openDataBase();
        try (Cursor cursor = db.rawQuery("select count(*) from ramayan", null)) {
            cursor.moveToFirst();
            // A count of 3 shows that openDataBase restored the full table after the file was
            // removed.
            assertEquals(3, cursor.getInt(0));
        } finally {
            db.close();
        }
    }
}
