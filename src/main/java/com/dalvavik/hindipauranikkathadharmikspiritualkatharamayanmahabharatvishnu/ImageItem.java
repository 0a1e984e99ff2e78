/*
 * Holds a tile bitmap and its title, set once in the constructor and read back by GridViewAdapter
 * for each cell.
 */
package com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu;

import android.graphics.Bitmap;

/** One tile of the category grid. */
public class ImageItem {

    private Bitmap image;
    private String title;

    public ImageItem(Bitmap image, String title) {
        this.image = image;
        this.title = title;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
