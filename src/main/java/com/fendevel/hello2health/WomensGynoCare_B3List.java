/*
 * Shows six clickable LinearLayout rows for one gynocare sub-list, plus the shared Home, Feedback,
 * Email and Settings buttons. onCreate wires each row and button to this activity's onClick, which
 * tests the clicked view against every field in turn. Each row opens Block_Webview with a Title
 * that ends in the row's position, for example row 4 gives "Womens Gynocare3_4", and then finishes
 * this screen. Back and Up therefore start WomensGynocareBlock explicitly.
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
import android.widget.LinearLayout;

public class WomensGynoCare_B3List extends Activity implements View.OnClickListener{

	/**
	 * The bottom-bar buttons follow the same pattern as the other block screens and are matched by
	 * reference in onClick.
	 */
	private Button btnEmail;
	private Button btnFeedback;
	private Button btnHome;
	private Button btnSettings; 

	/**
	 * Rows are LinearLayouts rather than Buttons, so each layout must be clickable through
	 * setOnClickListener for the row to react.
	 */
	private LinearLayout l_Gyno_l1;
	private LinearLayout l_Gyno_l2; 
	private LinearLayout l_Gyno_l3;
	private LinearLayout l_Gyno_l4;
	private LinearLayout l_Gyno_l5;
	private LinearLayout l_Gyno_l6;

	/**
	 * Replaced on each Feedback or Email click with a detector built on the application context.
	 */
	private ConnectionDetector cd;
	/**
	 * Suppresses the API-level lint warning for the direct getActionBar calls that follow.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_womens_gynocare_b3);

		ActionBar bar;
		bar = getActionBar();
		bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1D2951")));
		// Turns on the Up arrow; pressing it reaches onOptionsItemSelected with android.R.id.home.
		getActionBar().setDisplayHomeAsUpEnabled(true);

		l_Gyno_l1 = (LinearLayout) findViewById(R.id.l_Gyno_l1);
		// setOnClickListener also makes the layout clickable, which is what lets a plain
		// LinearLayout deliver clicks here.
		l_Gyno_l1.setOnClickListener(this);
		l_Gyno_l2 = (LinearLayout) findViewById(R.id.l_Gyno_l2);
		l_Gyno_l2.setOnClickListener(this);
		l_Gyno_l3 = (LinearLayout) findViewById(R.id.l_Gyno_l3);
		l_Gyno_l3.setOnClickListener(this);
		l_Gyno_l4 = (LinearLayout) findViewById(R.id.l_Gyno_l4);
		l_Gyno_l4.setOnClickListener(this);
		l_Gyno_l5 = (LinearLayout) findViewById(R.id.l_Gyno_l5);
		l_Gyno_l5.setOnClickListener(this);
		l_Gyno_l6 = (LinearLayout) findViewById(R.id.l_Gyno_l6);
		l_Gyno_l6.setOnClickListener(this);
		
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
		
		// Every row branch differs only in the numeric suffix of the Title extra. Adding a seventh
		// row needs a layout id, a field, registration in onCreate, and a matching "_7" branch.
		if (v == l_Gyno_l1) {
			Intent intentWAW = new Intent(this, Block_Webview.class);
			intentWAW.putExtra("Title", "Womens Gynocare3_1");
			startActivity(intentWAW);
			finish();
		}	
		if (v == l_Gyno_l2) {
			Intent intentWAW = new Intent(this, Block_Webview.class);
			intentWAW.putExtra("Title", "Womens Gynocare3_2");
			startActivity(intentWAW);
			finish();
		}
		if (v == l_Gyno_l3) {
			Intent intentWAW = new Intent(this, Block_Webview.class);
			intentWAW.putExtra("Title", "Womens Gynocare3_3");
			startActivity(intentWAW);
			finish();
		}
		if (v == l_Gyno_l4) {
			Intent intentWAW = new Intent(this, Block_Webview.class);
			intentWAW.putExtra("Title", "Womens Gynocare3_4");
			startActivity(intentWAW);
			finish();
		}
		if (v == l_Gyno_l5) {
			Intent intentWAW = new Intent(this, Block_Webview.class);
			intentWAW.putExtra("Title", "Womens Gynocare3_5");
			startActivity(intentWAW);
			finish();
		}
		if (v == l_Gyno_l6) {
			Intent intentWAW = new Intent(this, Block_Webview.class);
			intentWAW.putExtra("Title", "Womens Gynocare3_6");
			startActivity(intentWAW);
			finish();
		}
		// finish marks this activity for closing, but execution continues, so HomeScreen is still
		// started after it.
		if (v == btnHome) {
			finish();
			Intent intentHome = new Intent(this, HomeScreen.class);
			startActivity(intentHome);
		}
		// When there is no connection, NoInternet_Message opens and this list closes. When
		// connected, Feedback opens on top and this list remains.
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
		// Email uses the same connectivity check and calls sendEmail only when a connection is
		// reported.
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
		// Settings is stacked on top without finish, so Back from it returns to this list.
		if (v == btnSettings) {
			Intent intentSettings = new Intent(this, Settings.class);
			startActivity(intentSettings);
		}
	}

	/**
	 * Launches a chooser for a plain-text ACTION_SEND with a single fixed recipient and empty
	 * subject and body, so the user picks the sending app.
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
		// Up opens WomensGynocareBlock and finishes this screen, the same route as Back.
		case android.R.id.home:
			Intent intenthomeitem = new Intent(this, WomensGynocareBlock.class);
			startActivity(intenthomeitem);
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onBackPressed() {

		// Back starts WomensGynocareBlock explicitly rather than popping the stack, matching the
		// Up arrow.
		Intent intenthomeitem = new Intent(this, WomensGynocareBlock.class);
		startActivity(intenthomeitem);
		finish();
	}

	
}
