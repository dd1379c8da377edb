/*
 * Shows a menu of four beauty topics plus a bottom bar of Home, Feedback, Email and Settings
 * buttons. onCreate inflates the layout, styles the action bar and registers this activity as the
 * click listener for all eight buttons. onClick then compares the clicked view by reference
 * against each stored field to pick a destination. Topic clicks open Block_Webview and finish this
 * screen, so Back and the action-bar Up arrow both start the parent WomensCareBlock explicitly
 * instead of relying on the back stack.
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
import android.widget.Button;

public class WomensBeautyBlock extends Activity implements View.OnClickListener{

	/**
	 * Buttons are kept as fields so onClick can match the clicked view by reference; they are null
	 * until onCreate assigns them.
	 */
	private Button btnEmail;
	private Button btnFeedback;
	private Button btnHome;
	private Button btnSettings;
	private Button btnWBea_DressSense;
	private Button btnWBea_HairCare;
	private Button btnWBea_Makeup;
	private Button btnWBea_BodyShape;
	/**
	 * A new detector replaces this on every Feedback or Email click, and it is only read within
	 * that click.
	 */
	private ConnectionDetector cd;
	/**
	 * The NewApi lint warning is suppressed because getActionBar is called without an API-level
	 * check.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_womens_beauty_block);

		ActionBar bar;
		bar = getActionBar();
		bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1D2951")));
		// Shows the Up arrow; a press on it reaches onOptionsItemSelected as android.R.id.home.
		getActionBar().setDisplayHomeAsUpEnabled(true);

		btnWBea_DressSense = (Button) findViewById(R.id.WBea_DressingSense);
		btnWBea_DressSense.setOnClickListener(this);
		btnWBea_HairCare = (Button) findViewById(R.id.WBea_HairCare);
		btnWBea_HairCare.setOnClickListener(this);
		btnWBea_Makeup = (Button) findViewById(R.id.WBea_Makeup);
		btnWBea_Makeup.setOnClickListener(this);
		btnWBea_BodyShape = (Button) findViewById(R.id.WBea_BodyShape);
		btnWBea_BodyShape.setOnClickListener(this);
		
		btnHome = (Button) findViewById(R.id.btnHome);
		btnHome.setOnClickListener(this);
		btnFeedback = (Button) findViewById(R.id.btnFeedback);
		btnFeedback.setOnClickListener(this);
		btnEmail = (Button) findViewById(R.id.btnEmail);
		btnEmail.setOnClickListener(this);
		btnSettings = (Button) findViewById(R.id.btnSettings);
		btnSettings.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {

		// The four topic buttons differ only in the Title extra given to Block_Webview. Adding a
		// topic needs a field, a findViewById plus listener registration in onCreate, and its own
		// branch here.
		if (v == btnWBea_DressSense) {
			Intent intentWAW = new Intent(this, Block_Webview.class);
			intentWAW.putExtra("Title", "Womens Beauty1");
			startActivity(intentWAW);
			finish();
		}
		if (v == btnWBea_HairCare) {
			Intent intentWAW = new Intent(this, Block_Webview.class);
			intentWAW.putExtra("Title", "Womens Beauty2");
			startActivity(intentWAW);
			finish();
		}
		if (v == btnWBea_Makeup) {
			Intent intentWAW = new Intent(this, Block_Webview.class);
			intentWAW.putExtra("Title", "Womens Beauty3");						
			startActivity(intentWAW);
			finish();
		}
		if (v == btnWBea_BodyShape) {
			Intent intentWAW = new Intent(this, Block_Webview.class);
			intentWAW.putExtra("Title", "Womens Beauty4");		
			startActivity(intentWAW);
			finish();
		}
		
		// finish only marks the activity for closing, so the startActivity call after it still
		// runs and HomeScreen opens.
		if (v == btnHome) {
			finish();
			Intent intentHome = new Intent(this, HomeScreen.class);
			startActivity(intentHome);
		}
		// When offline, the user goes to NoInternet_Message and this screen closes. When online,
		// Feedback opens without finish, so Back returns here.
		if (v == btnFeedback) {

			cd = new ConnectionDetector(getApplicationContext());
			Boolean isInternetPresent = cd.isConnectingToInternet();
			if (isInternetPresent == false) {
				Intent intentSettings = new Intent(this, NoInternet_Message.class);
				startActivity(intentSettings);
				finish();
			} else {
				Intent intentFeedback = new Intent(this, Feedback.class);
				startActivity(intentFeedback);
			}
		}
		if (v == btnEmail) {
			cd = new ConnectionDetector(getApplicationContext());
			Boolean isInternetPresent = cd.isConnectingToInternet();

			if (isInternetPresent == false) {
				Intent intentSettings = new Intent(this, NoInternet_Message.class);
				startActivity(intentSettings);
				finish();
			} else {
				sendEmail();

			}
		}
		// Settings opens without finish, leaving this screen on the stack beneath it.
		if (v == btnSettings) {
			Intent intentSettings = new Intent(this, Settings.class);
			startActivity(intentSettings);
		}
	}
	/**
	 * Builds a plain-text ACTION_SEND with one fixed recipient and an empty subject and body, then
	 * wraps it in a chooser so the user picks the mail app. It is reached only after onClick's
	 * connectivity check passes.
	 */
	private void sendEmail() {
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("text/plain");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
				new String[] { "info@clinic.example" });
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
		startActivity(Intent.createChooser(emailIntent, ""));
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Up starts WomensCareBlock instead of calling the default handler, because that screen
		// finished itself when it opened this one.
		case android.R.id.home:
			Intent intenthomeitem = new Intent(this, WomensCareBlock.class);
			startActivity(intenthomeitem);
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	@Override
	public void onBackPressed() {

		// Back mirrors the Up arrow: it starts WomensCareBlock and closes this screen rather than
		// popping the stack.
		Intent intenthomeitem = new Intent(this, WomensCareBlock.class);
		startActivity(intenthomeitem);
		finish();
	}
}
