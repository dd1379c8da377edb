/*
 * Collects a parent's name, mobile number and email plus a child's name and birth date, and saves
 * them as one row in the Immunization_Profile table. It also schedules a daily 9 AM broadcast
 * alarm, then opens the immunization chart and closes itself. Tapping the birth-date label opens a
 * DatePickerDialog built by onCreateDialog. That dialog's listener writes the formatted date and
 * getAge's text into two labels, and submit reads those labels back. The listener reuses the
 * calendar field that onCreateDialog creates, so the dialog must be built before a date can be
 * set.
 */
package com.fendevel.hello2health;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class ChildCare_MyCH_Immun_Profile extends Activity implements View.OnClickListener {

	private EditText chImmunY_Name, chImmunY_Mobile, chImmunY_Email,
			chImmunC_Name;
	private TextView chImmunC_Dob, chImmunC_Age;
	private Button btnImmun_Submit;
	private SQLiteDatabase dBase;
	private DBHelper helper;
	/**
	 * Start as today's date when the dialog is built, then hold the picked date; month is 0-based,
	 * as in Calendar.
	 */
	private int year;
	private int month;
	private int day;
	long immunId;
	String y_name, y_mobile, y_email, c_name, c_dob, c_age;

	/**
	 * Written by getAge on each pick and read only there.
	 */
	int age_yr = 0, age_mnth = 0;
	/**
	 * Created in onCreateDialog and reused by the date listener.
	 */
	Calendar calendar;
	GregorianCalendar cal;

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ch__mych_immun_profile);
		getActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#1D2951")));
		getActionBar().setDisplayHomeAsUpEnabled(true);

		chImmunY_Name = (EditText) findViewById(R.id.chImmunY_Name);
		chImmunY_Mobile = (EditText) findViewById(R.id.chImmunY_Mobile);
		chImmunY_Email = (EditText) findViewById(R.id.chImmunY_Email);
		chImmunC_Name = (EditText) findViewById(R.id.chImmunC_Name);
		chImmunC_Dob = (TextView) findViewById(R.id.chImmunC_Dob);
		chImmunC_Dob.setOnClickListener(this);
		chImmunC_Age = (TextView) findViewById(R.id.chImmunC_Age);

		btnImmun_Submit = (Button) findViewById(R.id.btnImmun_Submit);
		btnImmun_Submit.setOnClickListener(this);

		// Ensures the table exists before any insert; the handle is closed at once, and submit
		// reopens the database through DBHelper.
		dBase = openOrCreateDatabase("Hello2Health.db", MODE_PRIVATE, null);
		dBase.execSQL("CREATE TABLE IF NOT EXISTS Immunization_Profile(Profile_Id integer primary key autoincrement,Name text,Mobile text,Email text,Child_Name text,Child_DOB text,Child_Age text);");
		dBase.close();
	}

	@Override
	public void onClick(View v) {
		if (v == chImmunC_Dob) {
			showDialog(DATE_DIALOG_ID);
		}
		if (v == btnImmun_Submit) {
			y_name = chImmunY_Name.getText().toString();
			y_mobile = chImmunY_Mobile.getText().toString();
			y_email = chImmunY_Email.getText().toString();
			c_name = chImmunC_Name.getText().toString();
			c_dob = chImmunC_Dob.getText().toString();
			c_age = chImmunC_Age.getText().toString();

			if (y_name.equals("")) {
				chImmunY_Name.setError("Enter Your Name.");
				chImmunY_Name.requestFocus();
			} else if (y_mobile.equals("")) {
				chImmunY_Mobile.setError("Enter Mobile No.");
				chImmunY_Mobile.requestFocus();
			} else if (y_mobile.startsWith("0")) {
				chImmunY_Mobile.requestFocus();
				chImmunY_Mobile.setError("Enter Valid Mobile No.");
			} else if (y_mobile.length() != 10) {
				chImmunY_Mobile.requestFocus();
				chImmunY_Mobile.setError("Enter Valid Mobile No.");
			} else if (y_email.equals("")) {
				chImmunY_Email.setError("Enter Email.");
				chImmunY_Email.requestFocus();
			} else if (!Patterns.EMAIL_ADDRESS.matcher(y_email).matches()) {
				chImmunY_Email.setError("Enter Valid Email.");
				chImmunY_Email.requestFocus();
			} else if (c_name.equals("")) {
				chImmunC_Name.setError("Enter Child Name.");
				chImmunC_Name.requestFocus();
			} else if (c_dob.equals("") || c_age.equals("")) {
				Toast.makeText(this, "Enter Child's Date of Birth.",
						Toast.LENGTH_SHORT).show();
				chImmunC_Dob.requestFocus();
			} else {
				helper = new DBHelper(this);
				dBase = helper.getWritableDatabase();

				ContentValues values = new ContentValues();
				values.put("Name", y_name);
				values.put("Mobile", y_mobile);
				values.put("Email", y_email);
				values.put("Child_Name", c_name);
				values.put("Child_DOB", c_dob);
				values.put("Child_Age", c_age);

				// insert returns the new row id, or -1 on error.
				immunId = dBase.insert("Immunization_Profile", null, values);
				dBase.close();
				Toast.makeText(getBaseContext(), "Profile Created Successfully..",Toast.LENGTH_SHORT).show();

				// The alarm is set before leaving; finish removes this screen so back from the
				// chart does not return to the form.
				setImmunizationReminder();
				Intent i = new Intent(ChildCare_MyCH_Immun_Profile.this,ChildCare_MyCH_Immun_Chart.class);
				startActivity(i);
				finish();
			}
		}
	}

	/**
	 * Passed to showDialog and matched in onCreateDialog.
	 */
	static final int DATE_DIALOG_ID = 1111;

	@SuppressWarnings("deprecation")
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			// Managed dialogs are created once per id, so later opens reuse this dialog and its
			// first initial date.
			calendar = Calendar.getInstance();
			day = calendar.get(Calendar.DAY_OF_MONTH);
			month = calendar.get(Calendar.MONTH);
			year = calendar.get(Calendar.YEAR);
			return new DatePickerDialog(this, datePickerListener, year, month,day);
		}
		return null;
	}

	/**
	 * Formats as two-digit day, abbreviated month name in the default locale, and four-digit year.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

		@SuppressLint("SimpleDateFormat")
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;
			// Only the date fields change; the formatter ignores the time of day.
			calendar.set(year, month, day);
			Date d = calendar.getTime();
			String dateResult = dateFormat.format(d);
			chImmunC_Dob.setText(dateResult);
			chImmunC_Age.setText(getAge(year, month, day));
		}
	};

	/**
	 * Returns years and months between the given date and now, with singular or plural words.
	 * Example: now is month 3 day 10 and the birth is month 5 day 20 two years earlier. Then
	 * age_yr is 2 and the month difference is -2, so age_yr becomes 1 and age_mnth becomes
	 * 12-5+3=10. Day 10 is before day 20, so age_mnth drops to 9, giving "1 year 9 months".
	 */
	public String getAge(int _year, int _month, int _day) {
		cal = new GregorianCalendar();
		cal.set(Calendar.YEAR, _year);
		cal.set(Calendar.MONTH, _month);
		cal.set(Calendar.DAY_OF_MONTH, _day);

		long timeInMillis = System.currentTimeMillis();
		GregorianCalendar now = (GregorianCalendar) GregorianCalendar
				.getInstance();
		now.setTimeInMillis(timeInMillis);

		age_yr = now.get(Calendar.YEAR) - cal.get(Calendar.YEAR);
		// Moves months to 1..12; the wrap formula below relies on this shared offset.
		int monthNow = now.get(Calendar.MONTH) + 1;
		int monthDob = cal.get(Calendar.MONTH) + 1;
		age_mnth = monthNow - monthDob;
		if (age_mnth < 0) {
			age_yr--;
			age_mnth = 12 - monthDob + monthNow;
			if (now.get(Calendar.DATE) < cal.get(Calendar.DATE)) {
				age_mnth--;
			}
		} else if (age_mnth == 0) {
			if (now.get(Calendar.DATE) < cal.get(Calendar.DATE)) {
				age_yr--;
				age_mnth = 11;
			}
		} else if (now.get(Calendar.DATE) < cal.get(Calendar.DATE)) {
			age_mnth--;
		}

		String response = "";
		// A future birth date leaves the age label empty, and the submit refuses an empty age.
		if (age_yr < 0) {
			Toast.makeText(this, "Enter Valid Date of Birth.",
					Toast.LENGTH_SHORT).show();
		} else if (age_yr == 0 && age_mnth > 1) {
			response = age_mnth + " months";
		} else if (age_yr > 1 && age_mnth == 0) {
			response = age_yr + " years";
		} else if (age_yr == 0 && age_mnth == 1) {
			response = age_mnth + " month";
		} else if (age_yr == 1 && age_mnth == 0) {
			response = age_yr + " year";
		} else if (age_yr > 1 && age_mnth > 1) {
			response = age_yr + " years " + age_mnth + " months";
		} else if (age_yr == 1 && age_mnth == 1) {
			response = age_yr + " year " + age_mnth + " month";
		} else if (age_yr > 1 && age_mnth == 1) {
			response = age_yr + " years " + age_mnth + " month";
		} else if (age_yr == 1 && age_mnth > 1) {
			response = age_yr + " year " + age_mnth + " months";
		} else {
			response = "Newly Born";
		}

		return response;

	}

	/**
	 * Schedules Immunization_Notification to be broadcast every day at 9:00. The first firing is
	 * today if 9:00 has not yet passed, otherwise tomorrow. The same intent and request code 0
	 * give the same PendingIntent, so calling this again replaces the earlier alarm.
	 */
	private void setImmunizationReminder() {
		// Set the alarm to start at 9.00AM
		Intent notifyIntent = new Intent(this, Immunization_Notification.class);
		PendingIntent displayIntent = PendingIntent.getBroadcast(this, 0,notifyIntent, 0);
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

		Calendar firingCal = Calendar.getInstance();
		Calendar currentCal = Calendar.getInstance();

		firingCal.set(Calendar.HOUR_OF_DAY, 9); // At the hour you wanna fire
		firingCal.set(Calendar.MINUTE, 00); // Particular minute
		firingCal.set(Calendar.SECOND, 00); // particular second

		long intendedTime = firingCal.getTimeInMillis();
		long currentTime = currentCal.getTimeInMillis();

		// An intended time equal to now still counts as today.
		if (intendedTime >= currentTime)
		{
			// set from today
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, intendedTime,AlarmManager.INTERVAL_DAY, displayIntent);
		} else {
			// set from next day
			firingCal.add(Calendar.DAY_OF_MONTH, 1);

			intendedTime = firingCal.getTimeInMillis();

			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, intendedTime,AlarmManager.INTERVAL_DAY, displayIntent);
		}
	}

	/**
	 * The action bar home arrow acts as back.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retVal = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			super.onBackPressed();
			retVal = true;
			break;
		default:
			retVal = super.onOptionsItemSelected(item);
		}
		return retVal;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

}
