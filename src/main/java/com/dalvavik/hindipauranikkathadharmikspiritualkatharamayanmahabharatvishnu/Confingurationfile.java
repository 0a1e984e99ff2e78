package com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu;

/**
 * Settings read by Splash_activity. Adjson_url points at the ad-config server; here that is the
 * stubs/ server on this machine (python3 -m http.server 8080 --directory stubs).
 */
public class Confingurationfile {

    // True means the ad config is not fetched and the values already in "MyPref" are kept.
    public static boolean isload_data = false;

    /**
     * The tests overwrite this before each Splash_activity start, so it has to stay a non-final
     * static.
     */
    public static String Adjson_url = "http://localhost:8080/ad_config.json";
}
