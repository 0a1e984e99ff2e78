package com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu;

import android.content.res.Resources;

public class Utils {

    // Period of the ad timers in CategoryActivityNew and SatyakPrayogDetailsActivity, in ms.
    public static long adTime = 60000;

    // Set by those timers when the next interstitial may be shown, cleared when one is offered.
    public static boolean isSecond = false;
    public static boolean isSP = false;

    // Set by the category grid before it opens a screen.
    public static int go;
    public static int actvityNo;

    /**
     * Resources.getSystem() needs no Context; these report the device display size in pixels.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
