/*
 * Opens the shared story list on the god_katha table; the constructor presets tablename and the
 * grid title, so no extras are read.
 */
package com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.kathasangrah;

import com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.CategoryActivityNew;
import com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.RavindraListview;

/** The "god_katha" stories, as grid tile 7. */
public class AllGodListActivity extends RavindraListview {

    public AllGodListActivity() {
        tablename = "god_katha";
        title = CategoryActivityNew.sub_title[7];
    }
}
