/*
 * Settings screen with a toggle that turns a daily reminder on or off, and rows that open rating,
 * a social page, sharing, email or static text pages. The toggle state lives in the default
 * SharedPreferences under "notification_state". It is read through getDefaults and written back on
 * create and on stop. Turning the toggle on schedules a repeating daily alarm at 11:00 that
 * broadcasts to DisplayNotification, and turning it off cancels that alarm with an equal
 * PendingIntent. Rows that need the network check ConnectionDetector first, and without a
 * connection they open NoInternet_Message and close this screen.
 */
package com.fendevel.hello2health;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import java.io.File;
import java.util.Calendar;

public class Settings extends Activity implements View.OnClickListener,CompoundButton.OnCheckedChangeListener
{
	private LinearLayout textRate,textLike,textShare,textEmail,textAboutUs,textPrivacy,textTerms;
	private ToggleButton toggleNotification;
	private ConnectionDetector cd;
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_settings);
		
		ActionBar action_Bar = getActionBar();
		action_Bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1D2951")));
		action_Bar.setDisplayHomeAsUpEnabled(true);
		
		toggleNotification = (ToggleButton) findViewById(R.id.toggleNotification);
		// The listener is attached before setChecked, so restoring the saved state calls
		// onCheckedChanged whenever it differs from the button's current state. That can schedule
		// or cancel the alarm here as well.
		toggleNotification.setOnCheckedChangeListener(this);
		
		toggleNotification.setChecked(getDefaults("notification_state", this)); //setting the "notification state" from shared preference
		// Writing the value straight back stores true on first launch, because getDefaults falls
		// back to true when the key is missing.
		setDefaults("notification_state", toggleNotification.isChecked(), this); //writing the notification state in Shared preference
		
		// An alarm set with an equal PendingIntent replaces the earlier one, so calling
		// notificationOn here and from the listener still leaves a single alarm.
		if(toggleNotification.isChecked()) //if notification is on
		{
			notificationOn(); //call the method
		}
		
		textRate = (LinearLayout) findViewById(R.id.textRate);
		textRate.setOnClickListener(this);
		
		textLike = (LinearLayout) findViewById(R.id.textLike);
		textLike.setOnClickListener(this);
		
		textShare = (LinearLayout) findViewById(R.id.textShare);
		textShare.setOnClickListener(this);
		
		textEmail = (LinearLayout) findViewById(R.id.textEmail);
		textEmail.setOnClickListener(this);
		
		textAboutUs = (LinearLayout) findViewById(R.id.textAboutUs);
		textAboutUs.setOnClickListener(this);
		
		textPrivacy = (LinearLayout) findViewById(R.id.textPrivacy);
		textPrivacy.setOnClickListener(this);
		
		textTerms = (LinearLayout) findViewById(R.id.textTerms);
		textTerms.setOnClickListener(this);
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
		// The state is also saved on stop, so the last toggle position is kept however the user
		// leaves the screen.
		setDefaults("notification_state", toggleNotification.isChecked(), this); //leaving the screen, but writing the state in shared preference
	}
	
	
	/**
	 * commit writes synchronously; its success flag is ignored. The method is static and takes a
	 * Context, so it runs without a Settings instance.
	 */
	public static void setDefaults(String key, Boolean value, Context context) //method for setting the notifiction state
	{
	    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	    SharedPreferences.Editor editor = prefs.edit();
	    editor.putBoolean(key, value);
	    editor.commit();
	}

	/**
	 * A missing key reads as true, so notifications start out on.
	 */
	public static Boolean getDefaults(String key, Context context) //method for getting the notifiction state
	{
	    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
	    return preferences.getBoolean(key, true);
	}
	
	
	/**
	 * The cancel in the else branch matches the scheduled alarm only because it builds the same
	 * broadcast to DisplayNotification with request code 0 and flags 0. Changing one side alone
	 * would leave the alarm running.
	 */
	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean arg1) 
	{
		if(toggleNotification.isChecked())
		{
			notificationOn();
		}
		else
		{
			// Turning the toggle off cancels the daily alarm that notificationOn() scheduled.
			((AlarmManager) getSystemService(Context.ALARM_SERVICE)).cancel(PendingIntent.getBroadcast(this, 0, new Intent(this, DisplayNotification.class), 0));
			Toast.makeText(Settings.this,"You will not get notificaion from Hello2Health",Toast.LENGTH_SHORT).show();
		}
	}
	
	
	@Override
	public void onClick(View v)
	{
		// Rate, Like, Share and Email each run the same connectivity check. Without a connection
		// this screen finishes after starting NoInternet_Message, so back does not return here.
		if(v == textRate)
		{
			cd = new ConnectionDetector(getApplicationContext());
			
			Boolean isInternetPresent = cd.isConnectingToInternet();
			if (!isInternetPresent)
			{
				Intent i = new Intent(Settings.this, NoInternet_Message.class);
				startActivity(i);
				finish();
			}
			else
			{
				rateApp();
			}
		}
		
		if(v == textLike)
		{
			cd = new ConnectionDetector(getApplicationContext());
			
			Boolean isInternetPresent = cd.isConnectingToInternet();
			if (!isInternetPresent)
			{
				Intent i = new Intent(Settings.this, NoInternet_Message.class);
				startActivity(i);
				finish();
			}
			else
			{
				likeApp();
			}
		}
		
		if(v == textShare)
		{
			cd = new ConnectionDetector(getApplicationContext());
			
			Boolean isInternetPresent = cd.isConnectingToInternet();
			if (!isInternetPresent)
			{
				Intent i = new Intent(Settings.this, NoInternet_Message.class);
				startActivity(i);
				finish();
			}
			else
			{
				shareApp();
			}
		}
		
		if(v == textEmail)
		{
			cd = new ConnectionDetector(getApplicationContext());
			
			Boolean isInternetPresent = cd.isConnectingToInternet();
			if (!isInternetPresent)
			{
				Intent i = new Intent(Settings.this, NoInternet_Message.class);
				startActivity(i);
				finish();
			}
			else
			{
				sendEmail();
			}
		}
		
		// The three text rows share Settings_Contents and differ only in the "Title" extra. That
		// screen compares the extra against these exact strings to choose its content.
		if(v == textAboutUs)
		{
			Intent i = new Intent(Settings.this,Settings_Contents.class);
			i.putExtra("Title", "About Us");
			startActivity(i);
		}
		
		if(v == textPrivacy)
		{
			Intent i = new Intent(Settings.this,Settings_Contents.class);
			i.putExtra("Title", "Privacy Policy");
			startActivity(i);
		}
		
		if(v == textTerms)
		{
			Intent i = new Intent(Settings.this,Settings_Contents.class);
			i.putExtra("Title", "Terms & Conditions");
			startActivity(i);
		}
	}
	
	/**
	 * Schedules the broadcast for 11:00:00 today if that time has not passed, and otherwise for
	 * 11:00:00 tomorrow. It repeats every INTERVAL_DAY with RTC_WAKEUP, so it can wake the device.
	 * For example, at 09:30 the first alarm is 11:00 the same day, and at 14:00 it moves to 11:00
	 * the next day.
	 */
	@SuppressLint("NewApi")
	private void notificationOn()
	{
		Intent notifyIntent = new Intent(this, DisplayNotification.class);
		PendingIntent displayIntent = PendingIntent.getBroadcast(this, 0, notifyIntent, 0);
		
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		Calendar firingCal = Calendar.getInstance();
		Calendar currentCal = Calendar.getInstance();
		
		firingCal.set(Calendar.HOUR_OF_DAY, 11); // particular hour
		firingCal.set(Calendar.MINUTE, 0); // particular minute
		// Milliseconds are not cleared, so the trigger time keeps the current millisecond within
		// the second.
		firingCal.set(Calendar.SECOND, 0); // particular second

		long intendedTime = firingCal.getTimeInMillis();
		long currentTime = currentCal.getTimeInMillis();

		if (intendedTime >= currentTime) 
		{
		    // set from today
		    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, intendedTime, AlarmManager.INTERVAL_DAY, displayIntent);
		} 
		else 
		{
		    // set from next day
			firingCal.add(Calendar.DAY_OF_MONTH, 1); // add one day to intended time
			intendedTime = firingCal.getTimeInMillis();
			
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, intendedTime, AlarmManager.INTERVAL_DAY, displayIntent);
		}
	}
	
	/**
	 * Opens this package's store page through the market: scheme, but only if some installed
	 * activity can handle that URI. Otherwise the tap does nothing.
	 */
	private void rateApp() //method for rating the app
	{
		final Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
	    final Intent rateAppIntent = new Intent(Intent.ACTION_VIEW,uri);
	    if (getPackageManager().queryIntentActivities(rateAppIntent, 0).size() > 0)
	    {
            startActivity(rateAppIntent);
	    }
	}
	
	private void likeApp() //method for opening the app's Facebook page
	{
	    Intent intent = new Intent(Intent.ACTION_VIEW);
	    intent.setData(Uri.parse("http://facebook.com/example-page/"));
	    startActivity(intent);
	}
	
	/**
	 * Shares the app's own installed package file, taken from publicSourceDir, as a file URI with
	 * the package-archive MIME type through a chooser.
	 */
	private void shareApp() //method for sharing the app
	{
		String appUri = getApplicationInfo().publicSourceDir;

		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("application/vnd.android.package-archive");
		sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(appUri)));
		
		startActivity(Intent.createChooser(sharingIntent, "Share Hello2Health Via"));
	}
	
	private void sendEmail() //method for sending the mail
	{
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("text/plain");
		
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[] { "info@support-desk.example" });
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");

	    startActivity(Intent.createChooser(emailIntent, ""));
	}
	
	/**
	 * The up arrow and back both finish this screen without starting another one.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		switch (item.getItemId()) 
		{
		case android.R.id.home:
			// app icon in action bar clicked; close this screen
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	@Override
	public void onBackPressed()
	{
		finish();
	}
}
