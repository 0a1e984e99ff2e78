package com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.kathasangrah;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

/** Auto-scroll for the reading screen: moves a ScrollView down a little at a time to its end. */
public class Utility {

    private static final int STEP_PX = 2;
    private static final long STEP_MS = 30;

    /**
     * All state is static, so only one ScrollView auto-scrolls at a time; starting another stops
     * the first.
     */
    private static int scrollMax;
    private static ScrollView scrolling;
    private static Runnable scroller;

    /** Records how far content can scroll inside its parent ScrollView. */
    public static void getScrollMaxAmount(View content) {
        // Call this after layout, because before it both heights are 0. Example: 3000 px content
        // in a 1000 px parent gives 2000.
        scrollMax = content.getHeight() - ((View) content.getParent()).getHeight();
    }

    public static void startAutoScrolling(Context context, final ScrollView scrollView) {
        stopAutoScrolling();
        scrolling = scrollView;
        scroller = new Runnable() {
            @Override
            public void run() {
                // At 2 px every 30 ms this moves about 67 px a second and stops posting once
                // scrollY reaches scrollMax.
                if (scrollView.getScrollY() < scrollMax) {
                    scrollView.scrollBy(0, STEP_PX);
                    scrollView.postDelayed(this, STEP_MS);
                }
            }
        };
        scrollView.postDelayed(scroller, STEP_MS);
    }

    public static void stopAutoScrolling() {
        if (scroller != null) {
            scrolling.removeCallbacks(scroller);
            scroller = null;
        }
    }
}
