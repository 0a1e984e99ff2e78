package com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu;

/** The "ramayan" stories, as grid tile 2. */
public class RamayanActivity extends RavindraListview {

    public RamayanActivity() {
        // Set in the constructor, so the base onCreate skips the intent extras.
        tablename = "ramayan";
        title = CategoryActivityNew.sub_title[2];
    }
}
