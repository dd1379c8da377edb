/*
 * Collects a medicine reminder's name, note, date, time and repeat count, saves them as a row in
 * Medicine_Reminder, and schedules a daily alarm for it. Date and time start at the current
 * moment. The picker dialogs update both the visible text and the day, month, year, hour and
 * minute fields, and those numeric fields, not the saved text, set the alarm time. Saving needs a
 * name and a repeat value. The insert's row id becomes the alarm's request code before the screen
 * returns to MedicineReminder, which Back and Up also open.
 */
package com.fendevel.hello2health;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MedicineReminder_Add extends Activity implements View.OnClickListener
{
	private EditText med_Name,med_Note;
	private TextView med_Date,med_Time,med_RepeatDay;
	private Calendar cal;
	private Button btnSetReminder;
	/**
	 * Form text read on save; updateTime also writes medTime whenever the time changes.
	 */
	String medName,medNote,medDate,medTime,medRepeat;
	
	/**
	 * Numeric date and time that seed the pickers and build the alarm time; month is zero-based as
	 * in Calendar.
	 */
	private int day,month,year,hour,minute;
	/**
	 * Ids passed to showDialog and matched in onCreateDialog.
	 */
	static final int DATE_DIALOG_ID = 1111;
	static final int TIME_DIALOG_ID = 1112;
	
	private DBHelper helper;
	private SQLiteDatabase dBase;
	/**
	 * Row id from the latest insert, reused as the alarm's PendingIntent request code.
	 */
	private int medicineId;
	
	/**
	 * The same day-month-year pattern that datePickerListener writes and the alarm service parses.
	 */
	private final SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy");
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_medicine_reminder_add);
	    
	  //code to set action bar color 
	  	  ActionBar bar = getActionBar();
	  	  bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1D2951")));
	    
		//code to set Back option to action bar
		  bar.setDisplayHomeAsUpEnabled(true);
						
	    med_Name=(EditText)findViewById(R.id.med_Name);
	    med_Note=(EditText)findViewById(R.id.med_Note);
	    med_Date=(TextView)findViewById(R.id.med_Date);
	    med_Date.setOnClickListener(this);
	    med_Time=(TextView)findViewById(R.id.med_Time);
	    med_Time.setOnClickListener(this);
	    med_RepeatDay=(TextView)findViewById(R.id.med_RepeatDay);
	    med_RepeatDay.setOnClickListener(this);
	    
	    //To get Current Date
		Date date = new Date();
		// The shown date starts as today, and the numeric fields set just below hold the same date
		// for the alarm.
		String dateString = dateFormatter.format(date);
		med_Date.setText(dateString);
		
		//get current date time with Calendar()
		med_Date.setOnClickListener(this);
		cal = Calendar.getInstance();
		day = cal.get(Calendar.DAY_OF_MONTH);
		month = cal.get(Calendar.MONTH);
		year= cal.get(Calendar.YEAR);
		
		// hour and minute start at the current time, so saving without picking a time schedules
		// for the current minute, first fired the next day as that minute has begun.
		cal = Calendar.getInstance();
		hour=cal.get(Calendar.HOUR_OF_DAY);
		minute=cal.get(Calendar.MINUTE);
		updateTime(hour, minute);
		//To set Reminder
		btnSetReminder=(Button)findViewById(R.id.btnSetReminder);
		btnSetReminder.setOnClickListener(this);
		
	    //To create the reminder table if needed
	    dBase = openOrCreateDatabase("Hello2Health.db", MODE_PRIVATE, null);
	    // Creates Medicine_Reminder in Hello2Health.db if it is absent, then closes at once; the
	    // later insert goes through DBHelper.
	    dBase.execSQL("CREATE TABLE IF NOT EXISTS Medicine_Reminder(" +
				"Medicine_Id integer primary key autoincrement," +
				"Medicine text,Note text,Date text,Time text,Repeat text);");
	    dBase.close();
	}
	
	@Override
	public void onClick(View v) 
	{
		if(v==med_Date)
		{
			showDialog(DATE_DIALOG_ID);
		}
		if(v==med_Time)
		{
			showDialog(TIME_DIALOG_ID);
		}
		if(v==med_RepeatDay)
		{
			showRepeatDay();
		}
		
		if(v==btnSetReminder)
		{
			medName=med_Name.getText().toString();
			medNote=med_Note.getText().toString();
			medDate=med_Date.getText().toString();
			medTime=med_Time.getText().toString();
			// Stays empty until Set is pressed in showRepeatDay, which is how the check below
			// detects a missing repeat.
			medRepeat=med_RepeatDay.getText().toString();
			
			if (medName.equals("")) 
			{
				med_Name.requestFocus();
				med_Name.setError("Enter Medicine Name.");
			}
			else if (medRepeat.equals("")) 
			{
				med_RepeatDay.requestFocus();
				med_RepeatDay.setError("Set Reminder Repeation.");
			}
			else
			{
			helper=new DBHelper(this);
			dBase = helper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("Medicine",medName);
			values.put("Note",medNote);
			values.put("Date",medDate);
			values.put("Time",medTime);
			values.put("Repeat", medRepeat);
			// The returned row id is kept for setMedicineReminder, so that call must come after
			// this insert.
			medicineId = (int) dBase.insert("Medicine_Reminder", null,values);
			dBase.close();
			
				Toast.makeText(getBaseContext(),"Medicine Reminder Set Successfully..", Toast.LENGTH_SHORT).show();
				setMedicineReminder();
			
				//To navigate back to medicine reminder page
				Intent medReminder=new Intent(MedicineReminder_Add.this,MedicineReminder.class);
				startActivity(medReminder);
				finish();
			}
		}
			
		
	}
	
	/**
	 * Called through the showDialog mechanism, which keeps the created dialog; each picker starts
	 * from the stored numeric fields.
	 */
	@Override
	@Deprecated
	protected Dialog onCreateDialog(int id) 
	{
		 switch (id) 
		 {
		 	case DATE_DIALOG_ID:
		 		return new DatePickerDialog(this, datePickerListener, year, month,day);
		    case TIME_DIALOG_ID:
		    	// false selects a 12-hour picker, matching the AM/PM text built by updateTime.
		    	return new TimePickerDialog(MedicineReminder_Add.this,timePickerListener, hour, minute,false);
		 }
		 return null;
	}
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener()
	{
		public void onDateSet(DatePicker view, int selectedYear,int selectedMonth, int selectedDay) 
		{
			//store the data in one string and set it to text
			year=selectedYear;
			month=selectedMonth;
			day=selectedDay;
			// The picker month is zero-based, so month 2 and day 5 display as 05-03 followed by
			// the year.
			med_Date.setText(new StringBuilder().append(pad(day))
            .append("-").append(pad(month + 1)).append("-").append(year));
		}
	};

	/**
	 * Zero-pads to two digits: 7 gives 07, and 12 stays 12.
	 */
	private static String pad(int c) 
	{
	    if (c >= 10)
	        return String.valueOf(c);
	    else
	        return "0" + String.valueOf(c);
	}
	
	private TimePickerDialog.OnTimeSetListener timePickerListener = new TimePickerDialog.OnTimeSetListener() 
	{
		public void onTimeSet(TimePicker view, int hour, int minute)
		{
			// The parameters shadow the fields, so the qualified names are needed to store the
			// picked time.
			MedicineReminder_Add.this.hour = hour;
	        MedicineReminder_Add.this.minute = minute;
	        updateTime(hour, minute);
		}
	};
	
	/**
	 * Turns 24-hour input into h:mm AM/PM text. An hour of 0 gives 12 AM, 12 gives 12 PM and 13
	 * gives 1 PM. Minutes below 10 are padded, so 13 and 5 give 1:05 PM. The text is also stored
	 * in medTime.
	 */
	private void updateTime(final int hours,final int mins)
	{
		final String timeSet;
		int hour = hours;

	    if (hours > 12) 
	    {
	        hour -= 12;
	        timeSet = "PM";
	    } 
	    else if (hours == 0) 
	    {
	        hour += 12;
	        timeSet = "AM";
	    } 
	    else if (hours == 12)
	        timeSet = "PM";
	    else 
	        timeSet = "AM";

	    String minutes = "";
	    if (mins < 10)
	        minutes = "0" + mins;
	    else 
	        minutes = String.valueOf(mins);

	    medTime=hour + ":" +
	            minutes + " " + timeSet;
	    med_Time.setText(medTime);
	}
	
	@SuppressLint("NewApi")
	private void showRepeatDay()
	{
		 RelativeLayout pickerLayout = new RelativeLayout(this);

		 final NumberPicker aNumberPicker = new NumberPicker(this);
		 // Repeat choices run from 1 to 50 and start at 1.
		 aNumberPicker.setMaxValue(50);
		 aNumberPicker.setMinValue(1);
		 aNumberPicker.setValue(1);
		 
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(50,50);
		RelativeLayout.LayoutParams numPickerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		numPickerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

		pickerLayout.setLayoutParams(layoutParams);
		pickerLayout.addView(aNumberPicker,numPickerParams);
		
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);		 
		// set the number picker layout to alertdialog builder
		alertDialogBuilder.setTitle("Repeat Every");
		alertDialogBuilder.setView(pickerLayout);
		
		// set dialog message
		alertDialogBuilder.setCancelable(true).setPositiveButton("Set",new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog,int id) 
			{
				// Only Set writes the value, so a cancel leaves the field as it was, possibly
				// empty.
				med_RepeatDay.setText(String.valueOf(aNumberPicker.getValue()));
			}
		}).setNegativeButton("Cancel",new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog,int id) 
			{
				dialog.cancel();
			}
		});
		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();
		
		// show it
		alertDialog.show();
	}

	/**
	 * Schedules one repeating daily alarm for the reminder just inserted, using the numeric date
	 * and time fields and medicineId.
	 */
	private void setMedicineReminder()
	{
		//Set Medicine Reminder
    	Intent notifyIntent = new Intent(this, MedicineReminder_Alarm.class);
		// Each reminder's row id is its request code, so a new reminder keeps the earlier alarms.
		PendingIntent displayIntent=PendingIntent.getBroadcast(this, medicineId, notifyIntent, 0);
		
	    AlarmManager alarmManager=(AlarmManager) getSystemService(ALARM_SERVICE);
	    
	    // The firing time is the chosen date with the chosen hour and minute.
	    Calendar firingCal= Calendar.getInstance();
	    Calendar currentCal = Calendar.getInstance();

	    // Only the second is cleared below; the milliseconds keep the value they had when this
	    // ran.
	    firingCal.set(year, month, day);
	    firingCal.set(Calendar.HOUR_OF_DAY, hour);
	    firingCal.set(Calendar.MINUTE, minute);
	    firingCal.set(Calendar.SECOND,0);
	    
	    long intendedTime = firingCal.getTimeInMillis();
	    long currentTime = currentCal.getTimeInMillis();
	    
	    // If the time is still ahead, the alarm repeats daily from then. Otherwise it starts at
	    // that time the next day, so at 10:30 with 9:00 chosen it first fires at 9:00 tomorrow.
	    if(intendedTime>=currentTime)
	    	alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, intendedTime, AlarmManager.INTERVAL_DAY, displayIntent);
	    else
	    {
		    firingCal.add(Calendar.DAY_OF_MONTH,1);
		    intendedTime = firingCal.getTimeInMillis();
		    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, intendedTime, AlarmManager.INTERVAL_DAY, displayIntent);
	    }
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
	    switch (item.getItemId()) 
	    {
	        // Reached because onCreate turned on the Up arrow.
	        case android.R.id.home:
	           //To navigate back to medicine reminder page
				Intent medReminder=new Intent(this,MedicineReminder.class);
				startActivity(medReminder);
				finish();
	            return true;

	        default:
	            return super.onOptionsItemSelected(item);
	    }
    }
	@Override
	public void onBackPressed() 
	{
		//To navigate back to medicine reminder page
		Intent medReminder=new Intent(this,MedicineReminder.class);
		startActivity(medReminder);
		finish();
	}
}
