/*
 * Opens the shared story list on the ramayan_chaupai table; the constructor presets tablename and
 * the grid title, so no extras are read.
 */
package com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.ramayanachopay;

import com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.CategoryActivityNew;
import com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.RavindraListview;

/** The "ramayan_chaupai" stories, as grid tile 3. */
public class RCListActivity extends RavindraListview {

    public RCListActivity() {
        tablename = "ramayan_chaupai";
        title = CategoryActivityNew.sub_title[3];
    }
}
