/*
 * Shows a fixed list of 45 body areas and symptoms, and opens a detail screen for whichever row
 * the user taps. onCreate fills the list model, wraps it in an adapter and registers this activity
 * as the listener for both the list and the four bottom buttons. A row tap becomes a HealthToday
 * launch carrying a string list number and a title, after which this screen closes. The bottom
 * buttons lead home, to feedback, to an email chooser or to settings, with feedback and email
 * first checking connectivity. The up arrow and the back key both return to HomeScreen instead of
 * the previous screen.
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

/**
 * One instance handles row clicks and button clicks through the two listener interfaces, so each
 * handler must tell its source apart itself.
 */
public class HealthTodayBlock extends Activity implements
		AdapterView.OnItemClickListener, View.OnClickListener {

	private ListView listHealthToday;

	/**
	 * Rebuilt on every feedback or email click rather than once in onCreate.
	 */
	private ConnectionDetector cd;

	/**
	 * Assigned in onCreate; onClick tells them apart by reference comparison, so these must be the
	 * same objects registered as listeners.
	 */
	private Button btnHome, btnFeedback, btnEmail, btnSettings;

	/**
	 * Row order here is the contract with onItemClick: entry N must match the branch that sends
	 * ListNo N. Inserting or reordering an entry without editing both places sends the wrong
	 * topic.
	 */
	ArrayList<CommonList> array = new ArrayList<CommonList>();

	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		// setContentView must run before any findViewById below, or those lookups find nothing.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listview);

		ActionBar ab = getActionBar();
		// The action bar tint is set in code here, so the theme's action bar colour does not apply
		// on this screen.
		ab.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1D2951")));
		// Enables the up arrow whose clicks reach onOptionsItemSelected as android.R.id.home.
		ab.setDisplayHomeAsUpEnabled(true);

		listHealthToday = (ListView) findViewById(R.id.listview);

		// Rows are added in display order, giving indexes 0 through 44; the text here is the label
		// shown and, repeated, the suffix of the title sent on tap.
		array.add(new CommonList("Head"));
		array.add(new CommonList("Hair"));
		array.add(new CommonList("Ear"));
		array.add(new CommonList("Eyes"));
		array.add(new CommonList("Nose"));
		array.add(new CommonList("Mouth"));
		array.add(new CommonList("Tongue"));
		array.add(new CommonList("Teeth"));
		array.add(new CommonList("Lips"));
		array.add(new CommonList("Cheeks"));
		array.add(new CommonList("Chin"));
		array.add(new CommonList("Neck"));
		array.add(new CommonList("Throat"));
		array.add(new CommonList("Shoulders"));
		array.add(new CommonList("Chest"));
		array.add(new CommonList("Back"));
		array.add(new CommonList("Arms"));
		array.add(new CommonList("Forearms"));
		array.add(new CommonList("Elbows"));
		array.add(new CommonList("Wrists"));
		array.add(new CommonList("Palms"));
		array.add(new CommonList("Fingers"));
		array.add(new CommonList("Nails"));
		array.add(new CommonList("Abdomen"));
		array.add(new CommonList("Lower Abdomen"));
		array.add(new CommonList("Female Genitalia"));
		array.add(new CommonList("Male Genitalia"));
		array.add(new CommonList("Rectum"));
		array.add(new CommonList("Anus"));
		array.add(new CommonList("Stool"));
		array.add(new CommonList("Bladder"));
		array.add(new CommonList("Kidney"));
		array.add(new CommonList("Urine"));
		array.add(new CommonList("Urethra"));
		array.add(new CommonList("Thighs"));
		array.add(new CommonList("Knees"));
		array.add(new CommonList("Calves"));
		array.add(new CommonList("Ankel"));
		array.add(new CommonList("Foot"));
		array.add(new CommonList("Toe Nails"));
		array.add(new CommonList("Toes"));
		array.add(new CommonList("Mind"));
		array.add(new CommonList("Fever"));
		array.add(new CommonList("Skin"));
		array.add(new CommonList("Sleep"));

		// The adapter receives the same list instance, so changes to array after this point would
		// show only after the adapter is told the data changed.
		CustomHealthToday_List adapter = new CustomHealthToday_List(this, array);
		listHealthToday.setAdapter(adapter);

		// Row taps go to onItemClick on this activity.
		listHealthToday.setOnItemClickListener(this);

		// Each of the four buttons is looked up in the shared layout and routed to onClick; a
		// missing id in that layout would fail here on the setOnClickListener call.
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
	 * Maps the tapped row to a HealthToday launch; at most one branch runs because the id matches
	 * a single value.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Uses the adapter's item id, narrowed from long to int, rather than the raw position. If
		// the adapter's ids equal row indexes, tapping the fifth row, Nose, gives 4, which sends
		// ListNo "4" and Title "Health Today - Nose". An id outside 0 to 44 matches no branch, so
		// the tap does nothing.
		int itemPosition = (int) listHealthToday.getItemIdAtPosition(position);

		// The branches are separate ifs, not else-ifs, so every test is still evaluated after a
		// match, but only the matching one starts an activity.
		if (itemPosition == 0) {
			Intent intent = new Intent(this, HealthToday.class);
			// ListNo is put as a String, not an int, so HealthToday has to read it with the string
			// getter.
			intent.putExtra("ListNo", "0");
			intent.putExtra("Title", "Health Today - Head");
			startActivity(intent);
			// Finishing here means back from HealthToday does not land on this list.
			finish();
		}
		if (itemPosition == 1) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "1");
			intent.putExtra("Title", "Health Today - Hair");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 2) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "2");
			intent.putExtra("Title", "Health Today - Ear");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 3) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "3");
			intent.putExtra("Title", "Health Today - Eyes");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 4) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "4");
			intent.putExtra("Title", "Health Today - Nose");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 5) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "5");
			intent.putExtra("Title", "Health Today - Mouth");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 6) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "6");
			intent.putExtra("Title", "Health Today - Tongue");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 7) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "7");
			intent.putExtra("Title", "Health Today - Teeth");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 8) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "8");
			intent.putExtra("Title", "Health Today - Lips");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 9) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "9");
			intent.putExtra("Title", "Health Today - Cheeks");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 10) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "10");
			intent.putExtra("Title", "Health Today - Chin");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 11) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "11");
			intent.putExtra("Title", "Health Today - Neck");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 12) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "12");
			intent.putExtra("Title", "Health Today - Throat");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 13) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "13");
			intent.putExtra("Title", "Health Today - Shoulders");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 14) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "14");
			intent.putExtra("Title", "Health Today - Chest");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 15) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "15");
			intent.putExtra("Title", "Health Today - Back");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 16) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "16");
			intent.putExtra("Title", "Health Today - Arms");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 17) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "17");
			intent.putExtra("Title", "Health Today - Forearms");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 18) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "18");
			intent.putExtra("Title", "Health Today - Elbows");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 19) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "19");
			intent.putExtra("Title", "Health Today - Wrists");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 20) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "20");
			intent.putExtra("Title", "Health Today - Palms");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 21) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "21");
			intent.putExtra("Title", "Health Today - Fingers");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 22) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "22");
			intent.putExtra("Title", "Health Today - Nails");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 23) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "23");
			intent.putExtra("Title", "Health Today - Abdomen");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 24) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "24");
			intent.putExtra("Title", "Health Today - Lower Abdomen");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 25) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "25");
			intent.putExtra("Title", "Health Today - Female Genitalia");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 26) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "26");
			intent.putExtra("Title", "Health Today - Male Genitalia");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 27) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "27");
			intent.putExtra("Title", "Health Today - Rectum");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 28) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "28");
			intent.putExtra("Title", "Health Today - Anus");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 29) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "29");
			intent.putExtra("Title", "Health Today - Stool");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 30) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "30");
			intent.putExtra("Title", "Health Today - Bladder");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 31) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "31");
			intent.putExtra("Title", "Health Today - Kidney");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 32) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "32");
			intent.putExtra("Title", "Health Today - Urine");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 33) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "33");
			intent.putExtra("Title", "Health Today - Urethra");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 34) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "34");
			intent.putExtra("Title", "Health Today - Thighs");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 35) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "35");
			intent.putExtra("Title", "Health Today - Knees");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 36) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "36");
			intent.putExtra("Title", "Health Today - Calves");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 37) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "37");
			intent.putExtra("Title", "Health Today - Ankel");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 38) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "38");
			intent.putExtra("Title", "Health Today - Foot");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 39) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "39");
			intent.putExtra("Title", "Health Today - Toe Nails");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 40) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "40");
			intent.putExtra("Title", "Health Today - Toes");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 41) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "41");
			intent.putExtra("Title", "Health Today - Mind");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 42) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "42");
			intent.putExtra("Title", "Health Today - Fever");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 43) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "43");
			intent.putExtra("Title", "Health Today - Skin");
			startActivity(intent);
			finish();
		}
		if (itemPosition == 44) {
			Intent intent = new Intent(this, HealthToday.class);
			intent.putExtra("ListNo", "44");
			// The last index, 44, matches the 45th entry added in onCreate.
			intent.putExtra("Title", "Health Today - Sleep");
			startActivity(intent);
			finish();
		}
	}

	/**
	 * Dispatches button clicks by comparing the clicked view with each stored button field.
	 */
	@Override
	public void onClick(View v) {

		if (v == btnHome) {
			// finish only marks this activity to close; the startActivity call after it still runs
			// and opens HomeScreen.
			finish();
			Intent intent = new Intent(this, HomeScreen.class);
			startActivity(intent);
		}
		if (v == btnFeedback) {
			// Feedback needs a network connection, so connectivity is checked before choosing a
			// destination.
			cd = new ConnectionDetector(getApplicationContext());
			Boolean isInternetPresent = cd.isConnectingToInternet();
			// Without a connection, this screen is replaced by the no-internet message and closed.
			if (isInternetPresent == false) {
				Intent intent = new Intent(this, NoInternet_Message.class);
				startActivity(intent);
				finish();
			} else {
				Intent intent = new Intent(this, Feedback.class);
				// With a connection, this screen is not finished, so back from Feedback returns
				// here.
				startActivity(intent);
			}
		}
		if (v == btnEmail) {
			cd = new ConnectionDetector(getApplicationContext());
			Boolean isInternetPresent = cd.isConnectingToInternet();
			// Email follows the same connectivity rule as feedback: the no-internet screen
			// replaces this one when offline.
			if (isInternetPresent == false) {
				Intent intent = new Intent(this, NoInternet_Message.class);
				startActivity(intent);
				finish();
			} else {
				// Online, the chooser opens on top of this screen, which stays open.
				sendEmail();
			}
		}
		if (v == btnSettings) {
			// Settings opens on top without finishing, so back returns to this list.
			Intent intent = new Intent(this, Settings.class);
			startActivity(intent);
		}

	}

	/**
	 * Builds an ACTION_SEND intent with one fixed recipient and empty subject and body, then lets
	 * the user pick a mail app through a chooser.
	 */
	private void sendEmail() {
		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		// The text/plain type limits the chooser to apps that accept plain text shares.
		emailIntent.setType("text/plain");
		// EXTRA_EMAIL expects an array of addresses, even when only one address is sent.
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
				new String[] { "contact@mailbox.example" });
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
		// Wrapping in createChooser shows the app picker on each send instead of reusing a saved
		// default.
		startActivity(Intent.createChooser(emailIntent, ""));
	}

	/**
	 * Returns true when the up arrow is handled here; any other item is passed to the superclass,
	 * whose result is returned.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;

		switch (item.getItemId()) {
		case android.R.id.home:
			// The up arrow always goes to a fresh HomeScreen and closes this screen, whatever
			// screen came before.
			Intent intent = new Intent(this, HomeScreen.class);
			startActivity(intent);
			finish();
			break;

		default:
			result = super.onOptionsItemSelected(item);
			break;
		}

		return result;
	}

	/**
	 * Replaces the default back behaviour, which would only finish and reveal whatever activity
	 * lies below.
	 */
	@Override
	public void onBackPressed() {
		// Same target as the up arrow and the Home button, so all three ways out of this list lead
		// to HomeScreen.
		Intent intent = new Intent(this, HomeScreen.class);
		startActivity(intent);
		finish();
	}

}
