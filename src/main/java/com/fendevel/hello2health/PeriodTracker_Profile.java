/*
 * Collects the user's profile for the period tracker, stores it in the PeriodTrack_Profile table
 * and then opens PeriodTracker_Entry with the averages as extras. onCreate makes sure both tracker
 * tables exist. onClick checks the six fields in order and stops at the first bad one. On a valid
 * save, the row count decides between inserting a new row and calling update_PeriodTrack_Profile,
 * which uses the fields and the writable dBase that onClick opened. Skipping goes straight to the
 * entry screen with empty averages.
 */
package com.fendevel.hello2health;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class PeriodTracker_Profile extends Activity implements View.OnClickListener
{
	private EditText editPName,editPAge,editPWt,editPHt,editPAverage,editPCycle;
	private Button btnPSubmit;
	private TextView skipPProfile;
	/**
	 * These are fields rather than locals because update_PeriodTrack_Profile reads them after
	 * onClick fills them.
	 */
	String name,age,wt,ht,avgDays,avgCycle;
	private DBHelper helper;
	/**
	 * onClick and update_PeriodTrack_Profile share this handle. The update expects it to be the
	 * writable database that onClick opened, and it closes the handle itself.
	 */
	private SQLiteDatabase dBase;
	/**
	 * onCreate sets this, but onClick counts the rows again before reading it, so the onCreate
	 * value is never what decides insert or update.
	 */
	private int profileId_cnt;
	int cycleDays;
	long profileId;
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_periodtracker_profile);
		
		ActionBar action_Bar = getActionBar();
		action_Bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1D2951")));
		action_Bar.setDisplayHomeAsUpEnabled(true);
		
		editPName = (EditText) findViewById(R.id.editPName);
		editPAge = (EditText) findViewById(R.id.editPAge);
		editPWt = (EditText) findViewById(R.id.editPWt);
		editPHt = (EditText) findViewById(R.id.editPHt);
		editPAverage = (EditText) findViewById(R.id.editPAverage);
		editPCycle = (EditText) findViewById(R.id.editPCycle);
		
		btnPSubmit = (Button) findViewById(R.id.btnPSubmit);
		btnPSubmit.setOnClickListener(this);
		
		skipPProfile = (TextView) findViewById(R.id.skipPProfile);
		skipPProfile.setOnClickListener(this);
		
		//Database creation
		dBase = openOrCreateDatabase("Hello2Health.db", MODE_PRIVATE, null);
		//Table creation for Profile
		dBase.execSQL("CREATE TABLE IF NOT EXISTS PeriodTrack_Profile" +
						"(Profile_Id integer primary key autoincrement," +
						"Name text," +
						"Age text," +
						"Weight text," +
						"Height text," +
						"AvgPeriod_Days text," +
						"AvgPeriod_Cycle text);");
		//Table creation for User's Ovulation Details
		dBase.execSQL("CREATE TABLE IF NOT EXISTS PeriodTrack_Details" +
						"(Period_Id integer primary key autoincrement," +
						"Duration text," +
						"Month1 text,Month1_Ovu1 text,Month1_Ovu2 text,Month1_Ovu3 text,Month1_Ovu4 text," +
						"Month2 text,Month2_Ovu1 text,Month2_Ovu2 text,Month2_Ovu3 text,Month2_Ovu4 text," +
						"Month3 text,Month3_Ovu1 text,Month3_Ovu2 text,Month3_Ovu3 text,Month3_Ovu4 text);");
		
		dBase.close();
		helper = new DBHelper(this);
		dBase = helper.getReadableDatabase();
		String countQuery = "SELECT * FROM PeriodTrack_Profile";
		Cursor cursor = dBase.rawQuery(countQuery, null);
		profileId_cnt = cursor.getCount();
		cursor.close();
		dBase.close();
	}

	@Override
	public void onClick(View v)
	{
		// v is a single view, so at most one of this branch and the skip branch below can match.
		if (v == btnPSubmit)
		{
			name = editPName.getText().toString();
			age = editPAge.getText().toString();
			wt = editPWt.getText().toString();
			ht = editPHt.getText().toString();
			avgDays = editPAverage.getText().toString();
			avgCycle = editPCycle.getText().toString();
			
			//Validating the entered value.
			if (name.equals("")) 
			{
				editPName.requestFocus();
				editPName.setError("Enter Name.");
			} 
			else if (age.equals("")) 
			{
				editPAge.requestFocus();
				editPAge.setError("Enter Age.");
			} 
			else if (age.length() > 2) 
			{
				editPAge.requestFocus();
				editPAge.setText("");
				editPAge.setError("Invalid Age.");
			}
			else if (wt.equals("")) 
			{
				editPWt.requestFocus();
				editPWt.setText("");
				editPWt.setError("Enter Weight.");
			}
			else if (ht.equals("")) 
			{
				editPHt.requestFocus();
				editPHt.setText("");
				editPHt.setError("Enter Height.");
			}
			else if (avgDays.equals("")) 
			{
				editPAverage.requestFocus();
				editPAverage.setText("");
				editPAverage.setError("Enter Average Period Days.");
			}
			else if (avgCycle.equals("")) 
			{
				editPCycle.requestFocus();
				editPCycle.setText("");
				editPCycle.setError("Enter Average Period Cycle.");
			}
			else
			{
				// Only the cycle is parsed as a number; the other values are stored exactly as
				// typed.
				cycleDays = Integer.parseInt(editPCycle.getText().toString());
				
				// For example, 28 is accepted, while 0 and 31 are cleared and get the range error.
				if(cycleDays >= 1 && cycleDays <= 30) //Checking the Month Cycle Range
				{
					helper = new DBHelper(this);
					dBase = helper.getWritableDatabase();
					
					// Any count other than exactly one, including zero, inserts a new row. Exactly
					// one goes to the update path. The rows are counted here, at the save, as this
					// screen stays open under the entry screen.
					Cursor cursor = dBase.rawQuery("SELECT * FROM PeriodTrack_Profile", null);
					profileId_cnt = cursor.getCount();
					cursor.close();
					if(profileId_cnt != 1) //Checking if there is already a record saved
					{
						ContentValues values = new ContentValues();
						values.put("Name", name);
						values.put("Age", age);
						values.put("Weight", wt);
						values.put("Height", ht);
						values.put("AvgPeriod_Days", avgDays);
						values.put("AvgPeriod_Cycle", avgCycle);
						
						// insert returns the new row id, or -1 on failure.
						profileId = dBase.insert("PeriodTrack_Profile", null, values); //inserting the entered value into Table.
						dBase.close();
						Toast.makeText(getBaseContext(), "Profile Saved Successfully..", Toast.LENGTH_SHORT).show();
						
						Intent i = new Intent(PeriodTracker_Profile.this,PeriodTracker_Entry.class); //open Entry page after Save
						// The "Profile" extra is "profile" after a save and "skip" from the skip
						// link. AvgDays and AvgCycle carry the typed strings after a save and
						// empty strings after a skip.
						i.putExtra("Profile", "profile");
						i.putExtra("AvgDays", avgDays);
						i.putExtra("AvgCycle", avgCycle);
						startActivity(i);
					}
					else //if there is already a record, then update it..
					{
						update_PeriodTrack_Profile();
					}
				}
				else
				{
					editPCycle.setError("Enter in range only (1-30).");
					editPCycle.requestFocus();
					editPCycle.setText("");
				}
			}
		}
		
		if (v == skipPProfile) //If skip button is clicked, open your period tracker entry page..
		{
			Intent i = new Intent(PeriodTracker_Profile.this,PeriodTracker_Entry.class);
			i.putExtra("Profile", "skip");
			i.putExtra("AvgDays", "");
			i.putExtra("AvgCycle", "");
			startActivity(i);
		}
	}

	/**
	 * Writes the six field values over the row whose Profile_Id is 1, using the bound ? argument,
	 * then closes dBase. It then opens the entry screen with the same extras as the insert path.
	 * Call it only from the save path, after onClick has filled the fields and opened dBase for
	 * writing.
	 */
	private void update_PeriodTrack_Profile()
	{
		ContentValues values = new ContentValues();
		values.put("Name", name);
		values.put("Age", age);
		values.put("Weight", wt);
		values.put("Height", ht);
		values.put("AvgPeriod_Days", avgDays);
		values.put("AvgPeriod_Cycle", avgCycle);
		
		String id = "1";
		
		String whereClause = "Profile_Id=?";
		String[] whereArgs = new String[] {id};
		
		dBase.update("PeriodTrack_Profile", values, whereClause, whereArgs); //updating th values of the table.
		dBase.close();
		Toast.makeText(getBaseContext(), "Profile Saved Successfully..", Toast.LENGTH_SHORT).show();
		
		Intent i = new Intent(PeriodTracker_Profile.this,PeriodTracker_Entry.class);
		i.putExtra("Profile", "profile");
		i.putExtra("AvgDays", avgDays);
		i.putExtra("AvgCycle", avgCycle);
		startActivity(i);
	}
	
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
	
	/**
	 * Back and the action bar's up arrow both just finish this screen and start nothing, so the
	 * user returns to whatever started it.
	 */
	@Override
	public void onBackPressed()
	{
		finish(); //while back pressed, close this screen..
	}
}
