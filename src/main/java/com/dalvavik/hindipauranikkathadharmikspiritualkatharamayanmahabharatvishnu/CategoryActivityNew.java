/*
 * Shows a grid of category tiles, each pairing an image from the grid_image array with the Hindi
 * title at the same index of sub_title, and opens a screen for whichever tile is tapped. Most
 * positions open MainActivity with a text file name from file_name, while positions 2, 3, 4, 6, 7
 * and 35 to 41 open dedicated list screens. For users who are online and lack the isSubscribed
 * preference, onCreate sets up a banner and an interstitial ad whose unit ids and on/off flags
 * come from comma-separated SharedPreferences strings. A repeating CountDownTimer sets
 * Utils.isSecond each period; the click listener then shows the loaded interstitial instead of
 * navigating. In that case the ad's dismiss callback does the navigation, reading the tapped
 * position from the static gridPos.
 */
package com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.aartisangrah.AllGodAartiListActivity;
import com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.chanakyaniti.ChankyaAdhayaListActivity;
import com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.hindigita.AdhyayList;
import com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.hindikavita.AllKavitaListActivity;
import com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.kathasangrah.AllGodListActivity;
import com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.ramayanachopay.RCListActivity;
import com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.satyakeprayog.AllPartActivity;
import com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.successstories.SuccessStoriesListActivity;

import java.util.ArrayList;
import java.util.Arrays;

@SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
public class CategoryActivityNew extends Activity {
    // Kept between calls of PlayQuiz; both popup buttons set it back to null, so the next call
    // builds a new window.
    PopupWindow quizPopup;
    LinearLayout mainLayout;
    private GridView gridView;
    // Static, so it keeps the last tapped position across instances of this activity. onCreate
    // scrolls back to it, and the interstitial's dismiss callback reads it to know which tile to
    // open after the ad.
    public static int gridPos = 0;
    private GridViewAdapter gridAdapter;
    Typeface titleFont;
    TextView titleView;
    SharedPreferences.Editor prefsEditor;
    ImageView backButton;
    Boolean firstRun;
    // Shared by the click listener and the interstitial dismiss callback; each routing branch
    // overwrites it before startActivity uses it.
    Intent nextIntent;
    // Static and restarted from its own onFinish, so it keeps firing at intervals of Utils.adTime
    // until onDestroy cancels it.
    static public CountDownTimer timer = null;
    // Created by AdmobBanAd only when ads are set up and stays null otherwise, which onResume,
    // onPause and onDestroy check for.
    AdView bannerAd;
    // Filled by InteAd from the Admob_Int_01 preference split on commas. Index 0 is the ad unit
    // id, index 1 is a flag where "0" enables the interstitial, and index 2 is a number parsed as
    // a long.
    String[] interConfig = {};
    // Filled by AdmobBanAd. Index 0 is the banner unit id and index 1 is a flag where "1" hides
    // the whole banner area.
    String[] bannerConfig = {};
    String[] spareConfigK = {};
    String[] spareConfigL = {};
    String[] spareConfigM = {};
    RelativeLayout adContainer;
    // Holds a ready ad between load and show. It is set to null after a dismissal, a failed show
    // or a failed load, so null means no ad can be shown right now.
    InterstitialAd interstitialAd;
    TextView adSpaceText;
    // Set true by the first successful interstitial load and never cleared in this class, even
    // when a later load fails. Until it is set, taps navigate directly without consulting the
    // timer flag.
    boolean interstitialLoaded = false;
    RelativeLayout adaptiveLayout;
    SharedPreferences prefs;
    // Indexed by grid position, parallel to sub_title, but read only for positions that fall
    // through to MainActivity: 0, 1, 5 and 8 to 34. The empty entries at 3, 4, 6 and 7 and the
    // blank ones at 35 to 38 sit at positions routed to dedicated screens. The array ends at index
    // 38 because positions 39 to 41 are routed that way too.
    public static String[] file_name = new String[]{
            "god.txt",
            "goddess.txt",
            "rama_1.txt",
            "",
            "",
            "mahabharat.txt",
            "",
            "",
            "vishnu_puran.txt",
            "shivpuran.txt",
            "karishna.txt",
            "ved_parichya.txt",
            "agni_puran.txt",
            "bhrma_puran.txt",
            "garun_puran.txt",
            "saamved.txt",
            "buddha.txt",
            "mullashort.txt",
            "shekchalli.txt",
            "tenaliraman.txt",
            "Akabar.txt",
            "Singhasan.txt",
            "betaal.txt",
            "comedy.txt",
            "dranth.txt",
            "panchatantra.txt",
            "moral.txt",
            "osho.txt",
            "Alif_laila.txt",
            "moraltales.txt",
            "kahavatkahani.txt",
            "dadinani.txt",
            "lokkathaye.txt",
            "shikshaprad.txt",
            "prernadayak.txt",
            " ",
            " ",
            " ",
            " ",
    };
    // Tile titles, one for each grid position from 0 to 41. getData pairs entry i with image i of
    // grid_image, and several routes pass the entry on as the title or sub_title extra.
    public static String[] sub_title = new String[]{
            "पौराणिक कथाएं",
            "आध्यात्मिक कथाएँ",
            "रामायण कथा",
            "रामायण चौपाइयां",
            "भगवद गीता",
            "महाभारत कथा",
            "भगवान की आरती बुक",
            "भगवान की कथाएं",
            "विष्णु पुराण",
            "शिव पुराण",
            "बाल कृष्ण लीला",
            "वेद परिचय",
            "अग्नि पुराण",
            "ब्रह्म पुराण",
            "\u0917\u0930\u0941\u0921\u093c \u092a\u0941\u0930\u093e\u0923",
            "सामवेद",
            "महात्मा बुद्ध",
            "मुल्ला नसरुद्दीन किस्से",
            "शेख चिल्ली",
            "तेनालीराम",
            "अकबर-बीरबल",
            "सिंहासन बत्तीसी",
            "बेताल पच्चीसी",
            "हास्य कहानियाँ",
            "द्रन्त कथाए",
            "पंचतन्त्र कहानियां",
            "प्रेरणादायक कहानियां",
            "ओशो कहानियां",
            "\u0905\u0932\u093f\u092b \u0932\u0948\u0932\u093e \u0915\u0939\u093e\u0928\u093f\u092f\u093e\u0901",
            "नैतिक शिक्षा",
            "कहावतों की कहानियाँ ",
            "दादी-नानी कहानियाँ",
            "लोक कथाएँ",
            "शिक्षाप्रद कहानियाँ",
            "जीवन की सीख",
            "व्रत कथाएं",
            "मुंशी प्रेमचंद",
            "रबिन्द्रनाथ टैगोर",
            "चाणक्य निति",
            "\u0939\u093f\u0902\u0926\u0940 \u0915\u0935\u093f\u0924\u093e\u092f\u0947\u0901",
            "सत्य के प्रयोग",
            "सफलता की कहानियां"
    };

    // Decodes in two passes. The first pass, with inJustDecodeBounds set, only fills outWidth and
    // outHeight without allocating pixels. Those sizes pick a power-of-two inSampleSize, and the
    // second pass decodes the image scaled down by that factor, so large tile images do not take
    // full-resolution memory.
    @SuppressWarnings("deprecation")
    public static Bitmap decodeSampledBitmapFromResource(
            Resources res,
            int resId,
            int reqWidth,
            int reqHeight
    ) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // Must be cleared again, or the second decode would also return no bitmap and only measure
        // the image.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    // Doubles the factor while both half-dimensions divided by it stay above the request, so the
    // decoded image stays roughly at least the requested size. For a 2000 by 1500 image and a 500
    // by 500 request, the halves are 1000 and 750. The loop doubles to 2, then stops because 1000
    // / 2 = 500 is not above 500, giving 2. An image within the request in both dimensions keeps
    // 1.
    public static int calculateInSampleSize(
            BitmapFactory.Options options,
            int reqWidth,
            int reqHeight
    ) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight) / inSampleSize > reqHeight && (halfWidth) / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }


    // Converts the width available to the banner from pixels to density-independent pixels and
    // asks the Mobile Ads SDK for an anchored adaptive size at that width for the current
    // orientation. For example, 1080 pixels at density 2.625 gives 411 dp once the int cast drops
    // the fraction.
    private AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // A container that has not been laid out reports width 0, as it does when loadBanner runs
        // from onCreate, so the full screen width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // Builds one ImageItem for each entry of the grid_image typed array. Each bitmap is sampled
    // against a square half the screen width wide and titled with sub_title at the same index. Any
    // exception, including an index beyond sub_title's 42 entries, is caught and printed, and the
    // items added up to that point are still returned.
    private ArrayList<ImageItem> getData() {
        final ArrayList<ImageItem> imageItems = new ArrayList<>();
        try {
            TypedArray imgIds = getResources().obtainTypedArray(R.array.grid_image);
            for (int i = 0; i < imgIds.length(); i++) {
                int id = imgIds.getResourceId(i, -1);
                Bitmap bitmap = decodeSampledBitmapFromResource(this.getResources(), id, Utils.getScreenWidth() / 2, Utils.getScreenWidth() / 2);
                imageItems.add(new ImageItem(bitmap, sub_title[i]));
            }
            // Hands the typed array back to the system; this step is skipped if an exception was
            // thrown earlier in the loop.
            imgIds.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageItems;
    }

    // Needs bannerAd and adContainer to be set already, as AdmobBanAd does before calling it. The
    // size is fixed on the view before the request, because an AdView must have its size before it
    // loads.
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        bannerAd.setAdSize(adSize);

        // Start loading the ad in the background.
        bannerAd.loadAd(adRequest);
    }

    // Reads the Admob_Ban_02 preference as unit id and flag, and always puts a new AdView into the
    // adView container. Flag "1" hides the placeholder text, the container and the adaptive layout
    // and makes no request. Any other flag loads the banner and attaches a listener that swaps the
    // placeholder for the ad on success and collapses the area on failure. The stored string needs
    // at least two comma-separated parts, since index 1 is read unchecked.
    public void AdmobBanAd() {

        bannerConfig = (prefs.getString("Admob_Ban_02", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX,0").split(","));
        bannerAd = new AdView(getApplicationContext());
        bannerAd.setAdUnitId(bannerConfig[0]);

        adaptiveLayout = findViewById(R.id.adaptiveMain);
        adSpaceText = findViewById(R.id.adSpace);
        adContainer = findViewById(R.id.adView);
        // Clears any view left from an earlier call, so the container holds only this AdView.
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);
        if (bannerConfig[1].equals("1")) {
            adSpaceText.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
            adaptiveLayout.setVisibility(View.GONE);
        } else {

            // Loading starts before the listener is set; the results arrive asynchronously, after
            // this method has attached the listener.
            this.loadBanner();

            bannerAd.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    // Code to be executed when the user clicks on an ad.
                    super.onAdClicked();
                }

                @Override
                public void onAdClosed() {
                    // Code to be executed when the user is about to return
                    // to the app after tapping on an ad.
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    // Code to be executed when an ad request fails.
                    super.onAdFailedToLoad(adError);
                    // A failed load collapses the placeholder, the container and the adaptive
                    // layout, so no empty band stays on screen.
                    adSpaceText.setVisibility(View.GONE);
                    adContainer.setVisibility(View.GONE);
                    adaptiveLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAdImpression() {
                    // Code to be executed when an impression is recorded
                    // for an ad.
                    super.onAdImpression();

                }

                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    super.onAdLoaded();
                    // Replaces the placeholder text with the loaded banner.
                    adSpaceText.setVisibility(View.GONE);
                    adContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdOpened() {
                    // Code to be executed when an ad opens an overlay that
                    // covers the screen.
                    super.onAdOpened();
                }
            });
        }
    }

    // Reads Admob_Int_01 as unit id, flag and number. When the flag is "0", it requests an
    // interstitial; the load callback stores the ad, marks interstitialLoaded and installs a
    // full-screen callback. That callback reloads the next ad and then opens the tile recorded in
    // gridPos once the ad is dismissed or fails to show. Whatever the flag, the method then starts
    // the repeating timer that sets Utils.isSecond, which the click listener uses to space out
    // ads.
    public void InteAd() {


        interConfig = (prefs.getString("Admob_Int_01", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX,0,60000").split(","));
        if(interConfig[1].equals("0")){
            // Needs a third comma-separated part holding a number; with fewer parts or a
            // non-numeric value, this throws before any ad request is made.
            long adTime2 = Long.parseLong(interConfig[2]);
            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(
                    this,
                    interConfig[0],
                    adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd loadedAd) {

                            interstitialLoaded = true;
                            interstitialAd = loadedAd;
                            // Keeps this callback so each reload reuses it, and every newly loaded
                            // ad gets the same dismiss handling installed again.
                            final InterstitialAdLoadCallback loadCallback = this;


                            interstitialAd.setFullScreenContentCallback(
                                    new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            // Called when fullscreen content is dismissed. The
                                            // next ad is loaded for the next allowance.
                                            interstitialAd = null;
                                            // Starts loading the next ad before navigating, so a
                                            // later eligible tap can find one ready. Until it
                                            // arrives, interstitialAd stays null and the click
                                            // listener navigates directly.
                                            InterstitialAd.load(CategoryActivityNew.this, interConfig[0], adRequest, loadCallback);
                                            // The click that showed the ad returned without
                                            // navigating, so the destination is chosen here from
                                            // the static gridPos, using the same position table as
                                            // the click listener.
                                            if (gridPos == 2) {
                                                Utils.go = 0;
                                                Utils.actvityNo = 1;
                                                nextIntent = new Intent(CategoryActivityNew.this, RamayanActivity.class);
                                            } else if (gridPos == 3) {

                                                nextIntent = new Intent(CategoryActivityNew.this, RCListActivity.class);
                                            } else if (gridPos == 4) {
                                                nextIntent = new Intent(CategoryActivityNew.this, AdhyayList.class);
                                            } else if (gridPos == 6) {
                                                nextIntent = new Intent(CategoryActivityNew.this, AllGodAartiListActivity.class);
                                            } else if (gridPos == 7) {
                                                nextIntent = new Intent(CategoryActivityNew.this, AllGodListActivity.class);
                                            } else if (gridPos == 35) {

                                                nextIntent = new Intent(CategoryActivityNew.this, RavindraListview.class);
                                                nextIntent.putExtra("tablename", "vrat_tbl");
                                                nextIntent.putExtra("title", sub_title[gridPos]);
                                            } else if (gridPos == 36) {

                                                nextIntent = new Intent(CategoryActivityNew.this, RavindraListview.class);
                                                nextIntent.putExtra("tablename", "premchand");
                                                nextIntent.putExtra("title", sub_title[gridPos]);
                                            } else if (gridPos == 37) {

                                                nextIntent = new Intent(CategoryActivityNew.this, RavindraListview.class);
                                                nextIntent.putExtra("tablename", "rabindranath");
                                                nextIntent.putExtra("title", sub_title[gridPos]);
                                            } else if (gridPos == 38) {
                                                nextIntent = new Intent(CategoryActivityNew.this, ChankyaAdhayaListActivity.class);
                                            } else if (gridPos == 39) {
                                                nextIntent = new Intent(CategoryActivityNew.this, AllKavitaListActivity.class);
                                            } else if (gridPos == 40) {
                                                nextIntent = new Intent(CategoryActivityNew.this, AllPartActivity.class);
                                            } else if (gridPos == 41) {
                                                nextIntent = new Intent(CategoryActivityNew.this, SuccessStoriesListActivity.class);
                                            } else {
                                                nextIntent = new Intent(CategoryActivityNew.this, MainActivity.class);
                                                Utils.go = 1;
                                                Utils.actvityNo = 0;
                                                nextIntent.putExtra("file_name", file_name[gridPos]);
                                                nextIntent.putExtra("sub_title", sub_title[gridPos]);
                                            }
                                            startActivity(nextIntent);
                                            Log.d("TAG", "The ad was dismissed.");
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            // Called when fullscreen content failed to show. The
                                            // tapped tile opens as after a dismissal.
                                            interstitialAd = null;
                                            Log.d("TAG", "The ad failed to show.");
                                            // Reuses the dismiss path, so a failed show still
                                            // reloads an ad and still opens the tapped tile.
                                            onAdDismissedFullScreenContent();
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // Called when fullscreen content is shown.
                                            Log.d("TAG", "The ad was shown.");
                                        }
                                    });
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                            // Leaves interstitialLoaded as it was; the click listener then finds
                            // interstitialAd null and navigates without an ad.
                            interstitialAd = null;
                        }
                    });
        }
        // Created even when the interstitial flag is off. The one-second ticks do nothing; only
        // onFinish has an effect.
        timer = new CountDownTimer(Utils.adTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Restarting from onFinish makes the timer repeat with period Utils.adTime. Each
                // expiry sets Utils.isSecond, which allows one ad on the next eligible tap.
                timer.start();
                Utils.isSecond = true;

            }
        };
        timer.start();

    }

    @Override
    public void onBackPressed() {
        // super is not called, so this activity is not finished; back opens AllKathaListActivity
        // on top of it. The on-screen back button calls this method as well.
        startActivity(new Intent(CategoryActivityNew.this, AllKathaListActivity.class));

    }

    // Order matters: prefs must be read before AdmobBanAd and InteAd, which take their
    // configuration from it. Everything sits in one try block, so an exception at any step prints
    // a stack trace and skips every step after it, including the grid setup.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        try {
            // The completion listener is empty; the ad loads below do not wait for initialization
            // to finish.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            // Registers device ids for which the SDK serves test ads instead of live ones.
            RequestConfiguration requestConfiguration =
                    new RequestConfiguration.Builder()
                            .setTestDeviceIds(Arrays.asList(new String[]{
                                    "608AC00B6908CB73E2F916BBBEEC46B3",
                                    "9B8CDF7E7928C21711F4F3775D9FB5A9"
                            }))
                            .build();
            MobileAds.setRequestConfiguration(requestConfiguration);

            // MyPref holds the ad configuration strings and the isSubscribed flag read throughout
            // this class.
            prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            prefsEditor = prefs.edit();
            // Ads are set up only when a network is available and isSubscribed is false or absent.
            // Otherwise the placeholder text and the adaptive layout are hidden, and both bannerAd
            // and the timer stay null.
            if (isOnline()) {
                if (!prefs.getBoolean("isSubscribed", false)) {
                    AdmobBanAd();
                    InteAd();
                } else {
                    adaptiveLayout = findViewById(R.id.adaptiveMain);
                    adSpaceText = findViewById(R.id.adSpace);
                    adSpaceText.setVisibility(View.GONE);
                    adaptiveLayout.setVisibility(View.GONE);
                }
            } else {
                adaptiveLayout = findViewById(R.id.adaptiveMain);
                adSpaceText = findViewById(R.id.adSpace);
                adSpaceText.setVisibility(View.GONE);
                adaptiveLayout.setVisibility(View.GONE);
            }
            mainLayout = findViewById(R.id.mainLayout);
            titleView = findViewById(R.id.txtTitle);
            titleFont = Typeface.createFromAsset(getAssets(), "PlayfairDisplay-Regular.otf");
            titleView.setTypeface(titleFont);
            backButton = findViewById(R.id.back);
            gridView = findViewById(R.id.gridView);
            // getData decodes every tile image here, on the main thread, before the adapter is
            // attached.
            gridAdapter = new GridViewAdapter(this, R.layout.grid_item_layout, getData());
            gridView.setAdapter(gridAdapter);
            // gridPos is static, so a recreated activity scrolls back to the last tapped tile; on
            // a fresh process it is 0.
            gridView.smoothScrollToPosition(gridPos);
            SharedPreferences firstRunPrefs = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
            firstRun = firstRunPrefs.getBoolean("isFirstRun", true);
            gridView.setOnItemClickListener(new GridItemClickListener());
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed and the ad timer cancelled, so neither outlives this activity.
        if (timer != null) {
            // The timer is static and restarts itself from onFinish, so only this cancel stops it
            // from running after the activity is gone.
            timer.cancel();
        }
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
            adContainer = null;
        }
        if (interstitialAd != null) {
            interstitialAd = null;
        }
        super.onDestroy();
    }

    //activity launches from here,controls which activity/full file viewer should launch
    class GridItemClickListener implements AdapterView.OnItemClickListener {
        /**
         * Records the position in gridPos first, because the interstitial dismiss callback reads
         * it later. Subscribed users, offline users and users for whom no interstitial has loaded
         * yet go straight to the tile. Otherwise, when the interstitial flag is "0" and
         * Utils.isSecond is set, the flag is consumed and a ready ad is shown, and the method
         * returns without navigating. If no ad is ready, the tile opens at once. In every other
         * case the tile opens through the shared startActivity at the end.
         */
        @Override
        public void onItemClick(AdapterView<?> parent,
                                View v, int position, long id) {
            gridPos = position;

            // Subscription is checked before connectivity, so subscribed users never get the
            // interstitial, online or not.
            if(prefs.getBoolean("isSubscribed", false)){
                // Routing table, repeated in every branch below and in the dismiss callback.
                // Position 2 opens RamayanActivity with Utils.go 0 and Utils.actvityNo 1, and
                // positions 3, 4, 6, 7 and 38 to 41 open their own list activities. Positions 35,
                // 36 and 37 open RavindraListview with a tablename extra and the tile title. All
                // other positions open MainActivity with Utils.go 1, Utils.actvityNo 0 and the
                // entries of file_name and sub_title at that position; tapping 9, for example,
                // sends file_name[9] and sub_title[9].
                if (position == 2) {
                    Utils.go = 0;
                    Utils.actvityNo = 1;
                    nextIntent = new Intent(CategoryActivityNew.this, RamayanActivity.class);
                }else if (position == 3) {
                    nextIntent = new Intent(CategoryActivityNew.this, RCListActivity.class);
                }else if (position == 4) {
                    nextIntent = new Intent(CategoryActivityNew.this, AdhyayList.class);
                } else if (position == 6) {
                    nextIntent = new Intent(CategoryActivityNew.this, AllGodAartiListActivity.class);
                } else if (position == 7) {
                    nextIntent = new Intent(CategoryActivityNew.this, AllGodListActivity.class);
                }else  if (position == 35) {

                    // The three RavindraListview tiles differ only in the tablename extra; each
                    // passes its own sub_title entry as the title.
                    nextIntent = new Intent(CategoryActivityNew.this, RavindraListview.class);
                    nextIntent.putExtra("tablename", "vrat_tbl");
                    nextIntent.putExtra("title", sub_title[position]);
                }else  if (position == 36) {

                    //prem chand
                    nextIntent = new Intent(CategoryActivityNew.this, RavindraListview.class);
                    nextIntent.putExtra("tablename", "premchand");
                    nextIntent.putExtra("title", sub_title[position]);
                }else  if (position == 37) {

                    //rabindranath
                    nextIntent = new Intent(CategoryActivityNew.this, RavindraListview.class);
                    nextIntent.putExtra("tablename", "rabindranath");
                    nextIntent.putExtra("title", sub_title[position]);
                }else if (position == 38) {
                    nextIntent = new Intent(CategoryActivityNew.this,ChankyaAdhayaListActivity.class );
                } else if (position == 39) {
                    nextIntent = new Intent(CategoryActivityNew.this,AllKavitaListActivity.class );
                } else if (position == 40) {
                    nextIntent = new Intent(CategoryActivityNew.this,AllPartActivity.class );
                }else if (position == 41) {
                    nextIntent = new Intent(CategoryActivityNew.this,SuccessStoriesListActivity.class );
                } else {
                    // Utils.go and Utils.actvityNo are set here for MainActivity and above for
                    // RamayanActivity; the other destinations leave them as they were.
                    nextIntent = new Intent(CategoryActivityNew.this, MainActivity.class);
                    Utils.go = 1;
                    Utils.actvityNo = 0;
                    nextIntent.putExtra("file_name", file_name[position]);
                    nextIntent.putExtra("sub_title", sub_title[position]);
                }

            }else if(isOnline()) {

                // interstitialLoaded becomes true only after a load succeeds, so before the first
                // ad arrives, taps are never held up by an ad.
                if (!interstitialLoaded) {
                    if (position == 2) {
                        Utils.go = 0;
                        Utils.actvityNo = 1;
                        nextIntent = new Intent(CategoryActivityNew.this, RamayanActivity.class);
                    } else if (position == 3) {
                        nextIntent = new Intent(CategoryActivityNew.this, RCListActivity.class);
                    } else if (position == 4) {
                        nextIntent = new Intent(CategoryActivityNew.this, AdhyayList.class);
                    } else if (position == 6) {
                        nextIntent = new Intent(CategoryActivityNew.this, AllGodAartiListActivity.class);
                    } else if (position == 7) {
                        nextIntent = new Intent(CategoryActivityNew.this, AllGodListActivity.class);
                    } else if (position == 35) {

                        nextIntent = new Intent(CategoryActivityNew.this, RavindraListview.class);
                        nextIntent.putExtra("tablename", "vrat_tbl");
                        nextIntent.putExtra("title", sub_title[position]);
                    } else if (position == 36) {

                        //prem chand
                        nextIntent = new Intent(CategoryActivityNew.this, RavindraListview.class);
                        nextIntent.putExtra("tablename", "premchand");
                        nextIntent.putExtra("title", sub_title[position]);
                    } else if (position == 37) {

                        //rabindranath
                        nextIntent = new Intent(CategoryActivityNew.this, RavindraListview.class);
                        nextIntent.putExtra("tablename", "rabindranath");
                        nextIntent.putExtra("title", sub_title[position]);
                    } else if (position == 38) {
                        nextIntent = new Intent(CategoryActivityNew.this, ChankyaAdhayaListActivity.class);
                    } else if (position == 39) {
                        nextIntent = new Intent(CategoryActivityNew.this, AllKavitaListActivity.class);
                    } else if (position == 40) {
                        nextIntent = new Intent(CategoryActivityNew.this, AllPartActivity.class);
                    } else if (position == 41) {
                        nextIntent = new Intent(CategoryActivityNew.this, SuccessStoriesListActivity.class);
                    } else {
                        nextIntent = new Intent(CategoryActivityNew.this, MainActivity.class);
                        Utils.go = 1;
                        Utils.actvityNo = 0;
                        nextIntent.putExtra("file_name", file_name[position]);
                        nextIntent.putExtra("sub_title", sub_title[position]);

                    }

                } else {
                    // Rechecks the interstitial flag read by InteAd; any value other than "0"
                    // routes directly in the else below.
                    if(interConfig[1].equals("0")){
                        if (Utils.isSecond) {
                            // Consumed before showing, so later taps in the same timer period
                            // navigate without an ad until onFinish sets the flag again.
                            Utils.isSecond = false;

                            if (interstitialAd != null) {
                                // Navigation is left to onAdDismissedFullScreenContent, which also
                                // runs after a failed show; returning here skips the startActivity
                                // at the end.
                                interstitialAd.show(CategoryActivityNew.this);
                                return;
                            } else {
                                if (position == 2) {
                                    Utils.go = 0;
                                    Utils.actvityNo = 1;
                                    nextIntent = new Intent(CategoryActivityNew.this, RamayanActivity.class);
                                } else if (position == 3) {
                                    nextIntent = new Intent(CategoryActivityNew.this, RCListActivity.class);
                                } else if (position == 4) {
                                    nextIntent = new Intent(CategoryActivityNew.this, AdhyayList.class);
                                } else if (position == 6) {
                                    nextIntent = new Intent(CategoryActivityNew.this, AllGodAartiListActivity.class);
                                } else if (position == 7) {
                                    nextIntent = new Intent(CategoryActivityNew.this, AllGodListActivity.class);
                                } else if (position == 35) {

                                    nextIntent = new Intent(CategoryActivityNew.this, RavindraListview.class);
                                    nextIntent.putExtra("tablename", "vrat_tbl");
                                    nextIntent.putExtra("title", sub_title[position]);
                                } else if (position == 36) {

                                    //prem chand
                                    nextIntent = new Intent(CategoryActivityNew.this, RavindraListview.class);
                                    nextIntent.putExtra("tablename", "premchand");
                                    nextIntent.putExtra("title", sub_title[position]);

                                } else if (position == 37) {

                                    //rabindranath
                                    nextIntent = new Intent(CategoryActivityNew.this, RavindraListview.class);
                                    nextIntent.putExtra("tablename", "rabindranath");
                                    nextIntent.putExtra("title", sub_title[position]);

                                } else if (position == 38) {
                                    nextIntent = new Intent(CategoryActivityNew.this, ChankyaAdhayaListActivity.class);
                                } else if (position == 39) {
                                    nextIntent = new Intent(CategoryActivityNew.this, AllKavitaListActivity.class);
                                } else if (position == 40) {
                                    nextIntent = new Intent(CategoryActivityNew.this, AllPartActivity.class);
                                } else if (position == 41) {
                                    nextIntent = new Intent(CategoryActivityNew.this, SuccessStoriesListActivity.class);
                                } else {
                                    nextIntent = new Intent(CategoryActivityNew.this, MainActivity.class);
                                    Utils.go = 1;
                                    Utils.actvityNo = 0;
                                    nextIntent.putExtra("file_name", file_name[position]);
                                    nextIntent.putExtra("sub_title", sub_title[position]);
                                }
                                // No ad is ready, for example after a failed load or while the
                                // next one is still loading, so the tile opens immediately and the
                                // timer flag is used up anyway.
                                startActivity(nextIntent);
                                return;
                            }
                        } else if (position == 2) {
                            Utils.go = 0;
                            Utils.actvityNo = 1;
                            nextIntent = new Intent(CategoryActivityNew.this, RamayanActivity.class);
                        } else if (position == 3) {
                            nextIntent = new Intent(CategoryActivityNew.this, RCListActivity.class);
                        } else if (position == 4) {

                            nextIntent = new Intent(CategoryActivityNew.this, AdhyayList.class);
                        } else if (position == 6) {
                            nextIntent = new Intent(CategoryActivityNew.this, AllGodAartiListActivity.class);
                        } else if (position == 7) {
                            nextIntent = new Intent(CategoryActivityNew.this, AllGodListActivity.class);

                        } else if (position == 35) {

                            nextIntent = new Intent(CategoryActivityNew.this, RavindraListview.class);
                            nextIntent.putExtra("tablename", "vrat_tbl");
                            nextIntent.putExtra("title", sub_title[position]);
                        } else if (position == 36) {

                            //prem chand
                            nextIntent = new Intent(CategoryActivityNew.this, RavindraListview.class);
                            nextIntent.putExtra("tablename", "premchand");
                            nextIntent.putExtra("title", sub_title[position]);

                        } else if (position == 37) {

                            //rabindranath
                            nextIntent = new Intent(CategoryActivityNew.this, RavindraListview.class);
                            nextIntent.putExtra("tablename", "rabindranath");
                            nextIntent.putExtra("title", sub_title[position]);

                        } else if (position == 38) {
                            nextIntent = new Intent(CategoryActivityNew.this, ChankyaAdhayaListActivity.class);
                        } else if (position == 39) {
                            nextIntent = new Intent(CategoryActivityNew.this, AllKavitaListActivity.class);
                        } else if (position == 40) {
                            nextIntent = new Intent(CategoryActivityNew.this, AllPartActivity.class);
                        } else if (position == 41) {
                            nextIntent = new Intent(CategoryActivityNew.this, SuccessStoriesListActivity.class);
                        } else {
                            nextIntent = new Intent(CategoryActivityNew.this, MainActivity.class);
                            Utils.go = 1;
                            Utils.actvityNo = 0;
                            nextIntent.putExtra("file_name", file_name[position]);
                            nextIntent.putExtra("sub_title", sub_title[position]);

                        }

                    }else {
                        if (position == 2) {
                            Utils.go = 0;
                            Utils.actvityNo = 1;
                            nextIntent = new Intent(CategoryActivityNew.this, RamayanActivity.class);
                        } else if (position == 3) {
                            nextIntent = new Intent(CategoryActivityNew.this, RCListActivity.class);
                        } else if (position == 4) {
                            nextIntent = new Intent(CategoryActivityNew.this, AdhyayList.class);
                        } else if (position == 6) {
                            nextIntent = new Intent(CategoryActivityNew.this, AllGodAartiListActivity.class);
                        } else if (position == 7) {
                            nextIntent = new Intent(CategoryActivityNew.this, AllGodListActivity.class);
                        } else if (position == 35) {

                            nextIntent = new Intent(CategoryActivityNew.this, RavindraListview.class);
                            nextIntent.putExtra("tablename", "vrat_tbl");
                            nextIntent.putExtra("title", sub_title[position]);
                        } else if (position == 36) {

                            //prem chand
                            nextIntent = new Intent(CategoryActivityNew.this, RavindraListview.class);
                            nextIntent.putExtra("tablename", "premchand");
                            nextIntent.putExtra("title", sub_title[position]);


                        } else if (position == 37) {

                            //rabindranath
                            nextIntent = new Intent(CategoryActivityNew.this, RavindraListview.class);
                            nextIntent.putExtra("tablename", "rabindranath");
                            nextIntent.putExtra("title", sub_title[position]);

                        } else if (position == 38) {
                            nextIntent = new Intent(CategoryActivityNew.this, ChankyaAdhayaListActivity.class);
                        } else if (position == 39) {
                            nextIntent = new Intent(CategoryActivityNew.this, AllKavitaListActivity.class);
                        } else if (position == 40) {
                            nextIntent = new Intent(CategoryActivityNew.this, AllPartActivity.class);
                        } else if (position == 41) {
                            nextIntent = new Intent(CategoryActivityNew.this, SuccessStoriesListActivity.class);
                        } else {
                            nextIntent = new Intent(CategoryActivityNew.this, MainActivity.class);
                            Utils.go = 1;
                            Utils.actvityNo = 0;
                            nextIntent.putExtra("file_name", file_name[position]);
                            nextIntent.putExtra("sub_title", sub_title[position]);

                        }

                    }


                }
            }else {
                // Offline: no ad is attempted and the tile opens directly.
                if (position == 2) {
                    Utils.go = 0;
                    Utils.actvityNo = 1;
                    nextIntent = new Intent(CategoryActivityNew.this, RamayanActivity.class);
                } else if (position == 3) {
                    nextIntent = new Intent(CategoryActivityNew.this, RCListActivity.class);
                } else if (position == 4) {
                    nextIntent = new Intent(CategoryActivityNew.this, AdhyayList.class);
                } else if (position == 6) {
                    nextIntent = new Intent(CategoryActivityNew.this, AllGodAartiListActivity.class);
                } else if (position == 7) {
                    nextIntent = new Intent(CategoryActivityNew.this, AllGodListActivity.class);
                }  else if (position == 35) {

                    nextIntent = new Intent(CategoryActivityNew.this, RavindraListview.class);
                    nextIntent.putExtra("tablename", "vrat_tbl");
                    nextIntent.putExtra("title", sub_title[position]);
                }else if (position == 36) {

                    //prem chand
                    nextIntent = new Intent(CategoryActivityNew.this, RavindraListview.class);
                    nextIntent.putExtra("tablename", "premchand");
                    nextIntent.putExtra("title", sub_title[position]);

                }else  if (position == 37) {

                    //rabindranath
                    nextIntent = new Intent(CategoryActivityNew.this, RavindraListview.class);
                    nextIntent.putExtra("tablename", "rabindranath");
                    nextIntent.putExtra("title", sub_title[position]);
                }  else if (position == 38) {
                    nextIntent = new Intent(CategoryActivityNew.this, ChankyaAdhayaListActivity.class);
                } else if (position == 39) {
                    nextIntent = new Intent(CategoryActivityNew.this, AllKavitaListActivity.class);
                } else if (position == 40) {
                    nextIntent = new Intent(CategoryActivityNew.this, AllPartActivity.class);
                }else if (position == 41) {
                    nextIntent = new Intent(CategoryActivityNew.this, SuccessStoriesListActivity.class);
                } else {
                    nextIntent = new Intent(CategoryActivityNew.this, MainActivity.class);
                    Utils.go = 1;
                    Utils.actvityNo = 0;
                    nextIntent.putExtra("file_name", file_name[position]);
                    nextIntent.putExtra("sub_title", sub_title[position]);
                }


            }
            // Every path that reaches this line has assigned nextIntent in one of the branches
            // above.
            startActivity(nextIntent);

        }

    }

    // Finishes the activity held in its activity field when a dialog button is pressed. That field
    // has to be assigned by whoever creates the listener, since onClick uses it without a check.
    class ExitDialogListener implements DialogInterface.OnClickListener {

        CategoryActivityNew activity;

        @Override
        public void onClick(DialogInterface dialog, int which) {
            activity.finish();
        }
    }

    // Records that the first-run prompt was answered, then opens this app's store page through a
    // market URI and finishes the activity.
    class MarketRedirectListener implements DialogInterface.OnClickListener {

        CategoryActivityNew activity;

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // commit writes synchronously, so isFirstRun is saved as false before the store page
            // opens and the activity finishes. It writes to the same PREFERENCE file that onCreate
            // reads.
            activity.getSharedPreferences("PREFERENCE", MODE_PRIVATE)
                    .edit()
                    .putBoolean("isFirstRun", false)
                    .commit();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Built from the running package name, so it names whatever package the app is
            // installed as.
            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
            intent.setData(uri);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    // bannerAd is null when ads were skipped or after onDestroy, so the banner is resumed only
    // when one exists.
    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    // Pauses the banner before the superclass call; onResume resumes it after its own superclass
    // call.
    @Override
    public void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    // Shows a confirmation popup centred on mainLayout. The window is created only when quizPopup
    // is null, sized to the screen width minus 70 pixels by half the screen height. Both buttons
    // dismiss it and clear the field, and the yes button then opens a web page in a Custom Tab; a
    // failure while opening it is caught and printed.
    public void PlayQuiz(View view) {

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View customView = inflater.inflate(R.layout.dialog_popup, null);
        if (quizPopup == null) {
            quizPopup = new PopupWindow(customView, Utils.getScreenWidth() - 70, Utils.getScreenHeight() / 2);
        }
        // setElevation exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            quizPopup.setElevation(5.0f);
        }
        TextView txt = customView.findViewById(R.id.txt);
        txt.setText("Are you sure want to play games?");
        LinearLayout no = customView
                .findViewById(R.id.no);
        LinearLayout yes = customView
                .findViewById(R.id.yes);
        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    quizPopup.dismiss();
                    quizPopup = null;
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                            .build();
                    customTabsIntent.launchUrl(CategoryActivityNew.this, Uri.parse("https://www.gamezop.com/?id=YOUR_PROPERTY_ID"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                quizPopup.dismiss();
                quizPopup = null;
            }
        });
        // Relies on mainLayout, which onCreate assigns before any user interaction can call this
        // method.
        quizPopup.showAtLocation(mainLayout, Gravity.CENTER, 0, 0);
    }


    // Returns true when the connectivity service reports an active network that is connected or
    // connecting. With no active network, getActiveNetworkInfo returns null and the method returns
    // false.
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
    }


}
