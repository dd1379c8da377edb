/*
 * Lists six women's fitness categories, each opening its own Wfitness_ activity, plus the shared
 * Home, Feedback, Email and Settings bar. onCreate binds all ten buttons to this activity, and
 * onClick matches the clicked view by reference to choose a target. A category click finishes this
 * screen, so Back and Up here both start WomensCareBlock explicitly. This keeps the navigation
 * chain intact, because WomensCareBlock finished itself on the way in.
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

public class WomensFitnessBlock extends Activity implements View.OnClickListener {

	private Button btnEmail;
	private Button btnFeedback;
	private Button btnHome;
	private Button btnSettings;
	/**
	 * One field per fitness category; onClick uses these references, so each must be assigned in
	 * onCreate before any click can match it.
	 */
	private Button btnWFit_YoungAge;
	private Button btnWFit_HouseWife;
	private Button btnWFit_Pregnancy;
	private Button btnWFit_WorkingWomen;
	private Button btnWFit_Menopause;
	private Button btnWFit_OldAge;
	/**
	 * Holds the detector made for the latest Feedback or Email click; each click creates a new one
	 * with the application context.
	 */
	private ConnectionDetector cd;
	/**
	 * The lint NewApi warning is silenced because the action bar is fetched without checking the
	 * device API level.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_womens_fitness_block);

		ActionBar bar;
		bar = getActionBar();
		bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1D2951")));
		// The Up arrow enabled here is handled by onOptionsItemSelected's android.R.id.home case.
		getActionBar().setDisplayHomeAsUpEnabled(true);

		btnWFit_YoungAge = (Button) findViewById(R.id.WFit_YoungAge);
		btnWFit_YoungAge.setOnClickListener(this);
		
		btnWFit_HouseWife = (Button) findViewById(R.id.WFit_HouseWife);
		btnWFit_HouseWife.setOnClickListener(this);
		
		btnWFit_Pregnancy = (Button) findViewById(R.id.WFit_Pregnancy);
		btnWFit_Pregnancy.setOnClickListener(this);
		
		btnWFit_WorkingWomen = (Button) findViewById(R.id.WFit_WorkingWomen);
		btnWFit_WorkingWomen.setOnClickListener(this);
		
		btnWFit_Menopause = (Button) findViewById(R.id.WFit_Menopause);
		btnWFit_Menopause.setOnClickListener(this);
		
		btnWFit_OldAge = (Button) findViewById(R.id.WFit_OldAge);
		btnWFit_OldAge.setOnClickListener(this);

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

		// Unlike the other blocks, categories here carry no extras; the target class alone chooses
		// the content, and this screen finishes after starting it.
		if (v == btnWFit_YoungAge) {
			Intent intentWAW = new Intent(this, Wfitness_Youngage.class);
			startActivity(intentWAW);
			finish();
		}
		if (v == btnWFit_HouseWife) {
			Intent intentWAW = new Intent(this, Wfitness_Housewife.class);
			startActivity(intentWAW);
			finish();
		}
		if (v == btnWFit_Pregnancy) {
			Intent intentWAW = new Intent(this, Wfitness_Pregnancy.class);
			startActivity(intentWAW);
			finish();
		}
		if (v == btnWFit_WorkingWomen) {
			Intent intentWAW = new Intent(this, Wfitness_Workingwomen.class);
			startActivity(intentWAW);
			finish();
		}
		if (v == btnWFit_Menopause) {
			Intent intentWAW = new Intent(this, Wfitness_Menopause.class);
			startActivity(intentWAW);
			finish();
		}
		if (v == btnWFit_OldAge) {
			Intent intentWAW = new Intent(this, Wfitness_Oldage.class);
			startActivity(intentWAW);
			finish();
		}
		// The order finish then startActivity works because finish does not stop the method;
		// HomeScreen is still started.
		if (v == btnHome) {
			finish();
			Intent intentHome = new Intent(this, HomeScreen.class);
			startActivity(intentHome);
		}
		// Checks connectivity first. When offline, NoInternet_Message is shown and this screen is
		// finished. When online, Feedback opens over this screen.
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
		// Email follows the same connectivity gate as Feedback, then hands off to sendEmail when a
		// connection is present.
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
		// No finish here, so returning from Settings shows this list again.
		if (v == btnSettings) {
			Intent intentSettings = new Intent(this, Settings.class);
			startActivity(intentSettings);
		}
	}
	/**
	 * Creates a text/plain ACTION_SEND to one fixed address with blank subject and body. The
	 * chooser wrapper makes the system ask which app sends it.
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
		// Up returns to WomensCareBlock and finishes this screen, matching the Back behaviour.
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

		// WomensCareBlock is started explicitly because it finished when opening this screen and
		// is not underneath on the stack.
		Intent intenthomeitem = new Intent(this, WomensCareBlock.class);
		startActivity(intenthomeitem);
		finish();
	}
	
}
