/*
 * Shows a three-month forecast passed in by the screen that launched it: a period duration, one
 * start date per month, and four more dates per month that appear only in the ovulation view.
 * onCreate reads every value from the intent extras into string fields once, binds the views and
 * starts in the period view. onClick then switches between the two views by restyling all six
 * buttons and rewriting the date labels from those same fields. Swipes caught in onTouchEvent page
 * the flipper between its children, and the options menu either closes the screen or deletes a
 * stored record and then closes it.
 */
package com.fendevel.hello2health;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

/**
 * Acts as its own click listener, so one onClick serves all six toggle buttons and tells them
 * apart by comparing references with the fields.
 */
public class PeriodTracker_Forecast extends Activity implements
		android.view.View.OnClickListener {
	private ViewFlipper viewFlipper;
	/**
	 * X coordinate saved on ACTION_DOWN; onTouchEvent compares it with the ACTION_UP coordinate to
	 * pick the swipe direction, so it only means something after a down event.
	 */
	private float lastX;

	/**
	 * Each numbered period button has an ovulation partner, and every click restyles all three
	 * pairs the same way, so whichever pair is on screen shows the current view.
	 */
	private Button btnPeriod1, btnPeriod2, btnPeriod3; // Period Button
	private Button btnOvul1, btnOvul2, btnOvul3; // Ovulation Button
	/**
	 * Four labels per month: Date1 holds the start date in the period view and the first ovulation
	 * date in the ovulation view, while Date2 to Date4 are only made visible in the ovulation
	 * view.
	 */
	private TextView m1_Date1, m1_Date2, m1_Date3, m1_Date4, m2_Date1,
			m2_Date2, m2_Date3, m2_Date4, m3_Date1, m3_Date2, m3_Date3,
			m3_Date4;
	private TextView p_duration; // Period Duration

	/**
	 * Created only when the delete menu item is chosen.
	 */
	private DBHelper helper;
	/**
	 * Opened and closed inside the delete branch of onOptionsItemSelected, so it is not held open
	 * between calls.
	 */
	private SQLiteDatabase dBase; // SQLite Database

	String duration; // String variable for Duration

	/**
	 * Raw strings from the intent extras, read once in onCreate and reused on every toggle; the
	 * screen never works out dates itself, it only displays them.
	 */
	String month1, month1_ovu1, month1_ovu2, month1_ovu3, month1_ovu4;
	String month2, month2_ovu1, month2_ovu2, month2_ovu3, month2_ovu4;
	String month3, month3_ovu1, month3_ovu2, month3_ovu3, month3_ovu4;
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_periodtracker_forecast);

		// getActionBar is used without a null check, so the activity's theme has to supply an
		// action bar.
		ActionBar actionBar = getActionBar();
		ColorDrawable colorDrawable = new ColorDrawable(
				Color.parseColor("#1D2951"));
		actionBar.setBackgroundDrawable(colorDrawable);
		// Turns on the home arrow, which onOptionsItemSelected handles as android.R.id.home by
		// finishing.
		actionBar.setDisplayHomeAsUpEnabled(true);

		// getExtras() is dereferenced directly, so the launching intent must carry extras; a
		// missing key gives null, which the string concatenation below renders as "Start Date :
		// null".
		duration = getIntent().getExtras().getString("Duration");

		// Keys follow a fixed pattern, MonthN for the start date and MNOvu1 to MNOvu4 for the four
		// ovulation dates of month N, and they must match the keys the caller puts into the
		// intent.
		month1 = getIntent().getExtras().getString("Month1");
		month1_ovu1 = getIntent().getExtras().getString("M1Ovu1");
		month1_ovu2 = getIntent().getExtras().getString("M1Ovu2");
		month1_ovu3 = getIntent().getExtras().getString("M1Ovu3");
		month1_ovu4 = getIntent().getExtras().getString("M1Ovu4");
		
		month2 = getIntent().getExtras().getString("Month2");
		month2_ovu1 = getIntent().getExtras().getString("M2Ovu1");
		month2_ovu2 = getIntent().getExtras().getString("M2Ovu2");
		month2_ovu3 = getIntent().getExtras().getString("M2Ovu3");
		month2_ovu4 = getIntent().getExtras().getString("M2Ovu4");
		
		month3 = getIntent().getExtras().getString("Month3");
		month3_ovu1 = getIntent().getExtras().getString("M3Ovu1");
		month3_ovu2 = getIntent().getExtras().getString("M3Ovu2");
		month3_ovu3 = getIntent().getExtras().getString("M3Ovu3");
		month3_ovu4 = getIntent().getExtras().getString("M3Ovu4");
		
		viewFlipper = (ViewFlipper) this.findViewById(R.id.viewflipper);

		p_duration = (TextView) findViewById(R.id.duration);

		btnPeriod1 = (Button) findViewById(R.id.btnPeriod1);
		btnPeriod1.setOnClickListener(this);

		btnOvul1 = (Button) findViewById(R.id.BtnOvul1);
		btnOvul1.setOnClickListener(this);

		btnPeriod2 = (Button) findViewById(R.id.btnPeriod2);
		btnPeriod2.setOnClickListener(this);

		btnOvul2 = (Button) findViewById(R.id.BtnOvul2);
		btnOvul2.setOnClickListener(this);

		btnPeriod3 = (Button) findViewById(R.id.btnPeriod3);
		btnPeriod3.setOnClickListener(this);

		btnOvul3 = (Button) findViewById(R.id.BtnOvul3);
		btnOvul3.setOnClickListener(this);

		m1_Date1 = (TextView) findViewById(R.id.month1d1);
		m1_Date2 = (TextView) findViewById(R.id.month1d2);
		m1_Date3 = (TextView) findViewById(R.id.month1d3);
		m1_Date4 = (TextView) findViewById(R.id.month1d4);
		
		m2_Date1 = (TextView) findViewById(R.id.month2d1);
		m2_Date2 = (TextView) findViewById(R.id.month2d2);
		m2_Date3 = (TextView) findViewById(R.id.month2d3);
		m2_Date4 = (TextView) findViewById(R.id.month2d4);
		
		m3_Date1 = (TextView) findViewById(R.id.month3d1);
		m3_Date2 = (TextView) findViewById(R.id.month3d2);
		m3_Date3 = (TextView) findViewById(R.id.month3d3);
		m3_Date4 = (TextView) findViewById(R.id.month3d4);

		// The first state set up here matches the view a period button produces: only the start
		// dates are shown.
		p_duration.setText(duration);
		
		m1_Date1.setText("Start Date : " + month1);
		m2_Date1.setText("Start Date : " + month2);
		m3_Date1.setText("Start Date : " + month3);
		
		// INVISIBLE rather than GONE keeps the hidden labels' space in the layout, so toggling
		// views does not shift the rows.
		m1_Date1.setVisibility(View.VISIBLE);
		m1_Date2.setVisibility(View.INVISIBLE);
		m1_Date3.setVisibility(View.INVISIBLE);
		m1_Date4.setVisibility(View.INVISIBLE);
		
		m2_Date1.setVisibility(View.VISIBLE);
		m2_Date2.setVisibility(View.INVISIBLE);
		m2_Date3.setVisibility(View.INVISIBLE);
		m2_Date4.setVisibility(View.INVISIBLE);
		
		m3_Date1.setVisibility(View.VISIBLE);
		m3_Date2.setVisibility(View.INVISIBLE);
		m3_Date3.setVisibility(View.INVISIBLE);
		m3_Date4.setVisibility(View.INVISIBLE);
		
	}

	/* Viewflipper */
	@Override
	public boolean onTouchEvent(MotionEvent touchevent) {

		switch (touchevent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastX = touchevent.getX();
			break;
		case MotionEvent.ACTION_UP:
			// Example: a down event at x=100 and an up event at x=400 give lastX < currentX, a
			// left-to-right swipe; equal coordinates match neither branch, so a plain tap changes
			// nothing.
			float currentX = touchevent.getX();

			// Handling left to right screen swipe
			if (lastX < currentX) {
				// This break leaves the whole switch, not just the if, so a left-to-right swipe is
				// ignored while child 0 is shown.
				if (viewFlipper.getDisplayedChild() == 0)
					break;

				// The animations are set right before each move because the two directions use
				// opposite in/out pairs.
				viewFlipper.setInAnimation(this, R.anim.slide_in_from_left);
				viewFlipper.setOutAnimation(this, R.anim.slide_out_to_right);

				viewFlipper.showNext();
			}

			// Handling right to left screen swipe
			if (lastX > currentX) {
				// A right-to-left swipe is ignored while child 1 is shown; for example, a down
				// event at 400 and an up event at 100 on child 0 reach showPrevious.
				if (viewFlipper.getDisplayedChild() == 1)
					break;
				viewFlipper.setInAnimation(this, R.anim.slide_in_from_right);
				viewFlipper.setOutAnimation(this, R.anim.slide_out_to_left);

				viewFlipper.showPrevious();
			}
			break;
		}
		// Reports the event as not consumed on every path, including after a page change.
		return false;
	}

	/**
	 * Six independent if blocks compare v with each button. The three period blocks run the same
	 * steps, and so do the three ovulation blocks, so it doesn't matter which pair is tapped. An
	 * unknown view matches none of them and changes nothing.
	 */
	@Override
	public void onClick(View v) {

		if (v == btnPeriod1) {
			// The chosen mode's button gets period_box_style with the first text colour and its
			// partner gets togglebutton_style1 with the second; the ovulation blocks swap these,
			// so the two drawables act as the on and off states of a toggle.
			btnPeriod1.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.period_box_style));
			btnOvul1.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.togglebutton_style1));
			btnPeriod1.setTextColor(Color.parseColor("#ffffff"));
			btnOvul1.setTextColor(Color.parseColor("#800080"));
			
			btnPeriod2.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.period_box_style));
			btnOvul2.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.togglebutton_style1));
			btnPeriod2.setTextColor(Color.parseColor("#ffffff"));
			btnOvul2.setTextColor(Color.parseColor("#800080"));
			
			btnPeriod3.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.period_box_style));
			btnOvul3.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.togglebutton_style1));
			btnPeriod3.setTextColor(Color.parseColor("#ffffff"));
			btnOvul3.setTextColor(Color.parseColor("#800080"));
			
			// Hides the extra rows before Date1 is rewritten, so text left in Date2 to Date4 by an
			// earlier ovulation view stays in the labels but is not shown.
			m1_Date1.setVisibility(View.VISIBLE);
			m1_Date2.setVisibility(View.INVISIBLE);
			m1_Date3.setVisibility(View.INVISIBLE);
			m1_Date4.setVisibility(View.INVISIBLE);
			
			m2_Date1.setVisibility(View.VISIBLE);
			m2_Date2.setVisibility(View.INVISIBLE);
			m2_Date3.setVisibility(View.INVISIBLE);
			m2_Date4.setVisibility(View.INVISIBLE);
			
			m2_Date1.setVisibility(View.VISIBLE);
			m3_Date2.setVisibility(View.INVISIBLE);
			m3_Date3.setVisibility(View.INVISIBLE);
			m3_Date4.setVisibility(View.INVISIBLE);

			// Overwrites Date1 with the start date, replacing the first ovulation date if the
			// ovulation view was showing.
			m1_Date1.setText("Start Date : " + month1);
			m2_Date1.setText("Start Date : " + month2);
			m3_Date1.setText("Start Date : " + month3);
		}
		
		// Switches to the ovulation view; it does the same as the other two ovulation buttons.
		if (v == btnOvul1) {
			btnPeriod1.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.togglebutton_style1));
			btnOvul1.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.period_box_style));
			btnPeriod1.setTextColor(Color.parseColor("#800080"));
			btnOvul1.setTextColor(Color.parseColor("#ffffff"));
			
			btnPeriod2.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.togglebutton_style1));
			btnOvul2.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.period_box_style));
			btnPeriod2.setTextColor(Color.parseColor("#800080"));
			btnOvul2.setTextColor(Color.parseColor("#ffffff"));
			
			btnPeriod3.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.togglebutton_style1));
			btnOvul3.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.period_box_style));
			btnPeriod3.setTextColor(Color.parseColor("#800080"));
			btnOvul3.setTextColor(Color.parseColor("#ffffff"));
			
			// Shows all four rows per month for the ovulation view.
			m1_Date1.setVisibility(View.VISIBLE);
			m1_Date2.setVisibility(View.VISIBLE);
			m1_Date3.setVisibility(View.VISIBLE);
			m1_Date4.setVisibility(View.VISIBLE);
			
			m2_Date1.setVisibility(View.VISIBLE);
			m2_Date2.setVisibility(View.VISIBLE);
			m2_Date3.setVisibility(View.VISIBLE);
			m2_Date4.setVisibility(View.VISIBLE);
			
			m2_Date1.setVisibility(View.VISIBLE);
			m3_Date2.setVisibility(View.VISIBLE);
			m3_Date3.setVisibility(View.VISIBLE);
			m3_Date4.setVisibility(View.VISIBLE);

			// Date1 is reused for the first ovulation date, so the "Start Date" text is gone until
			// a period button is pressed again.
			m1_Date1.setText(month1_ovu1);
			m1_Date2.setText(month1_ovu2);
			m1_Date3.setText(month1_ovu3);
			m1_Date4.setText(month1_ovu4);
			
			m2_Date1.setText(month2_ovu1);
			m2_Date2.setText(month2_ovu2);
			m2_Date3.setText(month2_ovu3);
			m2_Date4.setText(month2_ovu4);
			
			m3_Date1.setText(month3_ovu1);
			m3_Date2.setText(month3_ovu2);
			m3_Date3.setText(month3_ovu3);
			m3_Date4.setText(month3_ovu4);
		}
		
		// Same period-view steps as the first period button.
		if (v == btnPeriod2) {
			btnPeriod1.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.period_box_style));
			btnOvul1.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.togglebutton_style1));
			btnPeriod1.setTextColor(Color.parseColor("#ffffff"));
			btnOvul1.setTextColor(Color.parseColor("#800080"));

			btnPeriod2.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.period_box_style));
			btnOvul2.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.togglebutton_style1));
			btnPeriod2.setTextColor(Color.parseColor("#ffffff"));
			btnOvul2.setTextColor(Color.parseColor("#800080"));
			
			btnPeriod3.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.period_box_style));
			btnOvul3.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.togglebutton_style1));
			btnPeriod3.setTextColor(Color.parseColor("#ffffff"));
			btnOvul3.setTextColor(Color.parseColor("#800080"));
			
			m1_Date1.setVisibility(View.VISIBLE);
			m1_Date2.setVisibility(View.INVISIBLE);
			m1_Date3.setVisibility(View.INVISIBLE);
			m1_Date4.setVisibility(View.INVISIBLE);
			
			m2_Date1.setVisibility(View.VISIBLE);
			m2_Date2.setVisibility(View.INVISIBLE);
			m2_Date3.setVisibility(View.INVISIBLE);
			m2_Date4.setVisibility(View.INVISIBLE);
			
			m2_Date1.setVisibility(View.VISIBLE);
			m3_Date2.setVisibility(View.INVISIBLE);
			m3_Date3.setVisibility(View.INVISIBLE);
			m3_Date4.setVisibility(View.INVISIBLE);

			m1_Date1.setText("Start Date : " + month1);
			m2_Date1.setText("Start Date : " + month2);
			m3_Date1.setText("Start Date : " + month3);
		}
		
		// Same ovulation-view steps as the first ovulation button.
		if (v == btnOvul2) {
			btnPeriod1.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.togglebutton_style1));
			btnOvul1.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.period_box_style));
			btnPeriod1.setTextColor(Color.parseColor("#800080"));
			btnOvul1.setTextColor(Color.parseColor("#ffffff"));
			
			btnPeriod2.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.togglebutton_style1));
			btnOvul2.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.period_box_style));
			btnPeriod2.setTextColor(Color.parseColor("#800080"));
			btnOvul2.setTextColor(Color.parseColor("#ffffff"));
			
			btnPeriod3.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.togglebutton_style1));
			btnOvul3.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.period_box_style));
			btnPeriod3.setTextColor(Color.parseColor("#800080"));
			btnOvul3.setTextColor(Color.parseColor("#ffffff"));
			
			m1_Date1.setVisibility(View.VISIBLE);
			m1_Date2.setVisibility(View.VISIBLE);
			m1_Date3.setVisibility(View.VISIBLE);
			m1_Date4.setVisibility(View.VISIBLE);
			
			m2_Date1.setVisibility(View.VISIBLE);
			m2_Date2.setVisibility(View.VISIBLE);
			m2_Date3.setVisibility(View.VISIBLE);
			m2_Date4.setVisibility(View.VISIBLE);
			
			m2_Date1.setVisibility(View.VISIBLE);
			m3_Date2.setVisibility(View.VISIBLE);
			m3_Date3.setVisibility(View.VISIBLE);
			m3_Date4.setVisibility(View.VISIBLE);

			m1_Date1.setText(month1_ovu1);
			m1_Date2.setText(month1_ovu2);
			m1_Date3.setText(month1_ovu3);
			m1_Date4.setText(month1_ovu4);
			
			m2_Date1.setText(month2_ovu1);
			m2_Date2.setText(month2_ovu2);
			m2_Date3.setText(month2_ovu3);
			m2_Date4.setText(month2_ovu4);
			
			m3_Date1.setText(month3_ovu1);
			m3_Date2.setText(month3_ovu2);
			m3_Date3.setText(month3_ovu3);
			m3_Date4.setText(month3_ovu4);
		}
		
		// Same period-view steps as the first period button.
		if (v == btnPeriod3) {
			btnPeriod1.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.period_box_style));
			btnOvul1.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.togglebutton_style1));
			btnPeriod1.setTextColor(Color.parseColor("#ffffff"));
			btnOvul1.setTextColor(Color.parseColor("#800080"));

			btnPeriod2.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.period_box_style));
			btnOvul2.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.togglebutton_style1));
			btnPeriod2.setTextColor(Color.parseColor("#ffffff"));
			btnOvul2.setTextColor(Color.parseColor("#800080"));
			
			btnPeriod3.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.period_box_style));
			btnOvul3.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.togglebutton_style1));
			btnPeriod3.setTextColor(Color.parseColor("#ffffff"));
			btnOvul3.setTextColor(Color.parseColor("#800080"));
			
			m1_Date1.setVisibility(View.VISIBLE);
			m1_Date2.setVisibility(View.INVISIBLE);
			m1_Date3.setVisibility(View.INVISIBLE);
			m1_Date4.setVisibility(View.INVISIBLE);
			
			m2_Date1.setVisibility(View.VISIBLE);
			m2_Date2.setVisibility(View.INVISIBLE);
			m2_Date3.setVisibility(View.INVISIBLE);
			m2_Date4.setVisibility(View.INVISIBLE);
			
			m2_Date1.setVisibility(View.VISIBLE);
			m3_Date2.setVisibility(View.INVISIBLE);
			m3_Date3.setVisibility(View.INVISIBLE);
			m3_Date4.setVisibility(View.INVISIBLE);

			m1_Date1.setText("Start Date : " + month1);
			m2_Date1.setText("Start Date : " + month2);
			m3_Date1.setText("Start Date : " + month3);
		}
		
		// Same ovulation-view steps as the first ovulation button.
		if (v == btnOvul3) {
			btnPeriod1.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.togglebutton_style1));
			btnOvul1.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.period_box_style));
			btnPeriod1.setTextColor(Color.parseColor("#800080"));
			btnOvul1.setTextColor(Color.parseColor("#ffffff"));
			
			btnPeriod2.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.togglebutton_style1));
			btnOvul2.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.period_box_style));
			btnPeriod2.setTextColor(Color.parseColor("#800080"));
			btnOvul2.setTextColor(Color.parseColor("#ffffff"));
			
			btnPeriod3.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.togglebutton_style1));
			btnOvul3.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.period_box_style));
			btnPeriod3.setTextColor(Color.parseColor("#800080"));
			btnOvul3.setTextColor(Color.parseColor("#ffffff"));
			
			m1_Date1.setVisibility(View.VISIBLE);
			m1_Date2.setVisibility(View.VISIBLE);
			m1_Date3.setVisibility(View.VISIBLE);
			m1_Date4.setVisibility(View.VISIBLE);
			
			m2_Date1.setVisibility(View.VISIBLE);
			m2_Date2.setVisibility(View.VISIBLE);
			m2_Date3.setVisibility(View.VISIBLE);
			m2_Date4.setVisibility(View.VISIBLE);
			
			m2_Date1.setVisibility(View.VISIBLE);
			m3_Date2.setVisibility(View.VISIBLE);
			m3_Date3.setVisibility(View.VISIBLE);
			m3_Date4.setVisibility(View.VISIBLE);

			m1_Date1.setText(month1_ovu1);
			m1_Date2.setText(month1_ovu2);
			m1_Date3.setText(month1_ovu3);
			m1_Date4.setText(month1_ovu4);
			
			m2_Date1.setText(month2_ovu1);
			m2_Date2.setText(month2_ovu2);
			m2_Date3.setText(month2_ovu3);
			m2_Date4.setText(month2_ovu4);
			
			m3_Date1.setText(month3_ovu1);
			m3_Date2.setText(month3_ovu2);
			m3_Date3.setText(month3_ovu3);
			m3_Date4.setText(month3_ovu4);
		}

	}

	/* Menu */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_period_delete, menu);
		// Returning true lets the inflated delete menu be shown.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		boolean bReturn = true;
		switch (item.getItemId()) {
		// The home arrow only closes this screen; nothing is saved or deleted.
		case android.R.id.home:
			finish();
			break;

		case R.id.action_recordsDelete:
			// A new helper and writable database are opened for each delete and the database is
			// closed straight after, so no connection outlives this branch.
			helper = new DBHelper(this);
			dBase = helper.getWritableDatabase();

			// The where argument is fixed, so this deletes the PeriodTrack_Details rows whose
			// Period_Id is 1, whatever dates the screen is showing.
			String[] whrArgs = { "1" };
			dBase.delete("PeriodTrack_Details", "Period_Id=?", whrArgs);
			dBase.close();

			// The toast is shown before finish, and the screen closes whether or not any row
			// matched, because delete's returned row count is not checked.
			Toast.makeText(getBaseContext(), "Record Deleted..",
					Toast.LENGTH_SHORT).show();
			finish();

			break;

		default:
			// Items not handled here go to the superclass, and its result is returned instead of
			// the default true.
			bReturn = super.onOptionsItemSelected(item);
		}

		return bReturn;
	}

	@Override
	public void onBackPressed() {
		// Back also just finishes the activity.
		finish();
	}

}
