/*
 * Lists seven fitness tips for old age and opens a detail web view for the tapped one, alongside
 * footer buttons for home, feedback, email and settings. onCreate builds the list, binds it
 * through a custom adapter and registers this activity for row and button taps. onItemClick maps
 * each row id from 0 to 6 to the same web view, tagged "Old Age", with the id passed as "ListNo".
 * Up and Back both lead to WomensFitnessBlock and close this screen.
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

public class Wfitness_Oldage extends Activity implements
		AdapterView.OnItemClickListener, View.OnClickListener {
	/**
	 * Uses the shared activity_listview layout; rows come from array through the adapter set in
	 * onCreate.
	 */
	private ListView listWFitness_OldAge;
	private Button btnHome,btnFeedback,btnEmail,btnSettings;
	/**
	 * Holds seven tips in display order, giving the ids 0 to 6 handled in onItemClick.
	 */
	ArrayList<CommonList> array = new ArrayList<CommonList>();
	/**
	 * A new detector replaces this on every feedback or email tap.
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
		listWFitness_OldAge = (ListView) findViewById(R.id.listview);
		// Add values in ArrayList
		array.add(new CommonList("Maintain good bone health"));
		array.add(new CommonList("Digestion & Bowl Movement"));
		array.add(new CommonList(
				"Skin & Hygiene \u2013 To avoid fungal infection & Xeroderma (i.e., Dry Skin)"));
		array.add(new CommonList("Keep yourself active & flexible by regular exercise"));
		array.add(new CommonList(
				"Get your health check up done regulary"));
		array.add(new CommonList(
				"Maintain a healthy weight with regard to obesity & emaciation"));
		array.add(new CommonList(
				"Join the social group of similar age"));

		// The adapter is created after the list is complete, so all seven tips are present from
		// the start.
		CustomWFitness_OldAge_List adapter = new CustomWFitness_OldAge_List(
				this, array);
		listWFitness_OldAge.setAdapter(adapter);

		// This activity receives the row taps through onItemClick.
		listWFitness_OldAge
				.setOnItemClickListener(Wfitness_Oldage.this);

		// All four buttons report to one onClick, which compares the tapped view with these
		// fields.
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
		// The adapter's id for the row is narrowed to int. The seven branches below differ only in
		// ListNo, so the mapping relies on ids following the order the tips were added; any other
		// id is ignored.
		final int itemPosition = (int) (listWFitness_OldAge
				.getItemIdAtPosition(position));
		// Each branch sends the category "Old Age" and the id as a decimal string, then finishes
		// this screen. For example, the skin and hygiene tip (id 2) sends ListNo "2".
		if (itemPosition == 0) {
			Intent intent = new Intent(this, Womens_Fitness_Webview.class);
			intent.putExtra("Activity", "Old Age");
			intent.putExtra("ListNo", "0");
			intent.putExtra("Title", "Women's Fitness - Old Age");
			startActivity(intent);
			finish();
		}

		if (itemPosition == 1) {
			Intent intent = new Intent(this, Womens_Fitness_Webview.class);
			intent.putExtra("Activity", "Old Age");
			intent.putExtra("ListNo", "1");
			intent.putExtra("Title", "Women's Fitness - Old Age");
			startActivity(intent);
			finish();
		}

		if (itemPosition == 2) {
			Intent intent = new Intent(this, Womens_Fitness_Webview.class);
			intent.putExtra("Activity", "Old Age");
			intent.putExtra("ListNo", "2");
			intent.putExtra("Title", "Women's Fitness - Old Age");
			startActivity(intent);
			finish();
		}

		if (itemPosition == 3) {
			Intent intent = new Intent(this, Womens_Fitness_Webview.class);
			intent.putExtra("Activity", "Old Age");
			intent.putExtra("ListNo", "3");
			intent.putExtra("Title", "Women's Fitness - Old Age");
			startActivity(intent);
			finish();
		}

		if (itemPosition == 4) {
			Intent intent = new Intent(this, Womens_Fitness_Webview.class);
			intent.putExtra("Activity", "Old Age");
			intent.putExtra("ListNo", "4");
			intent.putExtra("Title", "Women's Fitness - Old Age");
			startActivity(intent);
			finish();
		}

		if (itemPosition == 5) {
			Intent intent = new Intent(this, Womens_Fitness_Webview.class);
			intent.putExtra("Activity", "Old Age");
			intent.putExtra("ListNo", "5");
			intent.putExtra("Title", "Women's Fitness - Old Age");
			startActivity(intent);
			finish();
		}

		// Id 6 is the last tip, joining a social group of similar age.
		if (itemPosition == 6) {
			Intent intent = new Intent(this, Womens_Fitness_Webview.class);
			intent.putExtra("Activity", "Old Age");
			intent.putExtra("ListNo", "6");
			intent.putExtra("Title", "Women's Fitness - Old Age");
			startActivity(intent);
			finish();
		}

	}

	/**
	 * Matches the tapped view by reference against the stored buttons.
	 */
	public void onClick(final View v) {
		if (v == btnHome) {
			// finish() only marks this activity for closing, so the home screen below still starts
			// from it.
			finish();
			Intent intent = new Intent(this, HomeScreen.class);
			startActivity(intent);
		}

		if (v == btnFeedback) {
			// Connectivity is tested per tap. Without it, NoInternet_Message opens and this screen
			// closes; with it, Feedback opens on top and this screen stays.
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
			// Same gate for email, then sendEmail hands off to another app.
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
	 * Wraps a plain-text ACTION_SEND in a chooser. The address sits in a one-element String array
	 * because EXTRA_EMAIL expects an array of recipients.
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
		// Up opens WomensFitnessBlock and finishes, returning true to consume the item; other
		// items go to the superclass.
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
	 * Back mirrors Up, starting WomensFitnessBlock explicitly rather than returning to whichever
	 * screen lies below.
	 */
	@Override
	public void onBackPressed() {
		Intent upIntent = new Intent(this, WomensFitnessBlock.class);
		startActivity(upIntent);
		finish();
	}
}
