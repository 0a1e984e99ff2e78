/*
 * Opens the shared story list on the aarti table; the constructor presets tablename and the grid
 * title, so no intent extras are needed.
 */
package com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.aartisangrah;

import com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.CategoryActivityNew;
import com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.RavindraListview;

/** The "aarti" stories, as grid tile 6. */
public class AllGodAartiListActivity extends RavindraListview {

    public AllGodAartiListActivity() {
        tablename = "aarti";
        title = CategoryActivityNew.sub_title[6];
    }
}
