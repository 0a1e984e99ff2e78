/*
 * Poem list on the shared story screen: rows come from getAllRows_poem, and a tap fetches the text
 * by the row's stored id.
 */
package com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.hindikavita;

import com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.CategoryActivityNew;
import com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.RavindraListview;
import com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.RowsData;

import java.util.ArrayList;

/** Lists the poem titles; a tap shows the poem. */
public class AllKavitaListActivity extends RavindraListview {

    public AllKavitaListActivity() {
        tablename = "kavita";
        title = CategoryActivityNew.sub_title[39];
    }

    @Override
    protected ArrayList<RowsData> loadRows() {
        return dbHelper.getAllRows_poem(tablename);
    }

    @Override
    protected void openStory(int position) {
        RowsData poem = rows.get(position);
        // The text is fetched with poem.getID() rather than position + 1 as in the base class, so
        // it matches the row even when ids do not follow the list order.
        showStory(poem.getTitle(), dbHelper.GetStory(poem.getID(), tablename));
    }
}
