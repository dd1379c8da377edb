/*
 * Acts as the hub for the women's section, routing six topic buttons and the shared Home,
 * Feedback, Email and Settings bar to their screens. onCreate binds every button to this activity
 * as listener, and onClick picks the target by comparing the clicked view with each field. Each
 * topic click starts its screen and finishes this one. Those child screens therefore start
 * WomensCareBlock again on Back or Up. This screen's own Back and Up go to HomeScreen.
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

public class WomensCareBlock extends Activity implements View.OnClickListener {

	private Button btnEmail;
	private Button btnFeedback;
	private Button btnHome;
	private Button btnSettings;
	/**
	 * Six topic buttons are stored so onClick can tell them apart by reference; none is usable
	 * before onCreate runs.
	 */
	private Button btnWFitness;
	private Button btnWBeauty;
	private Button btnWGynocare;
	private Button btnWPeriodTracker;
	private Button btnWPregnancy;
	private Button btnWBetiBachao;
	/**
	 * Recreated for each Feedback or Email click to check connectivity at the moment of the click.
	 */
	private ConnectionDetector cd;
	/**
	 * Suppresses the lint API-level warning raised by calling getActionBar directly.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_womens_care_block);

		ActionBar bar;
		bar = getActionBar();
		bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1D2951")));
		// Enables the Up arrow, which onOptionsItemSelected turns into navigation to HomeScreen.
		getActionBar().setDisplayHomeAsUpEnabled(true);

		btnWFitness = (Button) findViewById(R.id.boxWFitness);
		btnWFitness.setOnClickListener(this);
		btnWBeauty = (Button) findViewById(R.id.boxWBeauty);
		btnWBeauty.setOnClickListener(this);
		btnWGynocare = (Button) findViewById(R.id.boxWGynocare);
		btnWGynocare.setOnClickListener(this);
		btnWPeriodTracker = (Button) findViewById(R.id.boxWPeriodTracker);
		btnWPeriodTracker.setOnClickListener(this);	
		btnWPregnancy = (Button) findViewById(R.id.boxWPregnancy);
		btnWPregnancy.setOnClickListener(this);
		btnWBetiBachao = (Button) findViewById(R.id.boxWBetiBachao);
		btnWBetiBachao.setOnClickListener(this);
		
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

		// Fitness, Beauty and Gynocare open dedicated block activities with no extras, and this
		// screen finishes each time.
		if (v == btnWFitness) {
			Intent intentWFitness = new Intent(this, WomensFitnessBlock.class);
			startActivity(intentWFitness);
			finish();
		}
		if (v == btnWBeauty) {
			Intent intentWBeauty = new Intent(this, WomensBeautyBlock.class);
			startActivity(intentWBeauty);
			finish();
		}
		if (v == btnWGynocare) {
			Intent intentWGynocare = new Intent(this, WomensGynocareBlock.class);
			startActivity(intentWGynocare);
			finish();
		}
		if (v == btnWPeriodTracker) {
			Intent intentWPeriodTracker = new Intent(this, WomensPeriodTrackerBlock.class);
			// The "block" extra with value "womensactivity" is passed only to the period tracker,
			// for that screen to read on arrival.
			intentWPeriodTracker.putExtra("block", "womensactivity");		
			startActivity(intentWPeriodTracker);
			finish();
		}
		
		if (v == btnWPregnancy) {
			// Pregnancy and the final topic both go through the shared Block_Webview, told apart
			// only by their Title strings.
			Intent intentWPregnancy = new Intent(this, Block_Webview.class);
			intentWPregnancy.putExtra("Title", "Women's - Pregnancy & Lactation");		
			startActivity(intentWPregnancy);
			finish();
		}
		if (v == btnWBetiBachao) {
			Intent intentWBetiBachao = new Intent(this, Block_Webview.class);
			intentWBetiBachao.putExtra("Title", "Women's - Beti Bachao Beti Padhao");		
			startActivity(intentWBetiBachao);
			finish();
		}	
		// finish is called first but takes effect later, so HomeScreen still starts from this
		// activity.
		if (v == btnHome) {
			finish();
			Intent intentHome = new Intent(this, HomeScreen.class);
			startActivity(intentHome);
		}
		// Feedback needs a connection. When offline, NoInternet_Message replaces this screen; when
		// online, Feedback opens on top and this screen stays.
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
		// Settings is opened on top without finishing, so Back from it lands here again.
		if (v == btnSettings) {
			Intent intentSettings = new Intent(this, Settings.class);
			startActivity(intentSettings);
		}
	}
	/**
	 * Sends through a chooser a plain-text ACTION_SEND addressed to a single fixed recipient with
	 * an empty subject and body. If no app handles it, the chooser has nothing to offer.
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
		// Up goes straight to HomeScreen and closes this screen, the same as onBackPressed below.
		case android.R.id.home:
			Intent intenthomeitem = new Intent(this, HomeScreen.class);
			startActivity(intenthomeitem);
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	@Override
	public void onBackPressed() {

		// Back is overridden so it always lands on HomeScreen, whatever sits beneath this activity
		// on the stack.
		Intent intenthomeitem = new Intent(this, HomeScreen.class);
		startActivity(intenthomeitem);
		finish();
	}
}
