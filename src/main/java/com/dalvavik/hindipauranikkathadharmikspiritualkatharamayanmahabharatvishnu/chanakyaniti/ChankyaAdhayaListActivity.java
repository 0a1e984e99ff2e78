/*
 * Chanakya niti list on the shared story screen with two overrides: rows come from getAllRows
 * instead of getAllgyan, and a tap looks its text up by the row's title rather than by position.
 */
package com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.chanakyaniti;

import com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.CategoryActivityNew;
import com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.RavindraListview;
import com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.RowsData;

import java.util.ArrayList;

/** Lists the chapters (niti_id) of Chanakya niti; a tap shows that chapter's niti. */
public class ChankyaAdhayaListActivity extends RavindraListview {

    public ChankyaAdhayaListActivity() {
        tablename = "chanakyaniti";
        title = CategoryActivityNew.sub_title[38];
    }

    @Override
    protected ArrayList<RowsData> loadRows() {
        return dbHelper.getAllRows(tablename);
    }

    @Override
    protected void openStory(int position) {
        // The row is taken from rows, which the base onCreate filled in display order; its title
        // is both the heading and the GetChanakyaNiti key.
        String nitiId = rows.get(position).getTitle();
        showStory(nitiId, dbHelper.GetChanakyaNiti(nitiId));
    }
}
