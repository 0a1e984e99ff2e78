/*
 * Shows one part of a story taken from static arrays chosen through SatyakePrayogUtils. The reader
 * can page through parts, resize the text, auto-scroll and share it. Banner and interstitial ads
 * surround this unless the stored isSubscribed flag is set. onCreate reads SharedPreferences
 * first; when online and not subscribed, it builds the banner and loads an interstitial, whose
 * unit ids and on/off flags come from comma-separated preference strings. A static CountDownTimer
 * keeps setting Utils.isSP to true, and onBackPressed uses up that flag to decide whether an
 * interstitial plays before returning to SatyakPrayogPartListActivity.
 */
package com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.satyakeprayog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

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
import com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.R;
import com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.Utils;
import com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.kathasangrah.Utility;

import java.util.Arrays;
import java.util.List;

/**
 * Implements OnClickListener so that one onClick handles the paging, text size, share and play
 * controls registered at the end of onCreate.
 */
public class SatyakPrayogDetailsActivity extends Activity implements View.OnClickListener{

    ScrollView scrollView;
    LinearLayout verticalOuterLayout, mainLayout;
    RelativeLayout zoomInButton, zoomOutButton, nextButton, prevButton, adaptiveLayout, adContainer, topBar;
    ImageView shareButton, backButton;
    ToggleButton playButton;
    String[] storyTitles, storyTexts;
    /**
     * textSize starts at 20 and only moves in steps of 2, so it stays even and within 14..50.
     * partIndex indexes both storyTitles and storyTexts at once.
     */
    int textSize = 20, partIndex;
    private TextView storyTitle, story;
    /**
     * Created lazily in PlayQuiz and set back to null whenever the popup is dismissed by its own
     * buttons.
     */
    PopupWindow quizPopup;
    TextView adSpaceText;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    AdView bannerAd;
    InterstitialAd interstitialAd;
    public static CountDownTimer timer;
    /**
     * These arrays stay empty until AdmobBanAd or InteAd splits the matching preference string, so
     * indexing them before that throws ArrayIndexOutOfBoundsException.
     */
    String[] interstitialConfig = {};
    String[] bannerConfig = {};
    String[] placeholderConfig = {};
    String[] spareConfig = {};
    /**
     * Set to true only in the interstitial load callback and never reset. When it is true, InteAd
     * has already filled interstitialConfig.
     */
    boolean interstitialLoaded = false;

    /**
     * Converts the container width from pixels to dp, because the adaptive size API takes a width
     * in dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // adContainer must already be assigned; AdmobBanAd does this before calling loadBanner.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Truncating division, for example 1080 px at density 2.75 gives 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);
    }

    /**
     * The size is set on the AdView before loadAd, so the request is made for the adaptive size.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Get adaptive ad size and return for setting on the ad view.
        AdSize adSize = getAdSize();

        // Set the ad size.

        bannerAd.setAdSize(adSize);

        // Load the adView.
        bannerAd.loadAd(adRequest);
    }

    /**
     * The preference value has the form "unitId,flag"; a value without a comma makes the index 1
     * lookup below throw.
     */
    public void AdmobBanAd() {

        bannerConfig = prefs.getString("Admob_Ban_02", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX,0").split(",");

        // Admob
        bannerAd = new AdView(getApplicationContext());
        bannerAd.setAdUnitId(bannerConfig[0]);
        // These views are looked up before the branch because both the hide branch and the
        // listener callbacks use them.
        adaptiveLayout = findViewById(R.id.adaptiveMain);
        adSpaceText = findViewById(R.id.adSpace);
        adContainer = findViewById(R.id.adView);
        // Clearing first leaves this new AdView as the only child of the container.
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);

        // A flag of "1" hides the whole ad area and no request is made; any other flag loads the
        // banner.
        if (bannerConfig[1].equals("1")) {
            adSpaceText.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
            adaptiveLayout.setVisibility(View.GONE);
        } else {
            loadBanner();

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
                    super.onAdFailedToLoad(adError);

                    // On a failed load all three views are hidden, so no empty ad area is left on
                    // screen.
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

                    // Once an ad arrives, the placeholder text gives way to the container;
                    // adaptiveLayout is left as it is.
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

    /**
     * The preference value has the form "unitId,flag,millis", and only a flag of "0" starts a
     * load. The repeating timer below is created whatever the flag is.
     */
    public void InteAd() {

        interstitialConfig = prefs.getString("Admob_Int_02", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX,0,60000").split(",");

        // Admob
        if (interstitialConfig[1].equals("0")) {
            Long intTime = Long.parseLong(interstitialConfig[2]);

            AdRequest adRequest = new AdRequest.Builder().build();

            // Loading is asynchronous. interstitialAd and interstitialLoaded are set only if it
            // succeeds, so onBackPressed finds nothing to show until then.
            InterstitialAd.load(this,interstitialConfig[0], adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd ad) {
                            // The interstitialAd reference will be null until
                            // an ad is loaded.
                            interstitialLoaded = true;
                            interstitialAd = ad;
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    // Make sure to set your reference to null so you don't
                                    // show it a second time.
                                    interstitialAd = null;
                                    // On the ad path, navigation to the part list happens here
                                    // after the ad closes rather than in onBackPressed. CLEAR_TOP
                                    // removes activities above an existing part list instance.
                                    Intent intent = new Intent(SatyakPrayogDetailsActivity.this, SatyakPrayogPartListActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();
                                    Log.d("TAG", "The ad was dismissed.");
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    // Make sure to set your reference to null so you don't
                                    // show it a second time.
                                    interstitialAd = null;
                                    Log.d("TAG", "The ad failed to show.");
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
                            // Handle the error
                            interstitialAd = null;
                        }
                    });

        }

        // The timer restarts itself in onFinish, so Utils.isSP becomes true again every
        // Utils.adTime milliseconds until onDestroy cancels it. The timer is static, so it is
        // shared by every instance of this activity.
        timer = new CountDownTimer(Utils.adTime, 1000) {

            @Override
            public void onFinish() {
                timer.start();
                Utils.isSP = true;
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        }.start();
    }

    /**
     * Each call inflates a new view, but the popup is only built when quizPopup is null; both
     * buttons null it, so the next call builds it again.
     */
    public void PlayQuiz(View v) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = layoutInflater.inflate(R.layout.dialog_popup, null);
        if (quizPopup == null) {
            // Width is the screen width minus 70 px and height is half the screen, for example
            // 1080 x 2340 gives 1010 x 1170.
            quizPopup = new PopupWindow(customView, (Utils.getScreenWidth() - 70), (Utils.getScreenHeight() / 2));
        }

        // PopupWindow.setElevation only exists from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            quizPopup.setElevation(5.0f);
        }

        TextView txt = customView.findViewById(R.id.txt);
        txt.setText("Are you sure want to play games?");

        LinearLayout no = customView.findViewById(R.id.no);
        LinearLayout yes = customView.findViewById(R.id.yes);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                // The popup is dismissed before the browser tab opens, and the URL is launched
                // through a Custom Tab rather than a WebView.
                quizPopup.dismiss();
                quizPopup = null;

                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                customTabsIntent.launchUrl(SatyakPrayogDetailsActivity.this, Uri.parse("https://www.gamezop.com/?id=XXXX"));
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                quizPopup.dismiss();
                quizPopup = null;
            }
        });

        // Anchored to mainLayout, so this must only run after onCreate has assigned it.
        quizPopup.showAtLocation(mainLayout, Gravity.CENTER, 0, 0);
    }

    /**
     * Stops auto-scrolling and resets the play toggle first, so the icon still matches when the
     * user returns from the share sheet.
     */
    public void Share() {
        Utility.stopAutoScrolling();
        playButton.setBackgroundResource(R.drawable.ic_play);
        playButton.setChecked(false);

        String ttl=storyTitle.getText().toString().trim();
        String desc = "";

        // Long stories are cut before sharing, with a fixed suffix appended. For example, 1500
        // chars keep 1200, 1000 chars keep 800, and 500 chars are sent whole with no suffix.
        if (story.getText().toString().length() > 1200){
            desc = story.getText().toString().substring(0,1200) + " *...अधिक पढ़ें*";
        }else if(story.getText().toString().length() > 800){
            desc = story.getText().toString().substring(0,800) + " *...अधिक पढ़ें*";
        }else {
            desc = story.getText().toString();
        }

        String textToShare=ttl+"\n\n"+desc+ "\n\n" +"*नमस्ते \uD83D\uDE4F मुझे भारतीय धार्मिक हिंदी पौरणिक कहनिया पर हिन्दू धर्म की विभिन्न साहित्यिक पुस्तकें जैसे की रामायण \uD83C\uDFF9," +
                " महाभारत, वेद, पुराण कहनिया, \uD83D\uDCDA व सभी प्रकार की व्रत कथा, तेनालीराम, अकबर-बीरबल आदि का विशाल संग्रह मिला है आप भी जरूर इसे पढ़ें" +
                " और परिवार जनों \uD83D\uDC69\u200D\uD83D\uDC69\u200D\uD83D\uDC67\u200D\uD83D\uDC67 और दोस्तों को शेयर करें \uD83D\uDC47 तुरंत डाउनलोड करें*";

        // The store link is built from this app's own package name.
        textToShare += "\n\n"+"https://play.google.com/store/apps/details?id=" + getPackageName();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, textToShare);
        startActivity(Intent.createChooser(share, "Share text"));
    }

    /**
     * getActiveNetworkInfo returns null when there is no active network, which counts as offline
     * here; a connecting network counts as online.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Each branch starts the part list and finishes, except one: when every ad condition holds,
     * the interstitial is shown and its dismiss callback does the navigation.
     */
    @Override
    public void onBackPressed() {

        Intent intent;

        if(prefs.getBoolean("isSubscribed", false)){
            intent = new Intent(SatyakPrayogDetailsActivity.this, SatyakPrayogPartListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            if (isOnline()) {

                // interstitialLoaded being true means InteAd already ran, so interstitialConfig[1]
                // can be read here without an index error.
                if (interstitialLoaded) {
                    if (interstitialConfig[1].equals("0")) {

                        if (Utils.isSP) {
                            // The flag is cleared before showing, so another interstitial can only
                            // appear after the timer sets it again.
                            Utils.isSP = false;

                            if (interstitialAd != null) {
                                interstitialAd.show(this);
                            } else {
                                intent = new Intent(SatyakPrayogDetailsActivity.this, SatyakPrayogPartListActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }

                        } else {
                            intent = new Intent(SatyakPrayogDetailsActivity.this, SatyakPrayogPartListActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        intent = new Intent(SatyakPrayogDetailsActivity.this, SatyakPrayogPartListActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    intent = new Intent(SatyakPrayogDetailsActivity.this, SatyakPrayogPartListActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            } else {
                intent = new Intent(SatyakPrayogDetailsActivity.this, SatyakPrayogPartListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Paging resets the scroll to the top and stops auto-scrolling, so a new part never starts
     * mid-page or while scrolling.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.prev:

                // The lower bound keeps partIndex at 0 or above; a press on the first part does
                // nothing.
                if(partIndex>0) {
                    partIndex--;
                    storyTitle.setText(Html.fromHtml(storyTitles[partIndex]));
                    story.setText(Html.fromHtml(storyTexts[partIndex]));
                    Utility.stopAutoScrolling();
                    playButton.setBackgroundResource(R.drawable.ic_play);
                    scrollView.scrollTo(0,0);
                    playButton.setChecked(false);
                }

                break;

            case R.id.next:

                // The upper bound comes from storyTitles, so storyTexts must be at least as long
                // for the text lookup to stay in range.
                if(partIndex<(storyTitles.length-1)) {
                    partIndex++;
                    storyTitle.setText(Html.fromHtml(storyTitles[partIndex]));
                    story.setText(Html.fromHtml(storyTexts[partIndex]));
                    scrollView.scrollTo(0,0);
                    Utility.stopAutoScrolling();
                    playButton.setBackgroundResource(R.drawable.ic_play);
                    playButton.setChecked(false);
                }

                break;

            case R.id.zoomIn:

                // This button makes the text smaller: 20 goes to 18, 16 and 14, then stays at 14.
                // This only works because textSize stays even.
                if (textSize == 14) {
                    story.setTextSize(textSize);
                } else {
                    textSize -= 2;
                    story.setTextSize(textSize);
                }

                break;

            case R.id.zoomOut:

                // This button makes the text larger up to 50: 48 goes to 50, and further presses
                // do nothing.
                if (textSize < 50) {
                    textSize += 2;
                    story.setTextSize(textSize);
                }

                break;

            case R.id.share:

                Share();
                break;

            case R.id.back:

                onBackPressed();
                break;

            case R.id.play:

                // A ToggleButton flips its checked state before the click listener runs, so
                // isChecked already holds the new state.
                try {
                    if (playButton.isChecked()) {
                        playButton.setBackgroundResource(R.drawable.ic_pause);
                        Utility.startAutoScrolling(this, scrollView);
                    } else {
                        Utility.stopAutoScrolling();
                        playButton.setBackgroundResource(R.drawable.ic_play);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_godstory_details);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Marks the listed devices as test devices for ad requests made through MobileAds in this
        // process.
        List<String> testDeviceIds = Arrays.asList("600AA5F6C74E540897BF139F0C92C773", "9B832EA87537B32436E1E7E019D09B7F");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // prefs must be set before the ad setup below, because AdmobBanAd, InteAd and the
        // subscription check all read it.
        prefs = this.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        if (isOnline()) {
            if (!prefs.getBoolean("isSubscribed", false)) {
                AdmobBanAd();
                InteAd();
            } else {
                // On this path and the offline path, bannerAd and the timer are never created,
                // which is why the lifecycle methods check for null.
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

        backButton = findViewById(R.id.back);
        shareButton = findViewById(R.id.share);

        topBar = findViewById(R.id.topBar);

        scrollView = findViewById(R.id.scrollView);

        verticalOuterLayout = findViewById(R.id.vertical_outer_layout_id);
        // Runs on every global layout pass of the outer layout, including those after text changes
        // or size changes.
        verticalOuterLayout.getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                Utility.getScrollMaxAmount(verticalOuterLayout);
                            }
                        });

        storyTitle = findViewById(R.id.storyTitle);
        story = findViewById(R.id.txtStory);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        // Both the part index and the story selector are static values set by the list screens
        // before this activity starts.
        partIndex=SatyakePrayogUtils.satyakPrayogPartPos;

        // satyakPrayogPos must be 0 to 4 and partIndex must be in range for the chosen array;
        // otherwise storyTitles stays null or the lookup below fails.
        if (SatyakePrayogUtils.satyakPrayogPos == 0){

            storyTitles = SatyakePrayogUtils.part1;
            storyTexts = SatyakePrayogUtils.parts1;

        }else if (SatyakePrayogUtils.satyakPrayogPos == 1){

            storyTitles = SatyakePrayogUtils.part2;
            storyTexts = SatyakePrayogUtils.parts2;

        }else if (SatyakePrayogUtils.satyakPrayogPos == 2){

            storyTitles = SatyakePrayogUtils.part3;
            storyTexts = SatyakePrayogUtils.parts3;

        }else if (SatyakePrayogUtils.satyakPrayogPos == 3){

            storyTitles = SatyakePrayogUtils.part4;
            storyTexts = SatyakePrayogUtils.parts4;

        }else if (SatyakePrayogUtils.satyakPrayogPos == 4){

            storyTitles = SatyakePrayogUtils.part5;
            storyTexts = SatyakePrayogUtils.parts5;
        }


        // Titles and texts are stored as HTML markup and rendered through Html.fromHtml.
        storyTitle.setText(Html.fromHtml(storyTitles[partIndex]));
        story.setText(Html.fromHtml((storyTexts[partIndex])));

        playButton = findViewById(R.id.play);

        prevButton = findViewById(R.id.prev);
        nextButton = findViewById(R.id.next);
        zoomInButton = findViewById(R.id.zoomIn);
        zoomOutButton = findViewById(R.id.zoomOut);

        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        zoomInButton.setOnClickListener(this);
        zoomOutButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        // Must come after topBar has been looked up, because setLayout sizes it.
        setLayout();
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed and the ad timer cancelled, so neither outlives this activity.
        if (timer != null) {
            timer.cancel();
        }
        // Destroying the AdView releases it, and nulling the fields makes the null checks in
        // onPause and onResume skip it afterwards.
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

    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // bannerAd is null when the user is subscribed, was offline at creation, or after
        // onDestroy.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    /**
     * Sets the top bar to the full screen width and one sixteenth of the screen height, using
     * integer maths; for example a height of 2340 px gives 146 px.
     */
    public void setLayout() {

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((screenWidth * 1080) / 1080, (screenHeight * 120) /1920);
        topBar.setLayoutParams(layoutParams);

    }

}
