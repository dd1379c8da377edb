/*
 * Collects a period start date, average period length and cycle length, and turns them into a
 * three-cycle forecast. When Next is tapped, the chosen date is shifted by the cycle length to get
 * three future cycle starts, and each start is followed by a four-day run of dates. The results
 * are saved as the PeriodTrack_Details row with Period_Id 1, inserted or updated depending on the
 * current row count, and then passed as Intent extras to PeriodTracker_Forecast. The records menu
 * item reads that row back and opens the same forecast screen with the same extra keys.
 */
package com.fendevel.hello2health;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Acts as its own click listener for both the date field and the Next button, so onClick tells the
 * two apart by identity.
 */
public class PeriodTracker_Entry extends Activity implements View.OnClickListener{

	/**
	 * Holds the row id that SQLiteDatabase.insert returns, which is -1 if the insert fails; it is
	 * only written, never read here.
	 */
	long periodId;
	private EditText editPDate, editPAvgDays, editPCycle;
	private Button btnPNext;
	/**
	 * month1..month3 and the m?_ovu? fields are computed in onClick; m1..m3, the m?o? fields and
	 * duration are filled from the database by fetch_PeriodTrack_Details.
	 */
	String selectDate,m1,m2,m3,month1,month2,month3,m1_ovu1,m1_ovu2,m1_ovu3,m1_ovu4,m2_ovu1,m2_ovu2,m2_ovu3,m2_ovu4,m3_ovu1,m3_ovu2,m3_ovu3,m3_ovu4,
	             m1o1,m1o2,m1o3,m1o4,m2o1,m2o2,m2o3,m2o4,m3o1,m3o2,m3o3,m3o4,duration;
	String profile,avgD,avgC;
	int avgDays,cycleDays;
	
	private SQLiteDatabase dBase;
	private DBHelper helper;
	/**
	 * Row count of PeriodTrack_Details; it is re-counted right before each decision that reads it.
	 */
	private int periodId_cnt;
	
	private Calendar cal;
	private int day,month,year;
	/**
	 * Key passed to showDialog and matched in onCreateDialog.
	 */
	static final int DATE_DIALOG_ID=1111;
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_periodtracker_entry);
		
		ActionBar actionbar = getActionBar();
		actionbar.setBackgroundDrawable(new ColorDrawable (Color.parseColor("#1D2951")));
		actionbar.setDisplayHomeAsUpEnabled(true);
		
		//Fetch Extra-Data from the calling activity//
		profile=getIntent().getExtras().getString("Profile");
		// The launching Intent must carry extras; AvgDays and AvgCycle arrive as strings and
		// prefill the two numeric fields.
		avgD=getIntent().getExtras().getString("AvgDays");
		avgC=getIntent().getExtras().getString("AvgCycle");
		
		editPDate=(EditText) findViewById(R.id.editPDate);
		// Today's date seeds year, month and day, which become the date picker's initial
		// selection.
		cal=Calendar.getInstance();
		day=cal.get(Calendar.DATE);
		month=cal.get(Calendar.MONTH);
		year=cal.get(Calendar.YEAR);
		
		editPDate.setOnClickListener(this);
		
		//Set Default Values passed in the Intent
		editPAvgDays=(EditText) findViewById(R.id.editPAvgDays);
		editPAvgDays.setText(avgD);
		
		editPCycle=(EditText) findViewById(R.id.editPCycle);
		editPCycle.setText(avgC);
		
		btnPNext=(Button) findViewById(R.id.btnPNext);
		btnPNext.setOnClickListener(this);
		
		helper=new DBHelper(this);
		dBase=helper.getReadableDatabase();
		
		// The count taken here is replaced by a fresh count before the save and before the records
		// lookup.
		String countQuery = "SELECT * FROM PeriodTrack_Details";
		Cursor cursor = dBase.rawQuery(countQuery,null);
		periodId_cnt = cursor.getCount();
		cursor.close();
		dBase.close();
		
	}

	@Override
	public void onClick(View v) {
		
		// The two checks are independent ifs, but a view can only match one of the two fields.
		if(v==editPDate)
		{
			showDialog(DATE_DIALOG_ID);
		}
		
        if(v==btnPNext)
        {
        	// Checks run in field order and stop at the first empty one, so only one error shows
        	// at a time.
        	if(editPDate.getText().toString().equals(""))
        	{
        		Toast.makeText(this, "Select Start Date of your Period.", Toast.LENGTH_SHORT).show();
        	}
        	else if(editPAvgDays.getText().toString().equals(""))
	       	 {
	       		 editPAvgDays.setError("Enter Average Period Days.");
	       		 editPAvgDays.requestFocus();
	       	 }
        	else if(editPCycle.getText().toString().equals(""))
        	{
        		editPCycle.setError("Enter  Average Cycle Periods.");
        		editPCycle.requestFocus();
        	}
        	else
        	{
        		// The cycle length alone drives the forecast; the average-days field is only
        		// checked for being non-empty.
        		cycleDays=Integer.parseInt(editPCycle.getText().toString());
        		
        		// Accepts 1 to 30 inclusive; 31 or 0 falls to the else branch, which flags the
        		// field and clears it.
        		if(cycleDays>=1 && cycleDays<=30)
            	{
        		 // Pattern matches the text onDateSet writes, so a picked day of 5 in March reads
        		 // back as 05-03-yyyy.
        		 SimpleDateFormat sdf=new SimpleDateFormat("dd-MM-yyyy");
        		 Calendar c =Calendar.getInstance();
        		 selectDate=editPDate.getText().toString();
        		 // If parsing fails, the trace is printed and c keeps its prior time, so the
        		 // additions run from that time instead of the chosen date.
        		 try {
					c.setTime(sdf.parse(selectDate));
				} catch (ParseException e) {
					e.printStackTrace();
				}catch(android.net.ParseException e){
					e.printStackTrace();
				}
   			     // Each forecast cycle start lands cycleDays days after the previous start. With
   			     // cycleDays 28 and the chosen date as day 0, month1 is day 28, month2 is day 56
   			     // and month3 is day 84.
   			     c.add(Calendar.DATE, cycleDays);
   			     month1=sdf.format(c.getTime());
   			     
   			     try {
					c.setTime(sdf.parse(selectDate));
				} catch (ParseException e) {
					e.printStackTrace();
				}catch(android.net.ParseException e){
					e.printStackTrace();
				}
   			     // Each cycle's four-day run starts 11 days after that cycle's start; from the
   			     // chosen date as day 0 this gives days 11, 12, 13 and 14.
   			     c.add(Calendar.DATE, 11);
   			     m1_ovu1=sdf.format(c.getTime());
   			     
   			     try {
					// Each following date is the previous formatted date re-parsed plus one day,
					// so the run stays consecutive.
					c.setTime(sdf.parse(m1_ovu1));
				} catch (ParseException e) {
					e.printStackTrace();
				}catch(android.net.ParseException e){
					e.printStackTrace();
				}
   			     c.add(Calendar.DATE, 1);
   			     m1_ovu2=sdf.format(c.getTime());
   			     
   			     try {
					c.setTime(sdf.parse(m1_ovu2));
				} catch (ParseException e) {
					e.printStackTrace();
				}catch(android.net.ParseException e){
					e.printStackTrace();
				}
  			     c.add(Calendar.DATE, 1);
  			     m1_ovu3=sdf.format(c.getTime());
  			     
  			     try {
					c.setTime(sdf.parse(m1_ovu3));
				} catch (ParseException e) {
					e.printStackTrace();
				}catch(android.net.ParseException e){
					e.printStackTrace();
				}
  			     c.add(Calendar.DATE, 1);
  			     m1_ovu4=sdf.format(c.getTime());
  			     
  			  try {
  					// Cycle two is built from month1 rather than the chosen date; with cycleDays
  					// 28, month2 is day 56 and its run is days 39 to 42.
  					c.setTime(sdf.parse(month1));
  				} catch (ParseException e) {
  					e.printStackTrace();
  				}catch(android.net.ParseException e){
  					e.printStackTrace();
  				}
     			     c.add(Calendar.DATE, cycleDays);
     			     month2=sdf.format(c.getTime());
     			     
     			     try {
						c.setTime(sdf.parse(month1));
					} catch (ParseException e) {
						e.printStackTrace();
					}catch(android.net.ParseException e){
						e.printStackTrace();
					}
	   			     c.add(Calendar.DATE, 11);
	   			     m2_ovu1=sdf.format(c.getTime());
	   			     
	   			     try {
						c.setTime(sdf.parse(m2_ovu1));
					} catch (ParseException e) {
						e.printStackTrace();
					}catch(android.net.ParseException e){
						e.printStackTrace();
					}
	   			     c.add(Calendar.DATE, 1);
	   			     m2_ovu2=sdf.format(c.getTime());
	   			     
	   			     try {
						c.setTime(sdf.parse(m2_ovu2));
					} catch (ParseException e) {
						e.printStackTrace();
					}catch(android.net.ParseException e){
						e.printStackTrace();
					}
	  			     c.add(Calendar.DATE, 1);
	  			     m2_ovu3=sdf.format(c.getTime());
	  			     
	  			     try {
						c.setTime(sdf.parse(m2_ovu3));
					} catch (ParseException e) {
						e.printStackTrace();
					}catch(android.net.ParseException e){
						e.printStackTrace();
					}
	  			     c.add(Calendar.DATE, 1);
	  			     m2_ovu4=sdf.format(c.getTime());
	  			     
	  			  try {
	  					c.setTime(sdf.parse(month2));
	  				} catch (ParseException e) {
	  					e.printStackTrace();
	  				}catch(android.net.ParseException e){
	  					e.printStackTrace();
	  				}
	     			     // Cycle three repeats the pattern from month2; with cycleDays 28 its run
	     			     // is days 67 to 70.
	     			     c.add(Calendar.DATE,cycleDays);
	     			     month3=sdf.format(c.getTime());
	     			     
	     			     try {
							c.setTime(sdf.parse(month2));
						} catch (ParseException e) {
							e.printStackTrace();
						}catch(android.net.ParseException e){
							e.printStackTrace();
						}
		   			     c.add(Calendar.DATE, 11);
		   			     m3_ovu1=sdf.format(c.getTime());
		   			     
		   			     try {
							c.setTime(sdf.parse(m3_ovu1));
						} catch (ParseException e) {
							e.printStackTrace();
						}catch(android.net.ParseException e){
							e.printStackTrace();
						}
		   			     c.add(Calendar.DATE, 1);
		   			     m3_ovu2=sdf.format(c.getTime());
		   			     
		   			     try {
							c.setTime(sdf.parse(m3_ovu2));
						} catch (ParseException e) {
							e.printStackTrace();
						}catch(android.net.ParseException e){
							e.printStackTrace();
						}
		  			     c.add(Calendar.DATE, 1);
		  			     m3_ovu3=sdf.format(c.getTime());
		  			     
		  			     try {
							c.setTime(sdf.parse(m3_ovu3));
						} catch (ParseException e) {
							e.printStackTrace();
						}catch(android.net.ParseException e){
							e.printStackTrace();
						}
		  			     c.add(Calendar.DATE, 1);
		  			     m3_ovu4=sdf.format(c.getTime());
		  			     
		  			     // A writable handle is opened here and closed by whichever branch runs,
		  			     // including update_PeriodTrack_Details.
		  			     helper=new DBHelper(this);
		  			     dBase=helper.getWritableDatabase();
		  			     
		  			   // If the table holds exactly one row, that row is overwritten through
		  			   // update_PeriodTrack_Details. Any other count inserts a new row as Period_Id 1,
		  			   // the row that update and Delete name. The rows are counted here, at the save.
		  			   Cursor cursor = dBase.rawQuery("SELECT * FROM PeriodTrack_Details",null);
		  			   periodId_cnt = cursor.getCount();
		  			   cursor.close();
		  			   if(periodId_cnt != 1)
		  			   {
		  			     ContentValues values = new ContentValues();
		  			     // Every insert uses id 1, matching the fixed id that the update's where
		  			     // clause targets.
		  			     values.put("Period_Id", 1);
		  			     		       
		  			     // Duration stores the cycle-length text as typed, not a parsed number.
		  			     values.put("Duration", editPCycle.getText().toString());
		  			     values.put("Month1", month1);
		  			     values.put("Month1_Ovu1", m1_ovu1);
		  			     values.put("Month1_Ovu2", m1_ovu2);
		  			     values.put("Month1_Ovu3", m1_ovu3);
		  			     values.put("Month1_Ovu4", m1_ovu4);
		  			     
		  			     values.put("Month2", month2);
		  			     values.put("Month2_Ovu1", m2_ovu1);
		  			     values.put("Month2_Ovu2", m2_ovu2);
		  			     values.put("Month2_Ovu3", m2_ovu3);
		  			     values.put("Month2_Ovu4", m2_ovu4);
		  			     
		  			     values.put("Month3", month3);
		  			     values.put("Month3_Ovu1", m3_ovu1);
		  			     values.put("Month3_Ovu2", m3_ovu2);
		  			     values.put("Month3_Ovu3", m3_ovu3);
		  			     values.put("Month3_Ovu4", m3_ovu4);
		  			     
		  			     periodId = dBase.insert("PeriodTrack_Details", null, values);
		  			     dBase.close();
		  			     
		  			     // These extra keys must match what PeriodTracker_Forecast reads; the
		  			     // update and fetch paths send the same keys.
		  			     Intent intent = new Intent(this, PeriodTracker_Forecast.class);
		  			     //Send Data To Period Forecast Activity
		  			     intent.putExtra("Duration", editPCycle.getText().toString());
		  			     intent.putExtra("Month1", month1);
		  			     intent.putExtra("M1Ovu1", m1_ovu1);
		  			     intent.putExtra("M1Ovu2", m1_ovu2);
		  			     intent.putExtra("M1Ovu3", m1_ovu3);
		  			     intent.putExtra("M1Ovu4", m1_ovu4);
		  			     
		  			     intent.putExtra("Month2", month2);
		  			     intent.putExtra("M2Ovu1", m2_ovu1);
		  			     intent.putExtra("M2Ovu2", m2_ovu2);
		  			     intent.putExtra("M2Ovu3", m2_ovu3);
		  			     intent.putExtra("M2Ovu4", m2_ovu4);
		  			     
		  			     intent.putExtra("Month3", month3);
		  			     intent.putExtra("M3Ovu1", m3_ovu1);
		  			     intent.putExtra("M3Ovu2", m3_ovu2);
		  			     intent.putExtra("M3Ovu3", m3_ovu3);
		  			     intent.putExtra("M3Ovu4", m3_ovu4);
		  			     startActivity(intent);
		  			
		  			    }  
		  			   else
		  			   {
		  				  update_PeriodTrack_Details();
		  			   }
            	}
        		else
        		{
        			editPCycle.setError("Enter in range only.");
        			editPCycle.requestFocus();
        			editPCycle.setText("");
        		}
        	}	
        }
	 }
	
	//SQLite Update Function//
	private void update_PeriodTrack_Details() 
	{
		 // Expects dBase to already be the open writable handle from onClick and the forecast
		 // fields to be filled; it closes dBase after writing.
		 ContentValues values = new ContentValues();
		       
		     values.put("Duration", editPCycle.getText().toString());
		     values.put("Month1", month1);
		     values.put("Month1_Ovu1", m1_ovu1);
		     values.put("Month1_Ovu2", m1_ovu2);
		     values.put("Month1_Ovu3", m1_ovu3);
		     values.put("Month1_Ovu4", m1_ovu4);
		     
		     values.put("Month2", month2);
		     values.put("Month2_Ovu1", m2_ovu1);
		     values.put("Month2_Ovu2", m2_ovu2);
		     values.put("Month2_Ovu3", m2_ovu3);
		     values.put("Month2_Ovu4", m2_ovu4);
		     
		     values.put("Month3", month3);
		     values.put("Month3_Ovu1", m3_ovu1);
		     values.put("Month3_Ovu2", m3_ovu2);
		     values.put("Month3_Ovu3", m3_ovu3);
		     values.put("Month3_Ovu4", m3_ovu4);
		  			     
		     // Only the row with Period_Id 1 is changed; if no such row exists, update changes
		     // nothing, yet the forecast screen still opens.
		     String where="Period_Id=?";
		     String whereArgs[] ={"1"};
		     
		     dBase.update("PeriodTrack_Details", values, where, whereArgs);
		     dBase.close();
		     
		     Intent intent = new Intent(this, PeriodTracker_Forecast.class);
		     //Send Data To Period Forecast Activity
		     intent.putExtra("Duration", editPCycle.getText().toString());
		     intent.putExtra("Month1", month1);
		     intent.putExtra("M1Ovu1", m1_ovu1);
		     intent.putExtra("M1Ovu2", m1_ovu2);
		     intent.putExtra("M1Ovu3", m1_ovu3);
		     intent.putExtra("M1Ovu4", m1_ovu4);
		     
		     intent.putExtra("Month2", month2);
		     intent.putExtra("M2Ovu1", m2_ovu1);
		     intent.putExtra("M2Ovu2", m2_ovu2);
		     intent.putExtra("M2Ovu3", m2_ovu3);
		     intent.putExtra("M2Ovu4", m2_ovu4);
		     
		     intent.putExtra("Month3", month3);
		     intent.putExtra("M3Ovu1", m3_ovu1);
		     intent.putExtra("M3Ovu2", m3_ovu2);
		     intent.putExtra("M3Ovu3", m3_ovu3);
		     intent.putExtra("M3Ovu4", m3_ovu4);

		     startActivity(intent);
		
	}

	@Deprecated
	@SuppressWarnings("deprecation")
	@Override
	protected Dialog onCreateDialog(int id) {
		// Reached through the deprecated showDialog; the activity creates the managed dialog once
		// and reuses it, so year, month and day only seed its first showing.
		Dialog dialog = null;
		switch(id)
		{
		case DATE_DIALOG_ID:
			dialog=new DatePickerDialog(this,datePickerListener,year,month,day);
			break;
	    default:
	    	dialog=null;
	    	break;
		}
		return dialog;
	}

	/**
	 * Stores the picked date back into the fields and writes it to the date box as dd-MM-yyyy.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay)
           {
        	   year = selectedYear;
			   month = selectedMonth;
			   day = selectedDay;
               // DatePicker months run from 0, so month+1 is needed; picking day 7 of month index
               // 0 in year Y gives 07-01-Y.
               editPDate.setText(new StringBuilder().append(pad(day)).append("-").append(pad(month+1)).append("-").append(year));
           }
    };

/**
 * Left-pads with one zero below 10, so 7 becomes 07 and 12 stays 12, keeping the text parseable by
 * dd-MM-yyyy.
 */
private static String pad(int c)
{
	if(c>=10)
	return String.valueOf(c);
	else
	return "0"+String.valueOf(c);
}     
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_period_records, menu);
		return true;
	}
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Up in the action bar closes this screen; the records item either opens the stored
		// forecast or reports none.
		switch(item.getItemId())
		{
		case android.R.id.home:
		finish();
		break;
		case R.id.action_records:
         // Re-counts rows on a short-lived readable handle that is closed before the fetch opens
         // its own.
         helper=new DBHelper(this);
         dBase=helper.getReadableDatabase();
         
         String countQuery = "SELECT * FROM PeriodTrack_Details";
         Cursor cursor = dBase.rawQuery(countQuery,null);
         periodId_cnt = cursor.getCount();
         cursor.close();
         dBase.close();
         
         // Zero rows or more than one both show the toast; only a count of exactly one reaches the
         // fetch.
         if(periodId_cnt !=1)
         {
        	 Toast.makeText(this, "No Record Found !", Toast.LENGTH_SHORT).show();
         }
         else
        	 fetch_PeriodTrack_Details();        
		break;
		default:
		return super.onOptionsItemSelected(item);
		}
		return true;
	}
    
    //SQLite Query Function//
	private void fetch_PeriodTrack_Details() {
		// Reads every row but keeps only the last row's values, which is the single row whenever
		// the caller's count check passed.
		helper=new DBHelper(this);
		dBase=helper.getReadableDatabase();
		
		String[] columns = {
				"Duration",
				"Month1",
				"Month1_Ovu1",
				"Month1_Ovu2",
				"Month1_Ovu3",
				"Month1_Ovu4",
				"Month2",
				"Month2_Ovu1",
				"Month2_Ovu2",
				"Month2_Ovu3",
				"Month2_Ovu4",
				"Month3",
				"Month3_Ovu1",
				"Month3_Ovu2",
				"Month3_Ovu3",
				"Month3_Ovu4"
		};
		// Column indexes 0 to 15 in the loop follow the order of the columns array, so the two
		// must be changed together.
		Cursor cursor=dBase.query("PeriodTrack_Details", columns, null, null, null, null, null);
		
		if(cursor.moveToFirst())
		{
			do
			{
				duration= cursor.getString(0);
				m1=cursor.getString(1);
				m1o1=cursor.getString(2);
				m1o2=cursor.getString(3);
				m1o3=cursor.getString(4);
				m1o4=cursor.getString(5);
				m2=cursor.getString(6);
				m2o1=cursor.getString(7);
				m2o2=cursor.getString(8);
				m2o3=cursor.getString(9);
				m2o4=cursor.getString(10);
				m3=cursor.getString(11);
				m3o1=cursor.getString(12);
				m3o2=cursor.getString(13);
				m3o3=cursor.getString(14);
				m3o4=cursor.getString(15);
			}
			while(cursor.moveToNext());
		}
		cursor.close();
		dBase.close();
		//Intent initialization//
		Intent intentPeriod = new Intent(this, PeriodTracker_Forecast.class);
		
        //Inter-Activity Data Transfer//
		intentPeriod.putExtra("Duration", duration);
		intentPeriod.putExtra("Month1",m1);
		intentPeriod.putExtra("M1Ovu1", m1o1);
		intentPeriod.putExtra("M1Ovu2", m1o2);
		intentPeriod.putExtra("M1Ovu3", m1o3);
		intentPeriod.putExtra("M1Ovu4", m1o4);
		
		intentPeriod.putExtra("Month2",m2);
		intentPeriod.putExtra("M2Ovu1", m2o1);
		intentPeriod.putExtra("M2Ovu2", m2o2);
		intentPeriod.putExtra("M2Ovu3", m2o3);
		intentPeriod.putExtra("M2Ovu4", m2o4);
		
		intentPeriod.putExtra("Month3",m3);
		intentPeriod.putExtra("M3Ovu1", m3o1);
		intentPeriod.putExtra("M3Ovu2", m3o2);
		intentPeriod.putExtra("M3Ovu3", m3o3);
		intentPeriod.putExtra("M3Ovu4", m3o4);
		
        //Start new activity(PeriodTracker_Forecast)//
		startActivity(intentPeriod);
	
	}
/**
 * Ends this activity directly, so back returns to whatever screen started it.
 */
@Override
public void onBackPressed()
{
	//Destroy Current Activity//
	finish();
}
}
