/*
 * Opens the shared story list on the gita table; the constructor presets tablename and the grid
 * title, so no extras are read.
 */
package com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.hindigita;

import com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.CategoryActivityNew;
import com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.RavindraListview;

/** The "gita" stories, as grid tile 4. */
public class AdhyayList extends RavindraListview {

    public AdhyayList() {
        tablename = "gita";
        title = CategoryActivityNew.sub_title[4];
    }
}
