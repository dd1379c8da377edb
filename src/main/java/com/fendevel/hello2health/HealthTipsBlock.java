/*
 * Lists twelve health tip categories and opens the chosen one in HealthTips. onCreate fills a list
 * of CommonList rows, gives it to CustomHealthTips_List as the adapter, and registers this
 * activity to handle both row taps and taps on the four bottom buttons. A row tap turns the
 * adapter's item id into a "ListNo" string from "0" to "11" plus a display title, starts
 * HealthTips with them and finishes. HealthTips sends the user back here by starting a new copy of
 * this screen, so the two screens replace each other. The up arrow and the back key both leave for
 * HomeScreen.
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

public class HealthTipsBlock extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {

	private Button btnHome, btnFeedback, btnEmail, btnSettings;
	/**
	 * Only created in onClick, freshly on every feedback or email tap.
	 */
	private ConnectionDetector cd;
	/**
	 * Backing rows for the list view, filled once in onCreate before the adapter is built from
	 * them.
	 */
	ArrayList<CommonList> array = new ArrayList<CommonList>();
	private ListView listHealthTips;

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// set view
		setContentView(R.layout.activity_listview);

		//Action Bar
		ActionBar actionbar = getActionBar();
		actionbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1D2951")));
		// Shows the up arrow; onOptionsItemSelected handles it as android.R.id.home and sends the
		// user to HomeScreen.
		actionbar.setDisplayHomeAsUpEnabled(true);
		//ActionBar End

		listHealthTips = (ListView)findViewById(R.id.listview);

		// The row labels here and the id-to-ListNo branches in onItemClick are kept separately, so
		// adding, removing or reordering a row means checking the matching branch there.
		array.add(new CommonList("General Health Tips"));
		array.add(new CommonList("Health Tips for Men"));
		array.add(new CommonList("Health Tips for Women"));
		array.add(new CommonList("Health Tips for Child"));
		array.add(new CommonList("Simple Health Tips"));
		array.add(new CommonList("Healthy Exercise"));
		array.add(new CommonList("Yoga Tips"));
		array.add(new CommonList("Tips for Diabetes Patients"));
		array.add(new CommonList("Healthy Heart Tips"));
		array.add(new CommonList("Health & Stress"));
		array.add(new CommonList("Tips for Sales Person"));
		array.add(new CommonList("Winter & Summer Health Tips"));

		//call the constructor
		CustomHealthTips_List adapter = new CustomHealthTips_List(this, array);
		// The adapter is attached only after all twelve rows have been added.
		listHealthTips.setAdapter(adapter);

		//item-click.
		listHealthTips.setOnItemClickListener(this);
		
		btnHome = (Button)findViewById(R.id.btnHome);
		btnHome.setOnClickListener(this);
		btnFeedback = (Button)findViewById(R.id.btnFeedback);
		btnFeedback.setOnClickListener(this);
		btnEmail = (Button)findViewById(R.id.btnEmail);
		btnEmail.setOnClickListener(this);
		btnSettings = (Button)findViewById(R.id.btnSettings);
		btnSettings.setOnClickListener(this);
		
	}
	/******* END OF ON CREATE *****/

	
	/****** ITEM CLICK ******/
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) 
	{
		// The branch is chosen by the id the adapter reports for the tapped row, narrowed from
		// long to int, not by the raw position. An id outside 0 to 11 matches no branch and the
		// tap does nothing.
		int val = (int) listHealthTips.getItemIdAtPosition(position);
		if(val == 0)
		{
			Intent intentHealthTips = new Intent(HealthTipsBlock.this, HealthTips.class);
			// ListNo is sent as a string because HealthTips compares it with equals against "0" to
			// "11"; Title becomes that screen's action bar title. For example, id 3 sends "3" and
			// the Child title, and HealthTips loads the Child page.
			intentHealthTips.putExtra("ListNo", "0");
			intentHealthTips.putExtra("Title", "Health Tips - General");
			startActivity(intentHealthTips);
			// Closing the list here matters because HealthTips starts a new copy of this activity
			// when the user goes back; otherwise an old list copy would stay underneath.
			finish();
		}
		// The remaining branches repeat the same pattern, each pairing one id with its key and
		// title.
		if(val == 1)
		{
			Intent intentHealthTips1 = new Intent(HealthTipsBlock.this, HealthTips.class);
			intentHealthTips1.putExtra("ListNo", "1");
			intentHealthTips1.putExtra("Title", "Health Tips - Men");
			startActivity(intentHealthTips1);
			finish();
		}
		if(val == 2)
		{
			Intent intentHealthTips1 = new Intent(HealthTipsBlock.this, HealthTips.class);
			intentHealthTips1.putExtra("ListNo", "2");
			intentHealthTips1.putExtra("Title", "Health Tips - Women");
			startActivity(intentHealthTips1);
			finish();
		}
		if(val == 3)
		{
			Intent intentHealthTips2 = new Intent(HealthTipsBlock.this, HealthTips.class);
			intentHealthTips2.putExtra("ListNo", "3");
			intentHealthTips2.putExtra("Title", "Health Tips - Child");
			startActivity(intentHealthTips2);
			finish();
		}
		if(val == 4)
		{
			Intent intentHealthTips3 = new Intent(HealthTipsBlock.this, HealthTips.class);
			intentHealthTips3.putExtra("ListNo", "4");
			intentHealthTips3.putExtra("Title", "Health Tips - Simple Health Tips");
			startActivity(intentHealthTips3);
			finish();
		}
		if(val == 5)
		{
			Intent intentHealthTips4 = new Intent(HealthTipsBlock.this, HealthTips.class);
			intentHealthTips4.putExtra("ListNo", "5");
			intentHealthTips4.putExtra("Title", "Health Tips - Healthy Exercise");
			startActivity(intentHealthTips4);
			finish();
		}
		if(val == 6)
		{
			Intent intentHealthTips5 = new Intent(HealthTipsBlock.this, HealthTips.class);
			intentHealthTips5.putExtra("ListNo", "6");
			intentHealthTips5.putExtra("Title", "Health Tips - Yoga Tips");
			startActivity(intentHealthTips5);
			finish();
		}
		if(val == 7)
		{
			Intent intentHealthTips7 = new Intent(HealthTipsBlock.this, HealthTips.class);
			intentHealthTips7.putExtra("ListNo", "7");
			intentHealthTips7.putExtra("Title", "Health Tips - Diabetes Patients");
			startActivity(intentHealthTips7);
			finish();
		}
		if(val == 8)
		{
			Intent intentHealthTips8 = new Intent(HealthTipsBlock.this, HealthTips.class);
			intentHealthTips8.putExtra("ListNo", "8");
			intentHealthTips8.putExtra("Title", "Health Tips - Healthy Heart Tips");
			startActivity(intentHealthTips8);
			finish();
		}
		if(val == 9)
		{
			Intent intentHealthTips9 = new Intent(HealthTipsBlock.this, HealthTips.class);
			intentHealthTips9.putExtra("ListNo", "9");
			intentHealthTips9.putExtra("Title", "Health Tips - Health & Stress");

			startActivity(intentHealthTips9);
			finish();
		}
		if(val == 10)
		{
			Intent intentHealthTips10 = new Intent(HealthTipsBlock.this, HealthTips.class);
			intentHealthTips10.putExtra("ListNo", "10");
			intentHealthTips10.putExtra("Title", "Health Tips - IT Professionals");
			startActivity(intentHealthTips10);
			finish();
		}
		if(val == 11)
		{
			Intent intentHealthTips11 = new Intent(HealthTipsBlock.this, HealthTips.class);
			intentHealthTips11.putExtra("ListNo", "11");
			intentHealthTips11.putExtra("Title", "Health Tips - Winter & Summer Health Tips");
			startActivity(intentHealthTips11);
			finish();
		}

	}



	/****** WHEN CLICK ON THE BUTTON *****/
	@Override
	public void onClick(View v) 
	{
		// Each check compares the tapped view by identity with a button stored in onCreate, so at
		// most one block runs per tap.
		if(v == btnHome)
		{
			// finish only schedules the close, so starting HomeScreen afterwards still works.
			finish();
			Intent intent = new Intent(HealthTipsBlock.this, HomeScreen.class);
			startActivity(intent);
		}
		
		if(v == btnFeedback)
		{
			/****** CHECKING INTERNET CONNECTION ******/
			cd = new ConnectionDetector(getApplicationContext());
			// The connection is checked again at tap time rather than reusing a result from
			// onCreate.
			Boolean isInternetPresent = cd.isConnectingToInternet();
			if (!isInternetPresent)
			{
				//NETWORK CONNECTION IS NOT AVAILABLE
				Intent intentNoInternet = new Intent(HealthTipsBlock.this, NoInternet_Message.class);
				startActivity(intentNoInternet);
				// With no connection, the list is closed as the no-internet screen opens, so it is
				// not kept on the back stack.
				finish();
			}
			else
			{
				//NETWORK CONNECTION IS AVAILABLE
				Intent intentFeedback = new Intent(HealthTipsBlock.this, Feedback.class);
				// Feedback opens without finishing this screen, so back from it returns to the
				// list.
				startActivity(intentFeedback);
			}
		}
		
		if(v == btnEmail)
		{
			/****** CHECKING INTERNET CONNECTION ******/
			cd = new ConnectionDetector(getApplicationContext());
			Boolean isInternetPresent = cd.isConnectingToInternet();
			if (!isInternetPresent)
			{
				//NETWORK CONNECTION IS NOT AVAILABLE
				Intent intentNoInternet = new Intent(HealthTipsBlock.this, NoInternet_Message.class);
				startActivity(intentNoInternet);
				finish();
			}
			else
			{
				//NETWORK CONNECTION IS AVAILABLE
				//sending mail
				sendEmail();
			}
		}
		
		if(v == btnSettings)
		{
			Intent intentSettings = new Intent(HealthTipsBlock.this, Settings.class);
			// Settings opens on top of this screen, which stays in place.
			startActivity(intentSettings);
		}
	}

	/****** SEND EMAIL FUNCTION *****/
	private void sendEmail()
	{
		// Builds a plain-text send intent addressed to one fixed recipient and shows a chooser so
		// the user picks the sending app.
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("text/plain");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"info@mail.example"});
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
		//STARTING A NEW ACTIVITY FOR SENDING EMAIL
		startActivity(Intent.createChooser(emailIntent, ""));
	}



	/****** WHEN CHOOSE ONE OPTION IN ACTION BAR *******/
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		// Only the up arrow is handled here; any other item goes to the default handling.
		switch (item.getItemId()) 
		{
		//in action bar, home button
		case android.R.id.home:
			// The up arrow goes to HomeScreen by starting it directly and then closing this list.
			Intent intentBack = new Intent(HealthTipsBlock.this, HomeScreen.class);
			startActivity(intentBack);
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() 
	{
			// Back does the same as the up arrow: it starts HomeScreen and closes this list.
			Intent intentWebViewBack = new Intent(HealthTipsBlock.this, HomeScreen.class);
			startActivity(intentWebViewBack);
			finish();
	}
	/****** END OF BACK BUTTON CLICK *******/

}
