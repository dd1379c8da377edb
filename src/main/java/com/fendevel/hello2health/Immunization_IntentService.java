/*
 * Runs on the IntentService worker thread each time the service is started, reads the child's date
 * of birth from Immunization_Profile, and posts a reminder notification when today falls on one of
 * thirteen vaccination milestones derived from it. The table is created first if it is missing,
 * the birth date is read through DBHelper, and each milestone is computed by adding days, months
 * or years to that date. All dates pass through the same dd-MMM-yyyy format so they can be
 * compared by day. Tapping the notification opens ChildCare_MyCH_Immun_Chart.
 */
package com.fendevel.hello2health;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Immunization_IntentService extends IntentService {

	private SQLiteDatabase dBase;
	private DBHelper helper;
	/**
	 * Milestone dates as dd-MMM-yyyy text; the matching Date fields below hold the same values
	 * parsed back, with the time of day dropped.
	 */
	String date_birth,date_6week,date_10week,date_14week,date_6mnth,date_9mnth,date_12mnth,
	date_15mnth,date_16mnth,date_18mnth,date_2year,date_4year,date_10year,date_today;
	/**
	 * Month names follow the device's default locale, so a stored birth date must use the same
	 * names to parse.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
	Date date10Year,date4Year,date2Year,date18Mnth,date16Mnth,date15Mnth,date12Mnth,date9Mnth,date6Mnth,date14Week,date10Week,date6Week,dateBirth,dateToday;
	String dob;
	/** 
	   * A constructor is required, and must call the super IntentService(String)
	   * constructor with a name for the worker thread.
	   */
	   public Immunization_IntentService() {
	      super("Immunization_IntentService");
	   }

	   /**
	    * The IntentService calls this method from the default worker thread with
	    * the intent that started the service. When this method returns, IntentService
	    * stops the service, as appropriate.
	    */
	   @Override
	   protected void onHandleIntent(Intent intent) {
	     
		  // Makes sure Immunization_Profile exists before it is queried. This handle is closed
		  // and replaced by the DBHelper one below.
		  dBase=openOrCreateDatabase("Hello2Health.db", Context.MODE_PRIVATE, null);
			dBase.execSQL("CREATE TABLE IF NOT EXISTS Immunization_Profile(Profile_Id integer primary key autoincrement,Name text,Mobile text,Email text,Child_Name text,Child_DOB text,Child_Age text);");
			dBase.close();
	    	
			
			//************************ Calculate Date********************************
			
			//get database from dbhelper
			helper=new DBHelper(this);
			dBase=helper.getReadableDatabase();
							
			String columns[]={"Child_DOB"};
			Cursor cursor=dBase.query("Immunization_Profile", columns, null, null, null, null, null);
			
			// With several profile rows, the loop leaves dob holding the last row the cursor
			// returns; earlier rows are overwritten.
			if(cursor.moveToFirst()){
				do{
					dob=cursor.getString(0);
				}while(cursor.moveToNext());
			}
			cursor.close();
			dBase.close();
			
			//parsing 
		
			try{
			// Each milestone parses dob into its own Calendar because add changes the Calendar in
			// place. Day offsets roll across month and year ends: 01-Jan-2020 plus 42 days gives
			// 12-Feb-2020. The birth milestone is one day after the stored date of birth.
			Calendar c = Calendar.getInstance();
			c.setTime(dateFormat.parse(dob));
			c.add(Calendar.DAY_OF_YEAR, 1);
			date_birth = dateFormat.format(c.getTime());
			
			Calendar c1 = Calendar.getInstance();
			c1.setTime(dateFormat.parse(dob));
			c1.add(Calendar.DAY_OF_YEAR, 42);
			date_6week=dateFormat.format(c1.getTime());
			
			Calendar c2 = Calendar.getInstance();
			c2.setTime(dateFormat.parse(dob));
			c2.add(Calendar.DAY_OF_YEAR, 70);
			date_10week=dateFormat.format(c2.getTime());
			
			Calendar c3 = Calendar.getInstance();
			c3.setTime(dateFormat.parse(dob));
			c3.add(Calendar.DAY_OF_YEAR, 98);
			date_14week=dateFormat.format(c3.getTime());
			
			Calendar c4 = Calendar.getInstance();
			c4.setTime(dateFormat.parse(dob));
			// Month offsets keep the day of month where possible and clamp it otherwise:
			// 31-Aug-2020 plus 6 months gives 28-Feb-2021.
			c4.add(Calendar.MONTH, 6);
			date_6mnth=dateFormat.format(c4.getTime());
			
			Calendar c5 = Calendar.getInstance();
			c5.setTime(dateFormat.parse(dob));
			c5.add(Calendar.MONTH, 9);
			date_9mnth=dateFormat.format(c5.getTime());
			
			Calendar c6 = Calendar.getInstance();
			c6.setTime(dateFormat.parse(dob));
			c6.add(Calendar.MONTH, 12);
			date_12mnth=dateFormat.format(c6.getTime());
			
			Calendar c7 = Calendar.getInstance();
			c7.setTime(dateFormat.parse(dob));
			c7.add(Calendar.MONTH, 15);
			date_15mnth=dateFormat.format(c7.getTime());
			
			Calendar c8 = Calendar.getInstance();
			c8.setTime(dateFormat.parse(dob));
			c8.add(Calendar.MONTH, 16);
			date_16mnth=dateFormat.format(c8.getTime());
			
			Calendar c9 = Calendar.getInstance();
			c9.setTime(dateFormat.parse(dob));
			c9.add(Calendar.MONTH, 18);
			date_18mnth=dateFormat.format(c9.getTime());
			
			Calendar c10 = Calendar.getInstance();
			c10.setTime(dateFormat.parse(dob));
			c10.add(Calendar.YEAR, 2);
			date_2year=dateFormat.format(c10.getTime());
			
			Calendar c11 = Calendar.getInstance();
			c11.setTime(dateFormat.parse(dob));
			c11.add(Calendar.YEAR, 4);
			date_4year=dateFormat.format(c11.getTime());
			
			Calendar c12 = Calendar.getInstance();
			c12.setTime(dateFormat.parse(dob));
			c12.add(Calendar.YEAR, 10);
			date_10year=dateFormat.format(c12.getTime());
			
			
			
			
		
			
			
			// Formatting now and parsing it back sets today's Date to midnight, matching the
			// milestones, which were also parsed from formatted text; raw timestamps taken at
			// different times of day would almost never compare equal.
			Date now = new Date();
			date_today= dateFormat.format(now);
			
		
			//parse date
			dateToday = dateFormat.parse(date_today);
			dateBirth = dateFormat.parse(date_birth);
			date6Week = dateFormat.parse(date_6week);
			date10Week = dateFormat.parse(date_10week);
			date14Week = dateFormat.parse(date_14week);
			date6Mnth = dateFormat.parse(date_6mnth);
			date9Mnth = dateFormat.parse(date_9mnth);
			date12Mnth = dateFormat.parse(date_12mnth);
			date15Mnth = dateFormat.parse(date_15mnth);
			date16Mnth = dateFormat.parse(date_16mnth);
			date18Mnth = dateFormat.parse(date_18mnth);
			date2Year = dateFormat.parse(date_2year);
			date4Year = dateFormat.parse(date_4year);
			date10Year = dateFormat.parse(date_10year);
			
			
			
			}catch (ParseException e) {
				 e.printStackTrace();
			}
			
			//***********************************************************************
	
			//if today = date
			if( (dateToday.compareTo(dateBirth)==0) || (dateToday.compareTo(date6Week)==0) || (dateToday.compareTo(date10Week)==0)
					||(dateToday.compareTo(date14Week)==0) ||(dateToday.compareTo(date6Mnth)==0) ||(dateToday.compareTo(date9Mnth)==0)
					||(dateToday.compareTo(date12Mnth)==0) ||(dateToday.compareTo(date15Mnth)==0) ||(dateToday.compareTo(date16Mnth)==0)
					||(dateToday.compareTo(date18Mnth)==0) ||(dateToday.compareTo(date2Year)==0) ||(dateToday.compareTo(date4Year)==0)
					||(dateToday.compareTo(date10Year)==0)){
			
			
			Intent intentNotification=new Intent(this,ChildCare_MyCH_Immun_Chart.class);
			// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across runs and
			// refreshes its extras.
			PendingIntent pIntent=PendingIntent.getActivity(this, 0, intentNotification, PendingIntent.FLAG_UPDATE_CURRENT);
			
			Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			
			NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
			                                   .setSmallIcon(R.drawable.applogo)
			                                   .setContentTitle("Hello2Health")
			                                   .setContentText("Your Child Immunization Reminder")      
			                                   .setSound(soundUri)
			                                   .setContentIntent(pIntent)
			                                   .setAutoCancel(true);                       
			    
			                  NotificationManager notificationmanager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

			             // Notification id 0 is fixed, so a new reminder replaces any earlier one
			             // still shown; auto-cancel removes it once tapped.
			             notificationmanager.notify(0, builder.build());
			}
		  
	   }
}
