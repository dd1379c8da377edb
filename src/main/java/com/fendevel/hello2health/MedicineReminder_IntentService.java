/*
 * Started by the alarm receiver, it reads every saved reminder's date, time and repeat. It then
 * compares each reminder's time with the current clock time. Both times pass through the same
 * hh:mm a format, so the difference is in whole minutes, and an exact match logs a message. A row
 * whose text fails to parse is passed over after the caught ParseException.
 */
package com.fendevel.hello2health;

import android.app.IntentService;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MedicineReminder_IntentService extends IntentService 
{
	DBHelper helper;
	SQLiteDatabase dBase;
	SimpleDateFormat dateFormat=new SimpleDateFormat("dd-MM-yyyy");
	/**
	 * Formatting now with this pattern and parsing it back drops seconds and the calendar date,
	 * leaving only clock time to the minute.
	 */
	SimpleDateFormat timeFormat=new SimpleDateFormat("hh:mm a");
	String rem_date,rem_time,rem_repeat,date_today,time_current;
	Date dateToday,dateReminder,timeCurrent,timeReminder;
	private Calendar cal;
	private int hour,minute;
	
	public MedicineReminder_IntentService()
	{
		super("MedicineReminder_IntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent)
	{
		//To create the reminder table if needed
		dBase = openOrCreateDatabase("Hello2Health.db", MODE_PRIVATE, null);
		dBase.execSQL("CREATE TABLE IF NOT EXISTS Medicine_Reminder(" +
			"Medicine_Id integer primary key autoincrement," +
			"Medicine text,Note text,Date text,Time text,Repeat text);");
		dBase.close();
		helper=new DBHelper(this);
		dBase=helper.getReadableDatabase();
		String[] columns = new String[]{"Date","Time","Repeat"};
		Cursor cursor = dBase.query("Medicine_Reminder", columns, null, null, null, null, null);
		if (cursor.moveToFirst())
		{
	        do
	        {
	        		rem_date=cursor.getString(0);
	        		rem_time=cursor.getString(1);
	        		rem_repeat=cursor.getString(2);
	        		
	        		try
	        		{
	        			//Current System Date and Time
						Date c_date = new Date();
						date_today=dateFormat.format(c_date);
						dateToday = dateFormat.parse(date_today);
						dateReminder=dateFormat.parse(rem_date);
						
						Date c_time= new Date();
						time_current=timeFormat.format(c_time);
						Log.e("result",time_current);
		        		timeCurrent=timeFormat.parse(time_current);
		        		timeReminder=timeFormat.parse(rem_time);
		        		// Zero only when hour, minute and AM/PM all match; 9:00 AM against 9:01 AM
		        		// gives -60000.
		        		long result=timeReminder.getTime()-timeCurrent.getTime();
		        		if(result==0)
		        			Log.e("result","success");
					}
	        		catch (ParseException e){e.printStackTrace();}
	        		
	        }
	        while(cursor.moveToNext());
		}
		cursor.close();
		dBase.close();
	}
}
