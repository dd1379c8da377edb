/*
 * Shows a list of 22 lifestyle conditions and sends the user to MyLifestyle for the one they pick.
 * onCreate fills the list, styles the action bar and wires four bottom buttons. A tap on a list
 * row or on an item in the action bar popup starts MyLifestyle with two extras, "ListNo" (the
 * condition's index as a string, "0" to "21") and "Title", and then finishes this screen. The
 * bottom buttons open HomeScreen, Feedback, an email chooser or Settings; Feedback and email first
 * check connectivity through ConnectionDetector. Back and the action bar up button both start
 * HomeScreen and close this activity instead of returning to the previous screen.
 */
package com.fendevel.hello2health;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Registers itself as the listener for three kinds of event: list row taps, bottom button taps and
 * popup menu item taps, so each handler below is reached through `this`.
 */
public class MyLifestyleBlock extends Activity implements AdapterView.OnItemClickListener,
		View.OnClickListener, PopupMenu.OnMenuItemClickListener {

	private ListView listMyLifeStyle;
	/**
	 * Adapter over array; its item ids decide which branch onItemClick takes.
	 */
	CustomMyLifeStyle_List adapter;
	private Button btnHome, btnEmail, btnFeedback, btnSettings;
	private TextView textLifeStyle1, textLifeStyle2;
	/**
	 * Scratch holder reused for both HTML resource strings in onCreate; it holds nothing
	 * meaningful after onCreate.
	 */
	String customColorText;
	/**
	 * Replaced with a new instance on every Feedback or Email tap, so no connectivity state
	 * carries over between clicks.
	 */
	private ConnectionDetector cd;
	/**
	 * Rows in display order; each index here matches the "ListNo" value that the click handlers
	 * send for that condition.
	 */
	ArrayList<CommonList> array = new ArrayList<CommonList>();

	/**
	 * Lint suppression for framework calls such as getActionBar that need a newer API level than
	 * lint assumes.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_lifestyle_block);

		// Colours the action bar from a hex colour string parsed by Color.parseColor.
		ActionBar actionBar = getActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(Color
				.parseColor("#1D2951")));
       	// Shows the up arrow, whose taps reach onOptionsItemSelected as android.R.id.home.
       	actionBar.setDisplayHomeAsUpEnabled(true);

		textLifeStyle1 = (TextView) findViewById(R.id.textLifeStyle1);
		textLifeStyle2 = (TextView) findViewById(R.id.textLifeStyle2);

		// The string resources hold HTML markup, so Html.fromHtml turns them into styled text
		// before it is shown.
		customColorText = getResources().getString(R.string.lifestyleDef1);
		textLifeStyle1.setText(Html.fromHtml(customColorText));

		customColorText = getResources().getString(R.string.lifestyleDef3);
		textLifeStyle2.setText(Html.fromHtml(customColorText));

		listMyLifeStyle = (ListView) findViewById(R.id.listMyLifeStyle);

		// Order matters: position 0 is Diabetes, 1 is Obesity, and so on up to 21, Childhood
		// Obesity, matching the ids tested in onItemClick.
		array.add(new CommonList("Diabetes"));
		array.add(new CommonList("Obesity"));
		array.add(new CommonList("Heart Attack"));
		array.add(new CommonList("Hypertension"));
		array.add(new CommonList("Asthama"));
		array.add(new CommonList("COPD"));
		array.add(new CommonList("Osteoporosis"));
		array.add(new CommonList("Alzheimer’s Disease"));
		array.add(new CommonList("Liver Cirrhosis"));
		array.add(new CommonList("Chronic Renal Failure"));
		array.add(new CommonList("Some Type of Cancer like Lung/ Oral Cavity etc."));
		array.add(new CommonList("E.D"));
		array.add(new CommonList("Cronic Fatigue"));
		array.add(new CommonList("Irritation"));
		array.add(new CommonList("Premature Ageging"));
		array.add(new CommonList("Hunger crab"));
		array.add(new CommonList("Thyroid"));
		array.add(new CommonList("Metabolic Syndrome"));
		array.add(new CommonList("Parkinson’s Disease"));
		array.add(new CommonList("Multiple Sclerosis"));
		array.add(new CommonList("Dipression and much more"));
		array.add(new CommonList("Childhood Obesity"));

		// The adapter is built only after all 22 rows are added, so the first layout already shows
		// the full list.
		adapter = new CustomMyLifeStyle_List(this, array);
		listMyLifeStyle.setAdapter(adapter);
		// Row taps go to onItemClick on this activity.
		listMyLifeStyle.setOnItemClickListener(this);

		// Each of the four buttons shares onClick, which tells them apart by reference.
		btnHome = (Button) findViewById(R.id.btnHome);
		btnHome.setOnClickListener(this);

		btnFeedback = (Button) findViewById(R.id.btnFeedback);
		btnFeedback.setOnClickListener(this);

		btnEmail = (Button) findViewById(R.id.btnEmail);
		btnEmail.setOnClickListener(this);

		btnSettings = (Button) findViewById(R.id.btnSettings);
		btnSettings.setOnClickListener(this);
	}

	/**
	 * Maps the tapped row to an index and opens MyLifestyle for it; every branch is built the same
	 * way, so adding a condition means adding a row in onCreate and a branch here with the next
	 * index.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The id comes from the adapter's getItemId and is cast from long to int; the branches
		// below treat it as the index of the row in array, for example id 2 opens the Heart Attack
		// page.
		int position_id = (int) listMyLifeStyle.getItemIdAtPosition(position);
		// Separate ifs rather than else-if, but at most one can match, since each tests a
		// different value; an id outside 0 to 21 matches none and the tap does nothing.
		if (position_id == 0) {
			Intent intent = new Intent(this, MyLifestyle.class);
			// ListNo travels as a String, not an int, so the receiving screen must read it with
			// getStringExtra.
			intent.putExtra("ListNo", "0");
			intent.putExtra("Title", "My LifeStyle - Diabetes");
			startActivity(intent);
			// Finishing removes this list from the back stack; MyLifestyle is expected to lead
			// back on its own.
			finish();
		}
		if (position_id == 1) {
			Intent intent = new Intent(this, MyLifestyle.class);
			intent.putExtra("ListNo", "1");
			intent.putExtra("Title", "My LifeStyle - Obesity");
			startActivity(intent);
			finish();
		}
		if (position_id == 2) {
			Intent intent = new Intent(this, MyLifestyle.class);
			intent.putExtra("ListNo", "2");
			intent.putExtra("Title", "My LifeStyle - Heart Attack");
			startActivity(intent);
			finish();
		}
		if (position_id == 3) {
			Intent intent = new Intent(this, MyLifestyle.class);
			intent.putExtra("ListNo", "3");
			intent.putExtra("Title", "My LifeStyle - Hypertension");
			startActivity(intent);
			finish();
		}
		if (position_id == 4) {
			Intent intent = new Intent(this, MyLifestyle.class);
			intent.putExtra("ListNo", "4");
			intent.putExtra("Title", "My LifeStyle - Asthama");
			startActivity(intent);
			finish();
		}
		if (position_id == 5) {
			Intent intent = new Intent(this, MyLifestyle.class);
			intent.putExtra("ListNo", "5");
			intent.putExtra("Title", "My LifeStyle - COPD");
			startActivity(intent);
			finish();
		}
		if (position_id == 6) {
			Intent intent = new Intent(this, MyLifestyle.class);
			intent.putExtra("ListNo", "6");
			intent.putExtra("Title", "My LifeStyle - Osteoporosis");
			startActivity(intent);
			finish();
		}
		if (position_id == 7) {
			Intent intent = new Intent(this, MyLifestyle.class);
			intent.putExtra("ListNo", "7");
			intent.putExtra("Title", "My LifeStyle - Alzheimer’s Disease");
			startActivity(intent);
			finish();
		}
		if (position_id == 8) {
			Intent intent = new Intent(this, MyLifestyle.class);
			intent.putExtra("ListNo", "8");
			intent.putExtra("Title", "My LifeStyle - Liver Cirrhosis");
			startActivity(intent);
			finish();
		}
		if (position_id == 9) {
			Intent intent = new Intent(this, MyLifestyle.class);
			intent.putExtra("ListNo", "9");
			intent.putExtra("Title", "My LifeStyle - Chronic Renal Failure");
			startActivity(intent);
			finish();
		}
		if (position_id == 10) {
			Intent intent = new Intent(this, MyLifestyle.class);
			intent.putExtra("ListNo", "10");
			// The title is shortened compared with the row text "Some Type of Cancer like Lung/
			// Oral Cavity etc.".
			intent.putExtra("Title", "My LifeStyle - Some Type of Cancer");
			startActivity(intent);
			finish();
		}
		if (position_id == 11) {
			Intent intent = new Intent(this, MyLifestyle.class);
			intent.putExtra("ListNo", "11");
			intent.putExtra("Title", "My LifeStyle - E.D");
			startActivity(intent);
			finish();
		}
		if (position_id == 12) {
			Intent intent = new Intent(this, MyLifestyle.class);
			intent.putExtra("ListNo", "12");
			intent.putExtra("Title", "My LifeStyle - Cronic Fatigue");
			startActivity(intent);
			finish();
		}
		if (position_id == 13) {
			Intent intent = new Intent(this, MyLifestyle.class);
			intent.putExtra("ListNo", "13");
			intent.putExtra("Title", "My LifeStyle - Irritation");
			startActivity(intent);
			finish();
		}
		if (position_id == 14) {
			Intent intent = new Intent(this, MyLifestyle.class);
			intent.putExtra("ListNo", "14");
			intent.putExtra("Title", "My LifeStyle - Premature Ageging");
			startActivity(intent);
			finish();
		}
		if (position_id == 15) {
			Intent intent = new Intent(this, MyLifestyle.class);
			intent.putExtra("ListNo", "15");
			intent.putExtra("Title", "My LifeStyle - Hunger crab");
			startActivity(intent);
			finish();
		}
		if (position_id == 16) {
			Intent intent = new Intent(this, MyLifestyle.class);
			intent.putExtra("ListNo", "16");
			intent.putExtra("Title", "My LifeStyle - Thyroid");
			startActivity(intent);
			finish();
		}
		if (position_id == 17) {
			Intent intent = new Intent(this, MyLifestyle.class);
			intent.putExtra("ListNo", "17");
			intent.putExtra("Title", "My LifeStyle - Metabolic Syndrome");
			startActivity(intent);
			finish();
		}
		if (position_id == 18) {
			Intent intent = new Intent(this, MyLifestyle.class);
			intent.putExtra("ListNo", "18");
			intent.putExtra("Title", "My LifeStyle - Parkinson’s Disease");
			startActivity(intent);
			finish();
		}
		if (position_id == 19) {
			Intent intent = new Intent(this, MyLifestyle.class);
			intent.putExtra("ListNo", "19");
			intent.putExtra("Title", "My LifeStyle - Multiple Sclerosis");
			startActivity(intent);
			finish();
		}
		if (position_id == 20) {
			Intent intent = new Intent(this, MyLifestyle.class);
			intent.putExtra("ListNo", "20");
			// The title drops the row's trailing words "and much more".
			intent.putExtra("Title", "My LifeStyle - Dipression");
			startActivity(intent);
			finish();
		}
		if (position_id == 21) {
			Intent intent = new Intent(this, MyLifestyle.class);
			intent.putExtra("ListNo", "21");
			intent.putExtra("Title", "My LifeStyle - Childhood Obesity");
			startActivity(intent);
			finish();
		}
	}

	/**
	 * Handles the four bottom buttons, telling them apart by comparing the clicked view with the
	 * stored button references.
	 */
	public void onClick(View v) {
		if (v == btnHome) {
			// finish only marks the activity for closing; the startActivity call that follows
			// still runs.
			finish();
			Intent i = new Intent(this, HomeScreen.class);
			startActivity(i);
		}
		if (v == btnFeedback) {
			// Connectivity is checked at click time, so a connection lost after the screen opened
			// is still detected.
			cd = new ConnectionDetector(getApplicationContext());
			Boolean isInternetPresent = cd.isConnectingToInternet();
			// With no connection, the no-internet screen replaces this one, because finish is
			// called after it starts.
			if (isInternetPresent == false) {
				Intent i = new Intent(this, NoInternet_Message.class);
				startActivity(i);
				finish();
			} else {
				// Feedback opens on top without finishing, so Back from Feedback returns here.
				Intent i = new Intent(this, Feedback.class);
				startActivity(i);
			}
		}
		if (v == btnEmail) {
			cd = new ConnectionDetector(getApplicationContext());
			Boolean isInternetPresent = cd.isConnectingToInternet();
			if (isInternetPresent == false) {
				Intent i = new Intent(this, NoInternet_Message.class);
				startActivity(i);
				finish();
			} else {
				// The email chooser opens on top of this screen, which stays open.
				sendEmail();
			}
		}
		if (v == btnSettings) {
			// Settings also opens on top and leaves this activity in the back stack.
			Intent i = new Intent(this, Settings.class);
			startActivity(i);
		}
	}

	/**
	 * Builds an ACTION_SEND intent and lets the user choose the app that handles it.
	 */
	private void sendEmail() {
		// ////////////////E-mail//////////////////////////////////
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		// With the "text/plain" type, apps that accept plain text offer to handle the intent.
		emailIntent.setType("text/plain");
		// The recipient list goes in as a String array, since EXTRA_EMAIL expects an array of
		// addresses.
		emailIntent.putExtra(Intent.EXTRA_EMAIL,
				new String[] { "contact@mail.example" });
		// Subject and body start empty for the user to fill in.
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
		emailIntent.putExtra(Intent.EXTRA_TEXT, "");
		// createChooser forces the app picker to appear even when a default handler exists; the
		// chooser title is empty.
		startActivity(Intent.createChooser(emailIntent, ""));
	}

	// //////ActionBar-Popup/////////////
	public boolean onCreateOptionsMenu(Menu menu) {

		// Inflates the action bar menu that holds the action_search item, the entry point for the
		// lifestyle popup.
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_searchbox, menu);
		// Returning true lets the menu be shown.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// resp stays false only if the default branch's super call returns false.
		boolean resp = false;
		switch (item.getItemId()) {
		// The up arrow starts HomeScreen and closes this screen, the same as onBackPressed.
		case android.R.id.home:
			Intent intent = new Intent(this, HomeScreen.class);
			startActivity(intent);
			finish();
			resp = true;
			break;

		case R.id.action_search:
			// Instead of a search, this item opens a popup listing the same 22 conditions.
			showLifestyleList();
			resp = true;
			break;
		
		default:
			// Items this activity does not handle are passed to the framework's default handling.
			resp = super.onOptionsItemSelected(item);
			break;
		}
		return resp;
	}

	@SuppressLint("NewApi")
	private void showLifestyleList() {
		// Anchors the popup to the view of the action_search menu item, so it opens beside that
		// icon.
		View view = findViewById(R.id.action_search);
		PopupMenu popup = new PopupMenu(this, view);
		// Popup item taps go to onMenuItemClick on this activity.
		popup.setOnMenuItemClickListener(this);
		popup.inflate(R.menu.menu_mylifestyle_popup);

		// Makes the internal popup helper field accessible
		try {
			// Looks up the popup's declared field named mPopup by reflection and marks it
			// accessible; the returned Field is not kept or used after that.
			popup.getClass().getDeclaredField("mPopup").setAccessible(true);
		} catch (Exception e) {
			// A failed lookup is only printed, and the popup is still shown below.
			e.printStackTrace();
		}
		popup.show();
	}

	/**
	 * Maps popup items l1 to l22 to ListNo "0" to "21", one below the item's number (l3 gives "2",
	 * Heart Attack), matching the row order in onCreate; these titles use the prefix "MyLifeStyle
	 * - " without a space, unlike the list taps.
	 */
	public boolean onMenuItemClick(MenuItem item) {

		switch (item.getItemId()) {

		// Each case starts MyLifestyle, finishes this screen and returns true to mark the tap as
		// handled.
		case R.id.l1:
			Intent diabetesIntent = new Intent(this, MyLifestyle.class);
			diabetesIntent.putExtra("ListNo", "0");
			diabetesIntent.putExtra("Title", "MyLifeStyle - Diabetes");
			startActivity(diabetesIntent);
			finish();
			return true;
		case R.id.l2:
			Intent obesityIntent = new Intent(this, MyLifestyle.class);
			obesityIntent.putExtra("ListNo", "1");
			obesityIntent.putExtra("Title", "MyLifeStyle - Obesity");
			startActivity(obesityIntent);
			finish();
			return true;
		case R.id.l3:
			Intent heartAttackIntent = new Intent(this, MyLifestyle.class);
			heartAttackIntent.putExtra("ListNo", "2");
			heartAttackIntent.putExtra("Title", "MyLifeStyle - Heart Attack");
			startActivity(heartAttackIntent);
			finish();
			return true;
		case R.id.l4:
			Intent hypertensionIntent = new Intent(this, MyLifestyle.class);
			hypertensionIntent.putExtra("ListNo", "3");
			hypertensionIntent.putExtra("Title", "MyLifeStyle - Hypertension");
			startActivity(hypertensionIntent);
			finish();
			return true;
		case R.id.l5:
			Intent asthmaIntent = new Intent(this, MyLifestyle.class);
			asthmaIntent.putExtra("ListNo", "4");
			asthmaIntent.putExtra("Title", "MyLifeStyle - Asthama");
			startActivity(asthmaIntent);
			finish();
			return true;
		case R.id.l6:
			Intent copdIntent = new Intent(this, MyLifestyle.class);
			copdIntent.putExtra("ListNo", "5");
			copdIntent.putExtra("Title", "MyLifeStyle - COPD");
			startActivity(copdIntent);
			finish();
			return true;
		case R.id.l7:
			Intent osteoporosisIntent = new Intent(this, MyLifestyle.class);
			osteoporosisIntent.putExtra("ListNo", "6");
			osteoporosisIntent.putExtra("Title", "MyLifeStyle - Osteoporosis");
			startActivity(osteoporosisIntent);
			finish();
			return true;
		case R.id.l8:
			Intent alzheimersIntent = new Intent(this, MyLifestyle.class);
			alzheimersIntent.putExtra("ListNo", "7");
			alzheimersIntent.putExtra("Title", "MyLifeStyle - Alzheimer’s Disease");
			startActivity(alzheimersIntent);
			finish();
			return true;
		case R.id.l9:
			Intent cirrhosisIntent = new Intent(this, MyLifestyle.class);
			cirrhosisIntent.putExtra("ListNo", "8");
			cirrhosisIntent.putExtra("Title", "MyLifeStyle - Liver Cirrhosis");
			startActivity(cirrhosisIntent);
			finish();
			return true;
		case R.id.l10:
			Intent renalFailureIntent = new Intent(this, MyLifestyle.class);
			renalFailureIntent.putExtra("ListNo", "9");
			renalFailureIntent.putExtra("Title", "MyLifeStyle - Chronic Renal Failure");
			startActivity(renalFailureIntent);
			finish();
			return true;
		case R.id.l11:
			Intent cancerIntent = new Intent(this, MyLifestyle.class);
			cancerIntent.putExtra("ListNo", "10");
			cancerIntent.putExtra("Title", "MyLifeStyle - Some Type of Cancer");
			startActivity(cancerIntent);
			finish();
			return true;
		case R.id.l12:
			Intent edIntent = new Intent(this, MyLifestyle.class);
			edIntent.putExtra("ListNo", "11");
			edIntent.putExtra("Title", "MyLifeStyle - E.D");
			startActivity(edIntent);
			finish();
			return true;
		case R.id.l13:
			Intent fatigueIntent = new Intent(this, MyLifestyle.class);
			fatigueIntent.putExtra("ListNo", "12");
			fatigueIntent.putExtra("Title", "MyLifeStyle - Cronic Fatigue");
			startActivity(fatigueIntent);
			finish();
			return true;
		case R.id.l14:
			Intent irritationIntent = new Intent(this, MyLifestyle.class);
			irritationIntent.putExtra("ListNo", "13");
			irritationIntent.putExtra("Title", "MyLifeStyle - Irritation");
			startActivity(irritationIntent);
			finish();
			return true;
		case R.id.l15:
			Intent ageingIntent = new Intent(this, MyLifestyle.class);
			ageingIntent.putExtra("ListNo", "14");
			ageingIntent.putExtra("Title", "MyLifeStyle - Premature Ageging");
			startActivity(ageingIntent);
			finish();
			return true;
		case R.id.l16:
			Intent hungerIntent = new Intent(this, MyLifestyle.class);
			hungerIntent.putExtra("ListNo", "15");
			hungerIntent.putExtra("Title", "MyLifeStyle - Hunger crab");
			startActivity(hungerIntent);
			finish();
			return true;
		case R.id.l17:
			Intent thyroidIntent = new Intent(this, MyLifestyle.class);
			thyroidIntent.putExtra("ListNo", "16");
			thyroidIntent.putExtra("Title", "MyLifeStyle - Thyroid");
			startActivity(thyroidIntent);
			finish();
			return true;
		case R.id.l18:
			Intent metabolicIntent = new Intent(this, MyLifestyle.class);
			metabolicIntent.putExtra("ListNo", "17");
			metabolicIntent.putExtra("Title", "MyLifeStyle - Metabolic Syndrome");
			startActivity(metabolicIntent);
			finish();
			return true;
		case R.id.l19:
			Intent parkinsonsIntent = new Intent(this, MyLifestyle.class);
			parkinsonsIntent.putExtra("ListNo", "18");
			parkinsonsIntent.putExtra("Title", "MyLifeStyle - Parkinson’s Disease");
			startActivity(parkinsonsIntent);
			finish();
			return true;
		case R.id.l20:
			Intent sclerosisIntent = new Intent(this, MyLifestyle.class);
			sclerosisIntent.putExtra("ListNo", "19");
			sclerosisIntent.putExtra("Title", "MyLifeStyle - Multiple Sclerosis");
			startActivity(sclerosisIntent);
			finish();
			return true;
		case R.id.l21:
			Intent depressionIntent = new Intent(this, MyLifestyle.class);
			depressionIntent.putExtra("ListNo", "20");
			depressionIntent.putExtra("Title", "MyLifeStyle - Dipression");
			startActivity(depressionIntent);
			finish();
			return true;
		case R.id.l22:
			Intent childObesityIntent = new Intent(this, MyLifestyle.class);
			childObesityIntent.putExtra("ListNo", "21");
			childObesityIntent.putExtra("Title", "MyLifeStyle - Childhood Obesity");
			startActivity(childObesityIntent);
			finish();
			return true;
		}
		// Items outside l1 to l22 fall through to here, and the tap is still reported as handled,
		// even though nothing happens.
		return true;
	}

	/**
	 * Overrides the default back behaviour: rather than popping to whatever screen was below, it
	 * always starts HomeScreen.
	 */
	@Override
	public void onBackPressed() {
		Intent i = new Intent(this, HomeScreen.class);
		startActivity(i);
		// Finishing after the start keeps this list from staying in the back stack under
		// HomeScreen.
		finish();
	}
}
