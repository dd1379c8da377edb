/*
 * Shows a fixed list of health tips for housewives and sends each tapped tip to a detail screen,
 * while four footer buttons lead to home, feedback, email and settings. onCreate fills the tip
 * list, hands it to a custom adapter and registers this activity as the listener for both the list
 * and the buttons, so every tap arrives at onItemClick or onClick. onItemClick turns the tapped
 * row into an id and launches either a web view or the waist-to-hip screen, with extras that
 * describe the chosen tip. The Up button and Back both open WomensFitnessBlock and close this
 * screen.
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

public class Wfitness_Housewife extends Activity implements
		AdapterView.OnItemClickListener, View.OnClickListener {
	/**
	 * List view from activity_listview; its rows come from array through the adapter set in
	 * onCreate.
	 */
	private ListView listWFitness_HouseWife;
	private Button btnHome,btnFeedback,btnEmail,btnSettings;
	/**
	 * Tip texts in the order they are added in onCreate, which is the order the adapter receives
	 * them.
	 */
	ArrayList<CommonList> array = new ArrayList<CommonList>();
	/**
	 * Replaced with a fresh detector on each feedback or email tap, so it carries nothing from one
	 * tap to the next.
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
		listWFitness_HouseWife = (ListView) findViewById(R.id.listview);
		// Add values in ArrayList
		array.add(new CommonList("Maintain Healthy weight and Healthy BMI"));
		array.add(new CommonList("Observe your Waist:Hip Ratio"));
		array.add(new CommonList(
				"Spend some hours of the day for your hobbies other than work"));
		array.add(new CommonList(
				"Get your full health check up done once in a year"));
		array.add(new CommonList(
				"Stop eating left over stale food for yourself"));
		array.add(new CommonList(
				"Use proper measures of contraception and keep your opinion in front of your partner to avoid unwanted pregnancies"));
		array.add(new CommonList(
				"Join good social groups of similar aged women"));
		array.add(new CommonList("Speak out in family if any matter bothers you"));
		array.add(new CommonList("Work out at least one hour a day"));
		array.add(new CommonList(
				"Keep yourself neat and tidy to feel better inside"));
		array.add(new CommonList("Avoid stress due to excess work"));

		// The adapter is built only after all eleven tips are added, which gives the row ids 0 to
		// 10 that onItemClick branches on.
		CustomWFitness_HouseWife_List adapter = new CustomWFitness_HouseWife_List(
				this, array);
		listWFitness_HouseWife.setAdapter(adapter);

		// Registering this activity means onItemClick below handles every row tap.
		listWFitness_HouseWife
				.setOnItemClickListener(Wfitness_Housewife.this);

		// All four buttons share onClick, which tells them apart by comparing the clicked view
		// with these fields.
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
		// The row id comes from the adapter's getItemId and is narrowed to int. Each branch below
		// is keyed to that id, so the tip-to-screen mapping holds only while the adapter reports
		// ids in the order the tips were added. An id with no branch does nothing.
		final int itemPosition = (int) (listWFitness_HouseWife
				.getItemIdAtPosition(position));
		// Id 0 (healthy weight and BMI) opens the BMI web view with only a Title extra and
		// finishes this screen, so Back from there cannot return to this list.
		if (itemPosition == 0) {
			Intent intent = new Intent(this,
					Womens_Fitness_BMI_Webview.class);
			intent.putExtra("Title", "Women's Fitness - HouseWife");
			startActivity(intent);
			finish();
		}
		// Id 1 (waist:hip ratio) opens the calculator without finishing, so this list stays on the
		// back stack beneath it.
		if (itemPosition == 1) {
			Intent intent = new Intent(this, WaistHipRatio.class);
			startActivity(intent);
		}
		// Ids 2 to 10 all open the same web view. "Activity" names this category and "ListNo"
		// carries the id as a decimal string; for example, the hobbies tip (id 2) sends "2".
		if (itemPosition == 2) {
			Intent intent = new Intent(this, Womens_Fitness_Webview.class);
			intent.putExtra("Activity", "Housewife");
			intent.putExtra("ListNo", "2");
			intent.putExtra("Title", "Women's Fitness - HouseWife");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 3) {
			Intent intent = new Intent(this, Womens_Fitness_Webview.class);
			intent.putExtra("Activity", "Housewife");
			intent.putExtra("ListNo", "3");
			intent.putExtra("Title", "Women's Fitness - HouseWife");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 4) {
			Intent intent = new Intent(this, Womens_Fitness_Webview.class);
			intent.putExtra("Activity", "Housewife");
			intent.putExtra("ListNo", "4");
			intent.putExtra("Title", "Women's Fitness - HouseWife");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 5) {
			Intent intent = new Intent(this, Womens_Fitness_Webview.class);
			intent.putExtra("Activity", "Housewife");
			intent.putExtra("ListNo", "5");
			intent.putExtra("Title", "Women's Fitness - HouseWife");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 6) {
			Intent intent = new Intent(this, Womens_Fitness_Webview.class);
			intent.putExtra("Activity", "Housewife");
			intent.putExtra("ListNo", "6");
			intent.putExtra("Title", "Women's Fitness - HouseWife");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 7) {
			Intent intent = new Intent(this, Womens_Fitness_Webview.class);
			intent.putExtra("Activity", "Housewife");
			intent.putExtra("ListNo", "7");
			intent.putExtra("Title", "Women's Fitness - HouseWife");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 8) {
			Intent intent = new Intent(this, Womens_Fitness_Webview.class);
			intent.putExtra("Activity", "Housewife");
			intent.putExtra("ListNo", "8");
			intent.putExtra("Title", "Women's Fitness - HouseWife");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 9) {
			Intent intent = new Intent(this, Womens_Fitness_Webview.class);
			intent.putExtra("Activity", "Housewife");
			intent.putExtra("ListNo", "9");
			intent.putExtra("Title", "Women's Fitness - HouseWife");
			startActivity(intent);
			finish();
		}

		// Id 10 is the eleventh and last tip, avoiding stress due to excess work.
		if (itemPosition == 10) {
			Intent intent = new Intent(this, Womens_Fitness_Webview.class);
			intent.putExtra("Activity", "Housewife");
			intent.putExtra("ListNo", "10");
			intent.putExtra("Title", "Women's Fitness - HouseWife");
			startActivity(intent);
			finish();
		}

	}
	/**
	 * Each check compares the clicked view's identity with a stored button, so only one branch
	 * matches a tap.
	 */
	public void onClick(final View v) {
		if (v == btnHome) {
			// finish() only schedules this activity to close, so the startActivity below still
			// runs from it and opens the home screen.
			finish();
			Intent intent = new Intent(this, HomeScreen.class);
			startActivity(intent);
		}

		if (v == btnFeedback) {
			// Connectivity is checked at tap time. Without a connection the no-internet screen
			// opens and this list closes. With one, Feedback opens on top and this list stays.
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
			// Email is gated by the same check before sendEmail hands off to another app.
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
	 * Builds a plain-text ACTION_SEND and wraps it in a chooser so the user picks which installed
	 * app sends it. EXTRA_EMAIL expects an array of recipients, which is why the single support
	 * address sits in a one-element String array.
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
		// Up (android.R.id.home, shown because onCreate calls setDisplayHomeAsUpEnabled) opens
		// WomensFitnessBlock and finishes this screen. Returning true marks the item handled;
		// other items fall through to the default handling.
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
	 * Back does the same as Up: it starts WomensFitnessBlock explicitly and finishes, rather than
	 * relying on whatever sits below on the back stack.
	 */
	@Override
	public void onBackPressed() {
		Intent upIntent = new Intent(this, WomensFitnessBlock.class);
		startActivity(upIntent);
		finish();
	}
}
