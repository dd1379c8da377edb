/*
 * Lists eleven tips for the menopausal period and opens a detail screen for the tapped one, with
 * footer buttons for home, feedback, email and settings. onCreate fills the list, gives it to a
 * custom adapter and makes this activity the listener for rows and buttons. onItemClick maps the
 * row id to a destination. Ids 0–4 and 6–10 open a web view tagged "Menopausal Period" with the id
 * as "ListNo", and id 5 opens the waist-to-hip calculator. Up and Back both lead to
 * WomensFitnessBlock and close this screen.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

public class Wfitness_Menopause extends Activity implements
		AdapterView.OnItemClickListener, View.OnClickListener {
	/**
	 * Shares the activity_listview layout; its rows come from array via the adapter set in
	 * onCreate.
	 */
	private ListView listWFitness_Menopause;
	private Button btnHome,btnFeedback,btnEmail,btnSettings;
	/**
	 * The order of additions is the row order. The waist:hip tip is sixth, which gives id 5, the
	 * one branch in onItemClick that opens the calculator instead of the web view.
	 */
	ArrayList<CommonList> array = new ArrayList<CommonList>();
	/**
	 * Created anew on each feedback or email tap; it holds nothing between taps.
	 */
	private ConnectionDetector cd;

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listview);
		ActionBar actionbar = getActionBar();
		actionbar.setBackgroundDrawable(new ColorDrawable(Color
				.parseColor("#1D2951")));
		actionbar.setDisplayHomeAsUpEnabled(true);
		listWFitness_Menopause = (ListView) findViewById(R.id.listview);
		// Add values in ArrayList
		array.add(new CommonList(
				"Get your yearly checkup done for calcium ,iron ,Menopausal-PAP Smear, Memography and Hormonal assay"));
		array.add(new CommonList("Eat regularly do not skip meals"));
		array.add(new CommonList("Have healthy & nutrition rich food "));
		array.add(new CommonList(
				"Have antioxidant rich food like fruits & veg every day to protect yourself from cancer & hearts disease"));
		array.add(new CommonList(
				"Include low Sugar food in your diet like oats, pulses multigrain, breads, barely etc,to control your weight"));
		array.add(new CommonList("Check Waist:Hip ratio"));
		array.add(new CommonList(
				"Include Fish oil or Veg food rich in Omega3 in your diet"));
		array.add(new CommonList("Avoid excess salt and fried food"));
		array.add(new CommonList(
				"Follow moderately active exercise; don\u2019t miss 40 minutes brisk walk post meals"));
		array.add(new CommonList(
				"Bleeding from any part of the body specially vagina calls to see a doctor"));
		array.add(new CommonList(
				"Consult cosmetologist to tackle melasma and wrinkles"));

		// The adapter is built after all eleven tips are in the list, so it starts with the full
		// set.
		CustomWFitness_Menopause_List adapter = new CustomWFitness_Menopause_List(
				this, array);
		listWFitness_Menopause.setAdapter(adapter);

		// With this activity as listener, onItemClick below receives every row tap.
		listWFitness_Menopause
				.setOnItemClickListener(Wfitness_Menopause.this);

		// The four buttons share one onClick, which identifies the tapped one by comparing
		// references with these fields.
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
	public void onItemClick(AdapterView<?> parent, View arg1, int position,
			long arg3) {
		// The row id reported by the adapter's getItemId is narrowed to int. The branches assume
		// it follows the order the tips were added, and an id outside 0–10 matches no branch, so
		// the tap does nothing.
		final int itemPosition = (int) (listWFitness_Menopause
				.getItemIdAtPosition(position));
		
		// Ids 0 to 4 open the web view with the category in "Activity" and the id as a decimal
		// string in "ListNo". For example, the antioxidant tip (id 3) sends "3". This screen is
		// then finished, so Back from the web view does not come back here.
		if (itemPosition == 0) {
			Intent intent = new Intent(this, Womens_Fitness_Webview.class);
			intent.putExtra("Activity", "Menopausal Period");
			intent.putExtra("ListNo", "0");
			intent.putExtra("Title", "Women's Fitness - Menopausal Period");
			startActivity(intent);
			finish();
		}

		if (itemPosition == 1) {
			Intent intent = new Intent(this, Womens_Fitness_Webview.class);
			intent.putExtra("Activity", "Menopausal Period");
			intent.putExtra("ListNo", "1");
			intent.putExtra("Title", "Women's Fitness - Menopausal Period");
			startActivity(intent);
			finish();
		}

		if (itemPosition == 2) {
			Intent intent = new Intent(this, Womens_Fitness_Webview.class);
			intent.putExtra("Activity", "Menopausal Period");
			intent.putExtra("ListNo", "2");
			intent.putExtra("Title", "Women's Fitness - Menopausal Period");
			startActivity(intent);
			finish();
		}

		if (itemPosition == 3) {
			Intent intent = new Intent(this, Womens_Fitness_Webview.class);
			intent.putExtra("Activity", "Menopausal Period");
			intent.putExtra("ListNo", "3");
			intent.putExtra("Title", "Women's Fitness - Menopausal Period");
			startActivity(intent);
			finish();
		}

		if (itemPosition == 4) {
			Intent intent = new Intent(this, Womens_Fitness_Webview.class);
			intent.putExtra("Activity", "Menopausal Period");
			intent.putExtra("ListNo", "4");
			intent.putExtra("Title", "Women's Fitness - Menopausal Period");
			startActivity(intent);
			finish();
		}

		// Id 5 starts the calculator without finishing, so the list remains beneath it and Back
		// from the calculator returns here.
		if (itemPosition == 5) {
			Intent intent = new Intent(this, WaistHipRatio.class);
			startActivity(intent);
		}

		// Ids 6 to 10 follow the same pattern as 0 to 4; for example, the bleeding warning is id 9
		// and sends ListNo "9".
		if (itemPosition == 6) {
			Intent intent = new Intent(this, Womens_Fitness_Webview.class);
			intent.putExtra("Activity", "Menopausal Period");
			intent.putExtra("ListNo", "6");
			intent.putExtra("Title", "Women's Fitness - Menopausal Period");
			startActivity(intent);
			finish();
		}

		if (itemPosition == 7) {
			Intent intent = new Intent(this, Womens_Fitness_Webview.class);
			intent.putExtra("Activity", "Menopausal Period");
			intent.putExtra("ListNo", "7");
			intent.putExtra("Title", "Women's Fitness - Menopausal Period");
			startActivity(intent);
			finish();
		}

		if (itemPosition == 8) {
			Intent intent = new Intent(this, Womens_Fitness_Webview.class);
			intent.putExtra("Activity", "Menopausal Period");
			intent.putExtra("ListNo", "8");
			intent.putExtra("Title", "Women's Fitness - Menopausal Period");
			startActivity(intent);
			finish();
		}

		if (itemPosition == 9) {
			Intent intent = new Intent(this, Womens_Fitness_Webview.class);
			intent.putExtra("Activity", "Menopausal Period");
			intent.putExtra("ListNo", "9");
			intent.putExtra("Title", "Women's Fitness - Menopausal Period");
			startActivity(intent);
			finish();
		}

		if (itemPosition == 10) {
			Intent intent = new Intent(this, Womens_Fitness_Webview.class);
			intent.putExtra("Activity", "Menopausal Period");
			intent.putExtra("ListNo", "10");
			intent.putExtra("Title", "Women's Fitness - Menopausal Period");
			startActivity(intent);
			finish();
		}

	}

	/**
	 * Dispatches by view identity, so each button runs only its own branch.
	 */
	public void onClick(final View v) {
		if (v == btnHome) {
			// Calling finish() first only marks this activity to close; the following
			// startActivity still runs and opens the home screen.
			finish();
			Intent intent = new Intent(this, HomeScreen.class);
			startActivity(intent);
		}

		if (v == btnFeedback) {
			// Connectivity is tested on every tap. A failed test shows NoInternet_Message and
			// closes this list; a passed test opens Feedback above the list, which stays.
			cd = new ConnectionDetector(getApplicationContext());
			Boolean isInternetPresent = cd.isConnectingToInternet();
			if (!isInternetPresent) {
				Intent intent = new Intent(this, NoInternet_Message.class);
				startActivity(intent);
				finish();
			} else {
			Intent intent = new Intent(this, Feedback.class);
			startActivity(intent);
			}
		}
		if (v == btnEmail) {
			// The email button uses the same connectivity gate before sendEmail.
			cd = new ConnectionDetector(getApplicationContext());
			Boolean isInternetPresent = cd.isConnectingToInternet();
			if (!isInternetPresent) {
				Intent intent = new Intent(this, NoInternet_Message.class);
				startActivity(intent);
				finish();
			} else {
			sendEmail();
			}
		}
		if (v == btnSettings) {
			Intent intent = new Intent(this, Settings.class);
			startActivity(intent);
		}
	}
	
	/**
	 * Hands a plain-text ACTION_SEND to a chooser so the user selects the sending app. The
	 * recipient goes in a one-element String array because EXTRA_EMAIL takes an array.
	 */
	private void sendEmail() {
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("text/plain");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[] { "info@clinic.example" });
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, ""); 
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
		startActivity(Intent.createChooser(emailIntent, "")); 
	      
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Up opens WomensFitnessBlock and finishes this screen. Returning true consumes the item;
		// anything else goes to the superclass.
		switch (item.getItemId()) {
		// Respond to the action bar's Up/Home button
		case android.R.id.home:
			Intent upIntent = new Intent(this, WomensFitnessBlock.class);
			startActivity(upIntent);
			finish();
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	/**
	 * Back is overridden to match Up, explicitly starting WomensFitnessBlock and finishing instead
	 * of popping to whatever screen lies below.
	 */
	@Override
	public void onBackPressed() {
		Intent upIntent = new Intent(this, WomensFitnessBlock.class);
		startActivity(upIntent);
		finish();
	}
}
