/*
 * Loads the immunization profile into editable fields, lets the user pick the child's birth date
 * from a dialog that also fills in the age, checks the fields on submit, writes them to the row
 * whose Profile_Id is 1, and schedules a daily 9:00 broadcast to Immunization_Notification.
 * onCreate reads through DBHelper and closes the database, and the submit path opens a fresh
 * writable one. The year, month, day and calendar fields are shared by onCreateDialog and
 * datePickerListener. calendar is only assigned in onCreateDialog, so the dialog must be built
 * before a date can be set. getAge leaves its result in age_yr and age_mnth as well as returning
 * text.
 */
package com.fendevel.hello2health;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class ChildCare_MyCH_Immun_Profile_EditSave extends Activity implements View.OnClickListener {


	private TextView chImmunC_Dob;
	private TextView chImmunC_Age;
	
	/**
	 * Field texts captured on each submit tap; both the checks and the ContentValues read these.
	 */
	String y_name,y_mobile,y_email,c_name,c_dob,c_age;
	private EditText chImmunY_Name; 
	private EditText chImmunY_Mobile;  
	private EditText chImmunC_Name;
	private TextView chImmunY_Email;
	
	
	
	private Button btnImmun_Submit;

	private SQLiteDatabase dBase;
	private DBHelper helper;
	
	
	
	 /**
	  * Written by getAge: whole years, then leftover months, between the picked birth date and
	  * today.
	  */
	 int age_yr = 0, age_mnth = 0;
			
	
	 
	    /**
	     * Holds the birth date inside getAge and is replaced on each call.
	     */
	    GregorianCalendar cal;
	    
		/**
		 * Assigned in onCreateDialog and reused by the date listener to build the Date shown in
		 * the DOB field.
		 */
		Calendar calendar;
		
		/**
		 * The date that seeds the dialog, or the one just picked; month is zero-based, as Calendar
		 * gives it.
		 */
		private int year, month, day;
		/**
		 * Passed to showDialog and matched in onCreateDialog.
		 */
		static final int DATE_DIALOG_ID = 1111;
		
		/**
		 * Turns the picked date into text such as 05-Mar-2020, and that text is what gets stored
		 * as Child_DOB.
		 */
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ch__mych_immun_profile_editsave);
		
		ActionBar actionBar = getActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1D2951")));
		actionBar.setDisplayHomeAsUpEnabled(true);
	
		
		chImmunY_Name = (EditText) findViewById(R.id.chImmunY_Name);
		chImmunY_Mobile = (EditText) findViewById(R.id.chImmunY_Mobile);
		chImmunY_Email = (TextView) findViewById(R.id.chImmunY_Email);
		chImmunC_Name = (EditText) findViewById(R.id.chImmunC_Name);
		chImmunC_Dob = (TextView) findViewById(R.id.chImmunC_Dob);
		chImmunC_Dob.setOnClickListener(this);
		chImmunC_Age = (TextView) findViewById(R.id.chImmunC_Age);
		
		
		btnImmun_Submit = (Button) findViewById(R.id.btnImmun_Submit);
		btnImmun_Submit.setOnClickListener(this);
		
		

		helper = new DBHelper( this);
		// Read-only handle used only to prefill the fields, and closed at the end of onCreate.
		dBase = helper.getReadableDatabase();

		String[] columns = { "Name", "Mobile", "Email","Child_Name", "Child_DOB", "Child_Age" };
			
		// There is no selection, so every row is read, and each row overwrites the same fields.
		// When more than one row exists, the last row read is what stays on screen.
		Cursor c = dBase.query("Immunization_Profile", columns, null, null,null, null, null);
		  
		if (c.moveToFirst()) {
			do {
				
				chImmunY_Name.setText(c.getString(0));
				chImmunY_Mobile.setText(c.getString(1));
				chImmunY_Email.setText(c.getString(2));
				chImmunC_Name.setText(c.getString(3));
				chImmunC_Dob.setText(c.getString(4));
				chImmunC_Age.setText(c.getString(5));
				
			} while (c.moveToNext());
			}
			 c.close();
			 dBase.close();
			  
		
	}	
		

	@Override
	public void onClick(View v) {

		if(v==chImmunC_Dob){
			showDialog(DATE_DIALOG_ID);
		}
		
		if (v == btnImmun_Submit) {
			
			y_name= chImmunY_Name.getText().toString();
			y_mobile= chImmunY_Mobile.getText().toString();
			y_email= chImmunY_Email.getText().toString();
			c_name= chImmunC_Name.getText().toString();
			c_dob= chImmunC_Dob.getText().toString();
			c_age= chImmunC_Age.getText().toString();
			

			// The checks run in order and stop at the first failure, so only one error is shown
			// per tap and nothing is saved until all of them pass.
			if (y_name.equals("")) {
				chImmunY_Name.setError("Enter Your Name.");
				chImmunY_Name.requestFocus();

			}  else if (y_mobile.equals("")) {
				chImmunY_Mobile.setError("Enter Mobile.");
				chImmunY_Mobile.requestFocus();

			} else if( y_mobile.startsWith("0")){

				// The mobile number is refused if it starts with 0, for example 0987654321.
				chImmunY_Mobile.requestFocus();
				chImmunY_Mobile.setError("Enter Valid Mobile No.");
			} else if( y_mobile.length() !=10){

				// The mobile number must be exactly 10 characters long, so 98765 is refused here.
				chImmunY_Mobile.requestFocus();
				chImmunY_Mobile.setError("Enter Valid Mobile No.");
			}
			
			else if (c_name.equals("")) {
				chImmunC_Name.setError("Enter Child Name.");
				chImmunC_Name.requestFocus();

			}else if (c_dob.equals("") || c_age.equals("")) {
				
				// DOB and age are only filled by the date dialog. The age is also empty when
				// getAge rejected the picked date.
				Toast.makeText(this, "Enter Child's Date of Birth.", Toast.LENGTH_SHORT).show();
				chImmunC_Dob.requestFocus();

			}  else {

				helper = new DBHelper(this);
				// Database is opened for writing
				dBase = helper.getWritableDatabase();
				ContentValues cv = new ContentValues();

				cv.put("Name", y_name);
				cv.put("Mobile", y_mobile);
				cv.put("Email", y_email);
				cv.put("Child_Name", c_name);
				cv.put("Child_DOB", c_dob);
				cv.put("Child_Age", c_age);
								
				// Argument for Profile_Id=?, so the update touches only the row whose id is 1.
				String update[] = { "1" };
				dBase.update("Immunization_Profile", cv, "Profile_Id=?",update);
				dBase.close();
				
				Toast.makeText(getBaseContext(),"Profile Updated Successfully..", Toast.LENGTH_SHORT).show();

				// After saving, focus goes back to the first field and the soft keyboard is
				// toggled.
				chImmunY_Name.requestFocus();
				InputMethodManager ims = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				ims.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

				// Runs after every successful save.
				setImmunizationReminder();
			}

		}
		
		
	}
	
	/**
	 * Builds the birth date picker and opens it on today's date. This is where calendar gets
	 * assigned before datePickerListener uses it. Any other id returns null.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			// set date picker as current date
			calendar = Calendar.getInstance();
			day = calendar.get(Calendar.DAY_OF_MONTH);
			month = calendar.get(Calendar.MONTH);
			year = calendar.get(Calendar.YEAR);

			return new DatePickerDialog(this,
					datePickerListener, year, month, day);

		}

		return null;
	}

	/**
	 * Stores the picked date in the shared fields, then fills both the DOB text and the age text
	 * from it.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {

			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;

			// show the selected date and the resulting age
			calendar.set(year, month, day);
			Date date = calendar.getTime();
			String for_date = dateFormat.format(date);

			chImmunC_Dob.setText(for_date);
			// For a date after today, getAge shows a toast and returns an empty string, which
			// leaves the age blank.
			chImmunC_Age.setText(getAge(year, month, day));
		}
	};
	
	/**
	 * Takes the month zero-based, sets age_yr and age_mnth to the time from that date to now, and
	 * returns it as text. Example: born 20 May 2021, today 10 Mar 2024. Years are 3 and months
	 * 3-5=-2, so years become 2 and months 12-5+3=10. Day 10 is before day 20, so months drop to
	 * 9, giving "2 years 9 months".
	 */
	public String getAge(int _year, int _month, int _day) {

        
        cal = new GregorianCalendar();
        
      
        cal.set(Calendar.YEAR, _year);
       cal.set(Calendar.MONTH, _month);
        cal.set(Calendar.DATE, _day);
        
        long currentTime       = System.currentTimeMillis();
        GregorianCalendar currentDay = (GregorianCalendar) GregorianCalendar.getInstance();
        currentDay.setTimeInMillis(currentTime);
        // This is the raw year difference, which the branches below correct when this year's
        // birthday has not yet come.
        age_yr = currentDay.get(Calendar.YEAR) - cal.get(Calendar.YEAR); 
        // Both months are moved to 1-12, and the +1 cancels out in every difference taken below.
        int currMonth = currentDay.get(Calendar.MONTH) + 1;
        int birthMonth = cal.get(Calendar.MONTH) + 1;
        age_mnth = currMonth - birthMonth;  
        // The birth month comes later in the year than the current month, so one year is borrowed
        // and months are counted forward across the year end.
        if (age_mnth < 0) 
        {
        	age_yr--; 
        	age_mnth=12 - birthMonth + currMonth;
                // The birth day has not been reached in the current month, so the last month is
                // not yet complete.
                if (currentDay.get(Calendar.DATE) < cal.get(Calendar.DATE)) {
                    
            		age_mnth--;
                }
        }
        else if (age_mnth == 0 && currentDay.get(Calendar.DATE) < cal.get(Calendar.DATE)) 
        {
        	// Same month but the birth day is not reached yet. Example: born 20 Mar 2020, today 10
        	// Mar 2024, which gives 3 years 11 months.
        	age_yr--; 
        	age_mnth=11;
        }
        else if (currentDay.get(Calendar.DATE) < cal.get(Calendar.DATE))
        {
        	// Birth month passed this year but the birth day not yet reached: one month less.
        	age_mnth--;
        }
        
        // A negative year count means the date lies after today. The empty return then makes the
        // submit check refuse to save.
        if(age_yr < 0)
        {
        	Toast.makeText(this, "Enter Valid Date of Birth.", Toast.LENGTH_SHORT).show();
    		return "";
        }
        // Picks singular or plural for each unit. By this point months are never negative, so only
        // an age of 0 years and 0 months reaches "Newly Born".
        if(age_yr == 0&&age_mnth >1)
        	return +age_mnth+" months";
		else if(age_yr >1&&age_mnth ==0)
			return +age_yr+" years";
		else if(age_yr == 0&&age_mnth ==1)
			return +age_mnth+" month";
		else if(age_yr == 1&&age_mnth ==0)
			return +age_yr+" year";
		else if(age_yr > 1 && age_mnth > 1)
        	return +age_yr+" years "+age_mnth+" months";
		else if(age_yr == 1 && age_mnth == 1)
        	return +age_yr+" year "+age_mnth+" month";	
		else if(age_yr > 1 && age_mnth == 1)
			return +age_yr+" years "+age_mnth+" month";
		else if(age_yr == 1 && age_mnth >1)
			return +age_yr+" year "+age_mnth+" months";	
        else
			return "Newly Born";
}
	/**
	 * Sets a daily RTC_WAKEUP alarm that broadcasts to Immunization_Notification. The same intent,
	 * request code 0 and flags 0 are used on every save, so AlarmManager replaces the earlier
	 * alarm rather than adding another.
	 */
	private void setImmunizationReminder() {
		
		Intent notifyIntent = new Intent(this, Immunization_Notification.class);
		PendingIntent displayIntent = PendingIntent.getBroadcast(ChildCare_MyCH_Immun_Profile_EditSave.this, 0, notifyIntent,0);
		AlarmManager alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);

		// Set the alarm to start at 9 o'clock		
		Calendar intendedCal = Calendar.getInstance();
		Calendar currentCal = Calendar.getInstance();
		// Only hour, minute and second are reset; the milliseconds of the current instant stay.
		intendedCal.set(Calendar.HOUR_OF_DAY, 9);			
		intendedCal.set(Calendar.MINUTE, 00);
		intendedCal.set(Calendar.SECOND, 00);
		
		// Repeating every day; if the time has passed today, start tomorrow
		
		long intendedTime =intendedCal.getTimeInMillis();
		long currentTime=currentCal.getTimeInMillis();
		
		// If 9:00 today is now or still ahead, the alarm starts today; otherwise it moves to
		// tomorrow. For example, a save at 14:30 first fires at 9:00 the next day.
		if(intendedTime >=currentTime)
		{ alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,intendedTime, AlarmManager.INTERVAL_DAY, displayIntent);}
		else
		{  intendedCal.add(Calendar.DATE, 1);			
		   intendedTime=intendedCal.getTimeInMillis();
		   alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,intendedTime, AlarmManager.INTERVAL_DAY, displayIntent);
		}
	}
	

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The Up button behaves like Back and returns to the previous activity.
		switch (item.getItemId()) {
		// Respond to the action bar's Up/Home button
		case android.R.id.home:
			super.onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	
	@Override
	public void onBackPressed() { super.onBackPressed(); }
	

	}
