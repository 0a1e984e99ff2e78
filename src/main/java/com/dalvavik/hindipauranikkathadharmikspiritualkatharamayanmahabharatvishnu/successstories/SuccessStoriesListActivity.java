/*
 * Opens the shared story list on the success_stories table; the constructor presets tablename and
 * the grid title, so no extras are read.
 */
package com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.successstories;

import com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.CategoryActivityNew;
import com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.RavindraListview;

/** The "success_stories" stories, as grid tile 41. */
public class SuccessStoriesListActivity extends RavindraListview {

    public SuccessStoriesListActivity() {
        tablename = "success_stories";
        title = CategoryActivityNew.sub_title[41];
    }
}
