/*
 * Shows a splash screen with an animated dotted progress bar, copies the bundled "Katha" database
 * out of the app assets, and fetches ad and review settings as JSON in the background. Unless
 * Confingurationfile.isload_data is set, Get_ad_data requests Confingurationfile.Adjson_url on a
 * worker thread and parses it into the activity's string fields. Its onPostExecute then writes
 * those fields into the "MyPref" shared preferences on the main thread. A separate 4000 ms timer
 * opens AllKathaListActivity and finishes the splash whether or not the fetch has completed.
 */
package com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.trncic.library.DottedProgressBar;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Splash_activity extends Activity {

    Handler splashHandler;
    DottedProgressBar progressBar;

    /**
     * Both refer to the private "MyPref" file; the editor is created once in onCreate, before the
     * task starts, because onPostExecute writes through it.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    private String TAG = Splash_activity.class.getSimpleName();
    /**
     * True only when an active network exists and is connected or connecting; with no active
     * network the first check short-circuits and returns false.
     */
    public  boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return  cm.getActiveNetworkInfo() != null && // connected to the internet ?
                cm.getActiveNetworkInfo().isConnectedOrConnecting();
    }
    /**
     * Written on the background thread in doInBackground and read on the main thread in
     * onPostExecute; each stays null until a parse assigns it.
     */
    String reviewCheck, reviewTimeDuration, admobInt01, admobInt02, admobInt03, admobInt04, admobInt05, admobInt06, admobBan01, admobBan02;
    String admobBan03, admobBan04, admobBan05, admobBan06, adOpenClose,admobNative,fbNative,fbNativeBan;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The helper must be built first because its constructor sets the static context that
        // CopyDataBaseFromAsset uses.
        dbHelper = new SqlLiteDbHelper_new(this);

        try {
            dbHelper.CopyDataBaseFromAsset();
        } catch (IOException e) {
            e.printStackTrace();
        }

        prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        if (!Confingurationfile.isload_data) {
            new Get_ad_data().execute();
        }

        progressBar = findViewById(R.id.progress);
        progressBar.startProgress();
        splashHandler = new Handler();
        // The timer does not wait for Get_ad_data, so on a slow network the activity may already
        // be finished when the settings are stored.
        splashHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent mainIntent = new Intent(Splash_activity.this,AllKathaListActivity.class);
                startActivity(mainIntent);
                // The animation is stopped before finish so the bar is not left running once the
                // next screen has been started.
                progressBar.stopProgress();
                finish();
            }
        }, 4000);


    }
    SqlLiteDbHelper_new dbHelper;
    private ProgressDialog pDialog;

    /**
     * Async task class to get json by making HTTP call
     */
    private class Get_ad_data extends AsyncTask<Void, Void, Void> {

        // Set only when every entry was read, so a failed request or parse stores nothing.
        boolean adDataRead;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Splash_activity.this,R.style.MyAlertDialogStyle);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);

        }

        @Override
        protected Void doInBackground(Void... params) {
            HttpHandler sh = new HttpHandler();

            // Making a request to url and getting response
            String url = Confingurationfile.Adjson_url;
            // A null response is treated as a failed request; the else branch only logs, and
            // adDataRead stays false.
            String jsonStr = sh.makeServiceCall(url);

            if (jsonStr != null) {
                try {
                    // Malformed text or any missing key throws JSONException, which skips the rest
                    // of the try block, so adDataRead is never set.
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    // Getting JSON Array node
                    JSONArray adData = jsonObj.getJSONArray("Ad_data");

                    // looping through All data
                    for (int m = 0; m < adData.length(); m++) {
                        // Each entry overwrites the same fields, so the last entry wins: with two
                        // entries, only the second one's values are stored. An empty array leaves
                        // every field null but still marks the read as done.
                        JSONObject adJson = adData.getJSONObject(m);

                        // The value is not kept, but getString throws when "App_ID" is missing, so
                        // an entry without it aborts the parse.
                        adJson.getString("App_ID");
                        reviewCheck = adJson.getString("Review_Check");
                        reviewTimeDuration = adJson.getString("Review_time_duration");
                        admobInt01 = adJson.getString("Admob_Int_01");
                        admobInt02 = adJson.getString("Admob_Int_02");
                        admobInt03 = adJson.getString("Admob_Int_03");
                        admobInt04 = adJson.getString("Admob_Int_04");
                        admobInt05 = adJson.getString("Admob_Int_05");
                        admobInt06 = adJson.getString("Admob_Int_06");
                        admobBan01 = adJson.getString("Admob_Ban_01");
                        admobBan02 = adJson.getString("Admob_Ban_02");
                        admobBan03 = adJson.getString("Admob_Ban_03");
                        admobBan04 = adJson.getString("Admob_Ban_04");
                        admobBan05 = adJson.getString("Admob_Ban_05");
                        admobBan06 = adJson.getString("Admob_Ban_06");
                        adOpenClose = adJson.getString("Ad_OpenClose");
                        admobNative= adJson.getString("Admob_native");
                        fbNative= adJson.getString("Fb_native");
                        fbNativeBan= adJson.getString("Fb_native_ban");

                    } // End of for loop
                    adDataRead = true;

                } catch (final JSONException e) {
                    Log.e(TAG, "Json parsing error: " + e.getMessage());

                }

            } else {
                Log.e(TAG, "Couldn't get json from server.");



            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Runs on the main thread after doInBackground. If the request or parsing failed,
            // nothing is written and the stored values stay.
            if (!adDataRead) {
                return;
            }
            // Most keys match the JSON names, but the code that reads them must use
            // "Admob_OpenClose" and "update_time_duration" for the Ad_OpenClose and
            // Review_time_duration values.
            prefsEditor.putString("Admob_Int_01", admobInt01);
            prefsEditor.putString("Admob_Int_02", admobInt02);
            prefsEditor.putString("Admob_Int_03", admobInt03);
            prefsEditor.putString("Admob_Int_04", admobInt04);
            prefsEditor.putString("Admob_Int_05", admobInt05);
            prefsEditor.putString("Admob_Int_06", admobInt06);
            prefsEditor.putString("Admob_Ban_01", admobBan01);
            prefsEditor.putString("Admob_Ban_02", admobBan02);
            prefsEditor.putString("Admob_Ban_03", admobBan03);
            prefsEditor.putString("Admob_Ban_04", admobBan04);
            prefsEditor.putString("Admob_Ban_05", admobBan05);
            prefsEditor.putString("Admob_Ban_06", admobBan06);
            prefsEditor.putString("Admob_OpenClose", adOpenClose);
            prefsEditor.putString("Review_Check", reviewCheck);
            prefsEditor.putString("update_time_duration", reviewTimeDuration);
            prefsEditor.putString("Admob_native", admobNative);
            prefsEditor.putString("Fb_native", fbNative);
            prefsEditor.putString("Fb_native_ban", fbNativeBan);
            // commit writes to disk synchronously on the main thread before returning.
            prefsEditor.commit();
        }

    }
}
