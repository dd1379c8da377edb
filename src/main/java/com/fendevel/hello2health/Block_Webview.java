/*
 * Shows one article in an embedded web page, picked by the "Title" string extra of the launching
 * Intent, with four bottom buttons and connectivity-aware navigation. onCreate reads the extra
 * once into a field, maps it to an action-bar title, checks for a connection, and then loads the
 * page whose key equals that string. The same field is read later by onOptionsItemSelected and
 * onBackPressed to pick which list screen to return to. onClick handles the Home, Feedback, Email
 * and Settings buttons, and Feedback and Email check the connection again before going on.
 */
package com.fendevel.hello2health;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

/**
 * Handles its own button clicks, so one onClick serves all four buttons and tells them apart by
 * comparing the clicked view against the stored button references.
 */
public class Block_Webview extends Activity implements View.OnClickListener {

	/**
	 * Kept as fields because onClick compares the incoming View against each of them by reference.
	 */
	private Button btnEmail, btnFeedback, btnHome, btnSettings;
	private WebView webview;
	/**
	 * Replaced by a fresh instance on each Feedback or Email click, so holding the one from
	 * onCreate is not required for those checks.
	 */
	private ConnectionDetector cd;
	/**
	 * Set once in onCreate from the Intent extra and never changed afterwards; the title, the page
	 * URL and the back target are all chosen by exact, case-sensitive matches on this string.
	 */
	String getTitle;

	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they would find no views.
		setContentView(R.layout.activity_webview);

		// For Changing the Action Bar Color Start
		ActionBar actionBar = getActionBar();
		// Requires an action bar; on a theme without one, getActionBar returns null and this call
		// throws.
		actionBar.setBackgroundDrawable(new ColorDrawable(Color
				.parseColor("#1D2951")));
		// Shows the up arrow, whose clicks reach onOptionsItemSelected as android.R.id.home.
		actionBar.setDisplayHomeAsUpEnabled(true);
		// For Changing the Action Bar Color End

		getTitle = getIntent().getExtras().getString("Title");

		// Requires the Title extra; if the Intent has no extras or no such key, getTitle is null
		// and this first equals call throws. The branches are tested in order and at most one
		// title is set.
		if (getTitle.equals("Womens Beauty1") || getTitle.equals("Womens Beauty2") || getTitle.equals("Womens Beauty3") || getTitle.equals("Womens Beauty4")) {
			setTitle(R.string.title_activity_womens_beauty_block);
		}
		
		else if (getTitle.equals("Womens Gynocare1") || getTitle.equals("Womens Gynocare2") || getTitle.equals("Womens Gynocare4")) {
			setTitle(R.string.title_activity_womens_gynocare_block);
		}
		
		else if (getTitle.equals("Womens Gynocare3_1") || getTitle.equals("Womens Gynocare3_2") || getTitle.equals("Womens Gynocare3_3") ||
				 getTitle.equals("Womens Gynocare3_4") || getTitle.equals("Womens Gynocare3_5") || getTitle.equals("Womens Gynocare3_6")) {
			setTitle(R.string.title_wgynocare_b3);
		}
		
		else if (getTitle.equals("MyCh_Activity") || getTitle.equals("MyCh_SocialBehaviour") || getTitle.equals("MyCh_MileStone1") || 
				getTitle.equals("MyCh_MileStone2") || getTitle.equals("MyCh_MileStone3") || getTitle.equals("MyCh_MileStone4") || 
				getTitle.equals("MyCh_MileStone5") || getTitle.equals("MyCh_MileStone6")) {
			setTitle(R.string.title_activity_child_mychildhealth_block);
		}
		
		else if (getTitle.equals("Ch_Tips1") || getTitle.equals("Ch_Tips2") || getTitle.equals("Ch_Tips3") || getTitle.equals("Ch_Tips4")
				|| getTitle.equals("Ch_Tips5") || getTitle.equals("Ch_Tips6")
				|| getTitle.equals("Ch_Tips7") || getTitle.equals("Ch_Tips8")) {
			setTitle(R.string.title_activity_child_caretips_block);
		}
		
		else if (getTitle.equals("C_Psychology_Block") || getTitle.equals("C_Nutrition_Block") || getTitle.equals("C_Adolescent_Block") || 
				 getTitle.equals("C_Behaviour_Block")) {
			// Unlike the other branches, this sets a literal string instead of a string resource.
			setTitle("Child Care");
		}
		
		else {
			// Catches every key not listed above, including the two Women's keys that load pages
			// later, so they get this default title.
			setTitle(R.string.title_activity_womens_care_block);
		}

		// Webview Code Starts

		webview = (WebView) findViewById(R.id.webView);
		// JavaScript is switched on for the pages loaded below; the lint warning about this is
		// suppressed on onCreate.
		WebSettings webSetting = webview.getSettings();
		webSetting.setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing the
		// URL to an external browser.
		webview.setWebViewClient(new WebViewClient());

		// Home Button
		btnHome = (Button) findViewById(R.id.btnHome);
		// All four buttons share this activity as their listener, and onClick dispatches on the
		// view.
		btnHome.setOnClickListener(this);

		// Feedback Button
		btnFeedback = (Button) findViewById(R.id.btnFeedback);
		btnFeedback.setOnClickListener(this);

		// Email Button
		btnEmail = (Button) findViewById(R.id.btnEmail);
		btnEmail.setOnClickListener(this);

		// Settings Button
		btnSettings = (Button) findViewById(R.id.btnSettings);
		btnSettings.setOnClickListener(this);

		// Built from the application context, not the activity, so it does not hold a reference to
		// this screen.
		cd = new ConnectionDetector(getApplicationContext());

		// Check if Internet present
		Boolean isInternetPresent = cd.isConnectingToInternet();
		// Without a connection the message screen is opened and this one closed, so no page load
		// is attempted; onCreate still returns normally after finish.
		if (!isInternetPresent) {
			// No Internet connection, close this screen and go
			// to NoInternet Message
			Intent intent = new Intent(this, NoInternet_Message.class);
			startActivity(intent);
			finish();
		} else {
			
			// Each key is tested by its own if, not an else-if chain, but keys are distinct so at
			// most one loadUrl runs; an unmatched key loads nothing and leaves the WebView blank.
			if (getTitle.equals("Womens Beauty1")) {
				webview.loadUrl("http://content.example/app/getWomen_Beauty1.php");
			}
	
			if (getTitle.equals("Womens Beauty2")) {
				webview.loadUrl("http://content.example/app/getWomen_Beauty2.php");
			}
			
			if (getTitle.equals("Womens Beauty3")) {
				webview.loadUrl("http://content.example/app/getWomen_Beauty3.php");
			}
			
			if (getTitle.equals("Womens Beauty4")) {
				webview.loadUrl("http://content.example/app/getWomen_Beauty4.php");
			}
			
			if (getTitle.equals("Womens Gynocare1")) {
				webview.loadUrl("http://content.example/app/getWomen_Gynocare1.php");
			}
	
			if (getTitle.equals("Womens Gynocare2")) {
				webview.loadUrl("http://content.example/app/getWomen_Gynocare2.php");
			}
			
			if (getTitle.equals("Womens Gynocare4")) {
				webview.loadUrl("http://content.example/app/getWomen_Gynocare4.php");
			}
			
			if (getTitle.equals("Womens Gynocare3_1")) {
				webview.loadUrl("http://content.example/app/getWomen_Gynocare3_1.php");
			}
			
			if (getTitle.equals("Womens Gynocare3_2")) {
				webview.loadUrl("http://content.example/app/getWomen_Gynocare3_2.php");
			}
			
			if (getTitle.equals("Womens Gynocare3_3")) {
				webview.loadUrl("http://content.example/app/getWomen_Gynocare3_3.php");
			}
			
			if (getTitle.equals("Womens Gynocare3_4")) {
				webview.loadUrl("http://content.example/app/getWomen_Gynocare3_4.php");
			}
			
			if (getTitle.equals("Womens Gynocare3_5")) {
				webview.loadUrl("http://content.example/app/getWomen_Gynocare3_5.php");
			}
			
			if (getTitle.equals("Womens Gynocare3_6")) {
				webview.loadUrl("http://content.example/app/getWomen_Gynocare3_6.php");
			}
			
			// These two keys use readable phrases instead of short codes and are the only loaded
			// keys that fall to the default title in the title chain above.
			if (getTitle.equals("Women's - Pregnancy & Lactation")) {
				webview.loadUrl("http://content.example/app/getWomen_Pregnancy.php");
			}
			
			if (getTitle.equals("Women's - Beti Bachao Beti Padhao")) {
				webview.loadUrl("http://content.example/app/getWomen_BetiBachao.php");
			}
			
			if (getTitle.equals("MyCh_Activity")) {
				webview.loadUrl("http://content.example/app/getMyCH_Activity.php");
			}
			
			if (getTitle.equals("MyCh_SocialBehaviour")) {
				webview.loadUrl("http://content.example/app/getMyCH_SocialBehave.php");
			}
			
			if (getTitle.equals("MyCh_MileStone1")) {
				webview.loadUrl("http://content.example/app/getMyCH_MileStone1.php");
			}
			
			if (getTitle.equals("MyCh_MileStone2")) {
				webview.loadUrl("http://content.example/app/getMyCH_MileStone2.php");
			}
			
			if (getTitle.equals("MyCh_MileStone3")) {
				webview.loadUrl("http://content.example/app/getMyCH_MileStone3.php");
			}
			
			if (getTitle.equals("MyCh_MileStone4")) {
				webview.loadUrl("http://content.example/app/getMyCH_MileStone4.php");
			}
			
			if (getTitle.equals("MyCh_MileStone5")) {
				webview.loadUrl("http://content.example/app/getMyCH_MileStone5.php");
			}
			
			if (getTitle.equals("MyCh_MileStone6")) {
				webview.loadUrl("http://content.example/app/getMyCH_MileStone6.php");
			}
			
			if (getTitle.equals("Ch_Tips1")) {
				webview.loadUrl("http://content.example/app/getChild_CareTips1.php");
			}
			
			if (getTitle.equals("Ch_Tips2")) {
				webview.loadUrl("http://content.example/app/getChild_CareTips2.php");
			}

			if (getTitle.equals("Ch_Tips3")) {
				webview.loadUrl("http://content.example/app/getChild_CareTips3.php");
			}
			
			if (getTitle.equals("Ch_Tips4")) {
				webview.loadUrl("http://content.example/app/getChild_CareTips4.php");
			}

			if (getTitle.equals("Ch_Tips5")) {
				webview.loadUrl("http://content.example/app/getChild_CareTips5.php");
			}

			if (getTitle.equals("Ch_Tips6")) {
				webview.loadUrl("http://content.example/app/getChild_CareTips6.php");
			}
			
			if (getTitle.equals("Ch_Tips7")) {
				webview.loadUrl("http://content.example/app/getChild_CareTips7.php");
			}

			if (getTitle.equals("Ch_Tips8")) {
				webview.loadUrl("http://content.example/app/getChild_CareTips8.php");
			}
			
			if (getTitle.equals("C_Psychology_Block")) {
				webview.loadUrl("http://content.example/app/getChild_Psychology.php");
			}
			
			if (getTitle.equals("C_Nutrition_Block")) {
				webview.loadUrl("http://content.example/app/getChild_Nutrition.php");
			}
			
			if (getTitle.equals("C_Adolescent_Block")) {
				webview.loadUrl("http://content.example/app/getChild_Adolescent.php");
			}
			
			if (getTitle.equals("C_Behaviour_Block")) {
				webview.loadUrl("http://content.example/app/getChild_Behaviour.php");
			}
		}

		// Webview Code Ends

	}

	/**
	 * The checks are separate ifs, not else-ifs, but a view equals at most one button, so only one
	 * block runs per click.
	 */
	@Override
	public void onClick(View v) {

		// Home Button Click Event
		if (v == btnHome) {
			// Calling finish first only marks this activity to close; the startActivity call after
			// it still opens the home screen.
			finish();
			Intent intent = new Intent(this, HomeScreen.class);
			startActivity(intent);
		}

		// Feedback Button Click Event
		if (v == btnFeedback) {
			// The connection is checked again at click time, since it may have dropped after
			// onCreate's check.
			cd = new ConnectionDetector(getApplicationContext());
			Boolean isInternetPresent = cd.isConnectingToInternet();
			if (!isInternetPresent) {
				// No Internet connection, close this screen and
				// go to NoInternet Message
				Intent intent = new Intent(this, NoInternet_Message.class);
				startActivity(intent);
				// Here the current screen is closed as well, so after a lost connection the user
				// lands on the message screen, not back on this page.
				finish();
			} else {
				Intent intent = new Intent(this, Feedback.class);
				startActivity(intent);
			}
		}

		// Email Button Click Event
		if (v == btnEmail) {
			cd = new ConnectionDetector(getApplicationContext());
			Boolean isInternetPresent = cd.isConnectingToInternet();
			if (!isInternetPresent) {
				// No Internet connection, close this screen and
				// go to NoInternet Message
				Intent intent = new Intent(this, NoInternet_Message.class);
				startActivity(intent);
				finish();
			} else {
				// Only reached when a connection is present.
				sendEmail();
			}
		}

		// Settings Button Click Event
		if (v == btnSettings) {
			// Opened over this screen without finish, so Back from settings returns here.
			Intent intent = new Intent(this, Settings.class);
			startActivity(intent);
		}

	}
	
	// Created to send an Email to the App Owner
	private void sendEmail() {
		// ACTION_SEND with a plain-text type lets any app that can share text receive it, not only
		// mail apps.
		Intent emailIntent = new Intent(Intent.ACTION_SEND);

		emailIntent.setType("text/plain");
		// EXTRA_EMAIL takes a String array even for a single recipient.
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "info@contact.example" });
		// Subject and body start empty for the user to fill in.
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");

		// The chooser forces the app picker each time, even when a default handler is set; its
		// title is empty.
		startActivity(Intent.createChooser(emailIntent, ""));
	}

	// Back Arrow (at Action Bar) goes back to the block screen matching the title
	@SuppressLint("NewApi")
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the up arrow is handled here; every other item falls to the default case and the
		// superclass.
		switch (item.getItemId()) {
		
		// The back-target chain is longer than the title chain above because the two Women's
		// phrase keys and the two milestone groups get their own targets here.
		case android.R.id.home:
			
			if (getTitle.equals("Womens Beauty1") || getTitle.equals("Womens Beauty2") || getTitle.equals("Womens Beauty3") || getTitle.equals("Womens Beauty4")) {
				Intent intent = new Intent(this, WomensBeautyBlock.class);
				startActivity(intent);
				finish();
			}
			
			else if (getTitle.equals("Womens Gynocare1") || getTitle.equals("Womens Gynocare2") || getTitle.equals("Womens Gynocare4")) {
				Intent intent = new Intent(this, WomensGynocareBlock.class);
				startActivity(intent);
				finish();
			}
			
			else if (getTitle.equals("Womens Gynocare3_1") || getTitle.equals("Womens Gynocare3_2") || getTitle.equals("Womens Gynocare3_3") ||
					 getTitle.equals("Womens Gynocare3_4") || getTitle.equals("Womens Gynocare3_5") || getTitle.equals("Womens Gynocare3_6") ) {
				Intent intent = new Intent(this, WomensGynoCare_B3List.class);
				startActivity(intent);
				finish();
			}
			
			else if (getTitle.equals("Women's - Pregnancy & Lactation") || getTitle.equals("Women's - Beti Bachao Beti Padhao")) {
				// Matches the two phrase keys loaded in onCreate, whose title came from the
				// default branch.
				Intent intent = new Intent(this, WomensCareBlock.class);
				startActivity(intent);
				finish();
			}
			
			else if (getTitle.equals("MyCh_Activity") || getTitle.equals("MyCh_SocialBehaviour")) {
				// MyCh_Activity and MyCh_SocialBehaviour return to a different screen than the six
				// milestone keys, although onCreate gives all eight the same title.
				Intent intent = new Intent(this, ChildCare_MyChildHealth_Block.class);
				startActivity(intent);
				finish();
			}
			
			else if (getTitle.equals("MyCh_MileStone1") || getTitle.equals("MyCh_MileStone2") || getTitle.equals("MyCh_MileStone3") ||
					 getTitle.equals("MyCh_MileStone4") || getTitle.equals("MyCh_MileStone5") || getTitle.equals("MyCh_MileStone6") ) {
				Intent intent = new Intent(this, ChildCare_MyCH_MileStones.class);
				startActivity(intent);
				finish();
			}
			
			else if (getTitle.equals("Ch_Tips1") || getTitle.equals("Ch_Tips2") || getTitle.equals("Ch_Tips3") || getTitle.equals("Ch_Tips4") || 
					getTitle.equals("Ch_Tips5") || getTitle.equals("Ch_Tips6") || getTitle.equals("Ch_Tips7") || getTitle.equals("Ch_Tips8")) {
				Intent intent = new Intent(this, ChildCare_Tips_Block.class);
				startActivity(intent);
				finish();
			}
			
			else if (getTitle.equals("C_Psychology_Block") || getTitle.equals("C_Nutrition_Block") || getTitle.equals("C_Adolescent_Block") || 
					getTitle.equals("C_Behaviour_Block")) {
				Intent intent = new Intent(this, ChildCareBlock.class);
				startActivity(intent);
				finish();
			}
			
			// Returns true whether or not a branch matched; for an unmatched key the up arrow does
			// nothing and the screen stays open.
			return true;
			
		default:
			// Lets the superclass handle any item this activity does not recognise.
			return super.onOptionsItemSelected(item);
		}
	}
	
	// Android Back Button goes back to the block screen matching the title
	@Override
	public void onBackPressed() {
		
		// Repeats the same key-to-screen chain as the up arrow, so edits to one should be mirrored
		// in the other; Back opens the matching list screen and closes this one instead of popping
		// the back stack, and super.onBackPressed is not called.
		if (getTitle.equals("Womens Beauty1") || getTitle.equals("Womens Beauty2") || getTitle.equals("Womens Beauty3") || getTitle.equals("Womens Beauty4")) {
			Intent intent = new Intent(this, WomensBeautyBlock.class);
			startActivity(intent);
			finish();
		}
		
		else if (getTitle.equals("Womens Gynocare1") || getTitle.equals("Womens Gynocare2") || getTitle.equals("Womens Gynocare4")) {
			Intent intent = new Intent(this, WomensGynocareBlock.class);
			startActivity(intent);
			finish();
		}
		
		else if (getTitle.equals("Womens Gynocare3_1") || getTitle.equals("Womens Gynocare3_2") || getTitle.equals("Womens Gynocare3_3") ||
				 getTitle.equals("Womens Gynocare3_4") ||  getTitle.equals("Womens Gynocare3_5") ||  getTitle.equals("Womens Gynocare3_6")) {
			Intent intent = new Intent(this, WomensGynoCare_B3List.class);
			startActivity(intent);
			finish();
		}
		
		else if (getTitle.equals("Women's - Pregnancy & Lactation") || getTitle.equals("Women's - Beti Bachao Beti Padhao")) {
			Intent intent = new Intent(this, WomensCareBlock.class);
			startActivity(intent);
			finish();
		}
		
		else if (getTitle.equals("MyCh_Activity") || getTitle.equals("MyCh_SocialBehaviour")) {
			Intent intent = new Intent(this, ChildCare_MyChildHealth_Block.class);
			startActivity(intent);
			finish();
		}
		
		else if (getTitle.equals("MyCh_MileStone1") || getTitle.equals("MyCh_MileStone2") || getTitle.equals("MyCh_MileStone3") ||
				 getTitle.equals("MyCh_MileStone4") || getTitle.equals("MyCh_MileStone5") || getTitle.equals("MyCh_MileStone6") ) {
			Intent intent = new Intent(this, ChildCare_MyCH_MileStones.class);
			startActivity(intent);
			finish();
		}
		
		else if (getTitle.equals("Ch_Tips1") || getTitle.equals("Ch_Tips2") || getTitle.equals("Ch_Tips3") || getTitle.equals("Ch_Tips4") || 
				getTitle.equals("Ch_Tips5") || getTitle.equals("Ch_Tips6") || getTitle.equals("Ch_Tips7") || getTitle.equals("Ch_Tips8")) {
			Intent intent = new Intent(this, ChildCare_Tips_Block.class);
			startActivity(intent);
			finish();
		}
		
		else if (getTitle.equals("C_Psychology_Block") || getTitle.equals("C_Nutrition_Block") || getTitle.equals("C_Adolescent_Block") || 
				getTitle.equals("C_Behaviour_Block")) {
			Intent intent = new Intent(this, ChildCareBlock.class);
			startActivity(intent);
			finish();
		}
				
	}

}
