/*
 * Blocking GET helper: it opens a connection, reads the whole body into one string and
 * disconnects, and it turns any exception into a logged null.
 */
package com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu;

import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class HttpHandler {

    private static final String TAG = HttpHandler.class.getSimpleName();

    /**
     * Makes a GET request and returns the body as UTF-8 text, or null when the request fails.
     */
    public String makeServiceCall(String reqUrl) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(reqUrl).openConnection();
            conn.setRequestMethod("GET");
            try (InputStream in = conn.getInputStream()) {
                // The \A delimiter makes next() return the whole stream as one token; an empty
                // body makes next() throw, so that case also returns null.
                return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
            return null;
        }
    }
}
