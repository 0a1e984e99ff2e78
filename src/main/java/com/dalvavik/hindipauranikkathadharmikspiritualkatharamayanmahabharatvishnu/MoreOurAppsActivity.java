/*
 * Shows a screen of tiles that lead to other Play Store listings, a developer page, a share action
 * and a games page, each behind a yes/no confirmation popup. onCreate looks up every tile, makes
 * this activity its click listener and sizes the tiles through resizeAdLayouts. onClick then
 * routes each tap by view id to the share, more-apps, quiz or per-tile handler. All confirmations
 * share the single popupWindow field: it is built on first use, reused with fresh content while it
 * still exists, and set back to null whenever yes or no is tapped, so the next request builds a
 * new one. Back, from the back icon or the system key, opens AllKathaListActivity and then
 * finishes this screen.
 */
package com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

/**
 * Acts as the one click listener for every tile and button, so a single onClick tells them apart
 * by view id.
 */
public class MoreOurAppsActivity extends Activity implements OnClickListener {

	/**
	 * Holds at most one popup at a time; null means none exists since the last yes or no, which
	 * tells each builder to create a fresh one.
	 */
	PopupWindow popupWindow;
	ImageView backButton,shareButton;
	ImageView playGifView;
	/**
	 * Ten promo tiles plus the more-apps and quiz tiles; resizeAdLayouts gives all twelve the same
	 * size.
	 */
	LinearLayout Ad0Layout,Ad1Layout,Ad2Layout,Ad3Layout,Ad4Layout,Ad5Layout,Ad6Layout,Ad7Layout,Ad8Layout,Ad9Layout,moreAppsLayout,quizLayout;
	/**
	 * Root view that every popup is centered over, so it must be found before any tile can be
	 * tapped.
	 */
	LinearLayout mainLayout;
	
	@Override
	public void onBackPressed()
	{
		// Opens the story list explicitly before super finishes this activity, so back lands on
		// that list rather than simply returning to the previous screen.
		Intent intent = new Intent(this, AllKathaListActivity.class);
		startActivity(intent);
		// A popup still showing goes with the screen.
		if(popupWindow != null)
			popupWindow.dismiss();
		super.onBackPressed();
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_our_apps);
		mainLayout = findViewById(R.id.mainLayout);
		backButton = findViewById(R.id.back);
		backButton.setOnClickListener(this);
		shareButton = findViewById(R.id.share);
		shareButton.setOnClickListener(this);

		Ad0Layout = findViewById(R.id.Ad0);
		Ad0Layout.setOnClickListener(this);
		Ad1Layout = findViewById(R.id.Ad1);
		Ad1Layout.setOnClickListener(this);
		Ad2Layout = findViewById(R.id.Ad2);
		Ad2Layout.setOnClickListener(this);
		Ad3Layout = findViewById(R.id.Ad3);
		Ad3Layout.setOnClickListener(this);
		Ad4Layout = findViewById(R.id.Ad4);
		Ad4Layout.setOnClickListener(this);
		Ad5Layout = findViewById(R.id.Ad5);
		Ad5Layout.setOnClickListener(this);
		Ad6Layout = findViewById(R.id.Ad6);
		Ad6Layout.setOnClickListener(this);
		Ad7Layout = findViewById(R.id.Ad7);
		Ad7Layout.setOnClickListener(this);
		Ad8Layout = findViewById(R.id.Ad8);
		Ad8Layout.setOnClickListener(this);
		Ad9Layout = findViewById(R.id.Ad9);
		Ad9Layout.setOnClickListener(this);
		moreAppsLayout = findViewById(R.id.moreapps);
		moreAppsLayout.setOnClickListener(this);
		quizLayout = findViewById(R.id.quiz);
		quizLayout.setOnClickListener(this);

		// Must run after all twelve tiles are looked up, since it sets layout params on each of
		// them.
		resizeAdLayouts();

		playGifView = findViewById(R.id.playGif);
	}
	
	// Sizes every tile relative to a 1080x1920 reference screen.
	void resizeAdLayouts()
	{
		// Multiplies before dividing so integer division loses little; on a 720x1280 screen width
		// is 720*450/1080 = 300 and height is 1280*250/1920 = 166 after truncation.
		int width = getResources().getDisplayMetrics().widthPixels * 450 / 1080;
		int height = getResources().getDisplayMetrics().heightPixels * 250 / 1920;
	    // One params object is shared by all twelve tiles, so any later change to it reaches every
	    // tile at its next layout.
	    LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(width, height);

	   
	    // setMargins takes raw pixels, so this 15-pixel gap looks smaller on denser screens.
	    int margin = 15;
	    adParams.gravity = Gravity.CENTER;
	    adParams.setMargins(margin, margin, margin, margin);
	    
	    moreAppsLayout.setLayoutParams(adParams);
		quizLayout.setLayoutParams(adParams);

		Ad0Layout.setLayoutParams(adParams);
	    Ad1Layout.setLayoutParams(adParams);
	    Ad2Layout.setLayoutParams(adParams);
	    Ad3Layout.setLayoutParams(adParams);
	    Ad4Layout.setLayoutParams(adParams);
	    Ad5Layout.setLayoutParams(adParams);
	    Ad6Layout.setLayoutParams(adParams);
	    Ad7Layout.setLayoutParams(adParams);
	    Ad8Layout.setLayoutParams(adParams);
	    Ad9Layout.setLayoutParams(adParams);
	}

	@Override
	public void onClick(View v) 
	{
        String appPackageName;
		switch(v.getId())
		{
			case R.id.back:
				onBackPressed();
				break;
			case R.id.share:
			{
					// Each popup inflates a fresh dialog_popup so it gets its own yes/no views and
					// listeners; with a null root the size comes from the PopupWindow constructor,
					// not from a parent's layout params.
					View inflatedView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_popup, null, false);

					// The first use builds the popup 70 narrower than Utils.getScreenWidth() and
					// half of Utils.getScreenHeight() tall; later uses keep that size and only
					// swap the content.
					if(popupWindow == null)
					popupWindow = new PopupWindow(inflatedView, Utils.getScreenWidth()-70, Utils.getScreenHeight() / 2);
					else
					{
						// A popup still showing takes the new question and answers.
						popupWindow.dismiss();
						popupWindow.setContentView(inflatedView);
					}

					// PopupWindow.setElevation exists only from API 21, so older devices show the
					// popup without a shadow.
					if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
						popupWindow.setElevation(5.0f);

					TextView txt = inflatedView.findViewById(R.id.txt);
					txt.setText("Are you sure want to open our more apps in PlayStore.?");

					LinearLayout yesControl = inflatedView.findViewById(R.id.yes);

					LinearLayout noControl = inflatedView.findViewById(R.id.no);
					yesControl.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View view)
						{
							// Dismiss first, then clear the field, so the next tap builds a new
							// popup instead of reusing this one.
							popupWindow.dismiss();
							popupWindow = null;
							try
							{
								// Uses the app label as the share subject; if the label is not a
								// resource, labelRes is 0, getString throws, and the catch below
								// only logs it.
								int stringId = getApplicationInfo().labelRes;
								String packageName = getPackageName();

								Intent share = new Intent(Intent.ACTION_SEND);
								share.setType("text/plain");
								share.putExtra(Intent.EXTRA_SUBJECT, getString(stringId));

								// Built from this app's own package name, so the shared link
								// points at this app's listing.
								String rateLink = "https://play.google.com/store/apps/details?id=" + packageName;
								share.putExtra(Intent.EXTRA_TEXT,"*नमस्ते \uD83D\uDE4F मुझे भारतीय धार्मिक हिंदी पौरणिक कहनिया पर हिन्दू धर्म की विभिन्न साहित्यिक पुस्तकें जैसे की रामायण \uD83C\uDFF9, महाभारत, वेद, पुराण कहनिया, \uD83D\uDCDA व सभी प्रकार की व्रत कथा, तेनालीराम, अकबर-बीरबल आदि का विशाल संग्रह मिला है आप भी जरूर इसे पढ\u093cें और परिवार जनों \uD83D\uDC69\u200D\uD83D\uDC69\u200D\uD83D\uDC67\u200D\uD83D\uDC67 और दोस्तों को शेयर करें \uD83D\uDC47 तुरंत डाउनलोड करें* "+rateLink);

								// Wrapping in a chooser always shows the picker with this title,
								// even when a default share target exists.
								startActivity(Intent.createChooser(share, "Share link:"));
							}catch (Exception e)
							{
								// Any failure while building or starting the share is only
								// printed; the popup is already gone by then.
								e.printStackTrace();
							}
						}
					});

					noControl.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View view)
						{
							popupWindow.dismiss();
							popupWindow = null;
						}
					});

					// A default PopupWindow takes no focus, so the system back key still reaches
					// onBackPressed, which dismisses the popup.
					popupWindow.showAtLocation(mainLayout, Gravity.CENTER, 0, 0);
				}
				break;

			case R.id.moreapps:
				{
					View inflatedView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_popup, null, false);

					if(popupWindow == null)
					popupWindow = new PopupWindow(inflatedView, Utils.getScreenWidth()-70, Utils.getScreenHeight() / 2);
					else
					{
						// A popup still showing takes the new question and answers.
						popupWindow.dismiss();
						popupWindow.setContentView(inflatedView);
					}

					if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
						popupWindow.setElevation(5.0f);

					TextView txt = inflatedView.findViewById(R.id.txt);
					txt.setText("Are you sure want to open our more apps in PlayStore.?");

					LinearLayout yesControl = inflatedView.findViewById(R.id.yes);

					LinearLayout noControl = inflatedView.findViewById(R.id.no);
					yesControl.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View view)
						{
							popupWindow.dismiss();
							popupWindow = null;
							// Both the try and the catch open the same web address with
							// ACTION_VIEW; when no app can, the catch's chooser says so.
							try {
								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+App+Studio")));
							} catch (ActivityNotFoundException e) {
								startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+App+Studio")), null));
							}
						}
					});

					noControl.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View view)
						{
							popupWindow.dismiss();
							popupWindow = null;
						}
					});

					popupWindow.showAtLocation(mainLayout, Gravity.CENTER, 0, 0);
				}
				break;
			case R.id.quiz:
				{
					// Quiz tile delegates to PlayQuiz, which runs the same confirm-then-open flow.
					PlayQuiz();
				}
				break;
			case R.id.Ad0:
				// Each promo tile maps to one fixed package name; GotoMarket asks first and then
				// opens that package's https listing.
				appPackageName = "com.example.hindicalendarpanchangindianhinducalendar";
				GotoMarket(Uri.parse("https://play.google.com/store/apps/details?id="+appPackageName));
				break;
			case R.id.Ad1:
				appPackageName = "com.example.allindianfestivalstickersforwhatsappwastickerswishphoto";
				GotoMarket(Uri.parse("https://play.google.com/store/apps/details?id="+appPackageName));
				break;
			case R.id.Ad2:
				appPackageName = "com.example.happydiwalphotoiframeeditordpmakerinvitationcardwishesgreeting";
				GotoMarket(Uri.parse("https://play.google.com/store/apps/details?id="+appPackageName));
				break;
			case R.id.Ad3:
				appPackageName = "com.example.navratriartiaudiohindiwithlyricsbhajansmantranavratrimatajigarba";
				GotoMarket(Uri.parse("https://play.google.com/store/apps/details?id="+appPackageName));
				break;
			case R.id.Ad4:
				appPackageName = "com.example.allgodartisangrahchalisaliveaudiohindiwithlyricsbhajan";
				GotoMarket(Uri.parse("https://play.google.com/store/apps/details?id="+appPackageName));
				break;
			case  R.id.Ad5:
				appPackageName = "com.example.shivaartimahadevchalisahindibhajan";
				GotoMarket(Uri.parse("https://play.google.com/store/apps/details?id="+appPackageName));
				break;
			case R.id.Ad6:
				appPackageName = "com.example.bhagavadgitaaudiowallpaperkrishnashreemadgeetaslokasanskrithindi";
				GotoMarket(Uri.parse("https://play.google.com/store/apps/details?id="+appPackageName));
				break;
			case R.id.Ad7:
				appPackageName = "com.example.hanumanchalisaartilivebajrangbaanhindiaudiolyricsbhajanoffline";
				GotoMarket(Uri.parse("https://play.google.com/store/apps/details?id="+appPackageName));
				break;
			// Ad8 and Ad9 fall through to the same package, so both tiles open one listing.
			case R.id.Ad8:
			case R.id.Ad9:
				appPackageName = "com.example.shreeganeshaartiaudiomantraganpatiringtoneswallpaper";
				GotoMarket(Uri.parse("https://play.google.com/store/apps/details?id="+appPackageName));
				break;
		}
	}

	/**
	 * Same popup flow as share and more-apps, but yes opens marketUri with ACTION_VIEW; the
	 * parameter is final so the yes listener can capture it.
	 */
	public void GotoMarket(final Uri marketUri)
	{
		View inflatedView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_popup, null, false);

		if(popupWindow == null)
		popupWindow = new PopupWindow(inflatedView, Utils.getScreenWidth()-70, Utils.getScreenHeight() / 2);
		else
		{
			// A popup still showing takes the new question and answers.
			popupWindow.dismiss();
			popupWindow.setContentView(inflatedView);
		}

		if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
			popupWindow.setElevation(5.0f);

		TextView txt = inflatedView.findViewById(R.id.txt);
		// Only this text differs from the share and more-apps prompts; the popup layout and
		// buttons are the same.
		txt.setText("Are you sure want to open this app in PlayStore?");

		LinearLayout yesControl = inflatedView.findViewById(R.id.yes);

		LinearLayout noControl = inflatedView.findViewById(R.id.no);
		yesControl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view)
			{
				popupWindow.dismiss();
				popupWindow = null;
				// The https link goes to whichever app handles it, the Play Store app or a
				// browser.
				Intent gotoMarket = new Intent(Intent.ACTION_VIEW, marketUri);
				startActivity(gotoMarket);
			}
		});

		noControl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view)
			{
				popupWindow.dismiss();
				popupWindow = null;
			}
		});

		popupWindow.showAtLocation(mainLayout, Gravity.CENTER, 0, 0);
	}

	/**
	 * Asks before opening a games web page in a Custom Tab, reusing the shared popupWindow like
	 * the other handlers.
	 */
	public void PlayQuiz()
	{
		View inflatedView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_popup, null, false);

		if(popupWindow == null)
		popupWindow = new PopupWindow(inflatedView, Utils.getScreenWidth()-70, Utils.getScreenHeight() / 2);
		else
		{
			// A popup still showing takes the new question and answers.
			popupWindow.dismiss();
			popupWindow.setContentView(inflatedView);
		}

		if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
			popupWindow.setElevation(5.0f);

		TextView txt = inflatedView.findViewById(R.id.txt);
		txt.setText("Are you sure want to play games?");

		LinearLayout yesControl = inflatedView.findViewById(R.id.yes);

		LinearLayout noControl = inflatedView.findViewById(R.id.no);
		yesControl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view)
			{
				popupWindow.dismiss();
				popupWindow = null;
				// Default builder with no toolbar color or other options; launchUrl needs an
				// activity, hence MoreOurAppsActivity.this rather than the listener's own this.
				CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
				customTabsIntent.launchUrl(MoreOurAppsActivity.this, Uri.parse("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID"));
			}
		});

		noControl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view)
			{
				popupWindow.dismiss();
				popupWindow = null;
			}
		});

		// Shown last, after both listeners are attached, so neither button can be tapped before it
		// has a handler.
		popupWindow.showAtLocation(mainLayout, Gravity.CENTER, 0, 0);
	}
}
