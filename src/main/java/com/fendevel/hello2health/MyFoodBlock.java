/*
 * Lists five food topics and opens MyFood with the chosen row's number passed as the "ListNo"
 * string extra. Rows are CommonList entries shown through CustomMyFood_List, and a tap starts
 * MyFood and finishes this screen. Because of that, MyFood has to recreate this list when the user
 * goes back. The footer buttons share one onClick handler, which checks connectivity only before
 * feedback and email. Both the Up arrow and the device back key go to HomeScreen.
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

public class MyFoodBlock extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener{

	private ListView listMyFood;
	private Button btnHome, btnFeedback, btnEmail, btnSettings;
	private ConnectionDetector cd;
	/**
	 * Row data in the order it is added; each onCreate runs on a new activity instance, so the
	 * list starts empty and rows are never doubled.
	 */
	ArrayList<CommonList> array = new ArrayList<CommonList>();
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_food_block);

		ActionBar ab = getActionBar();
		ab.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1D2951")));
		ab.setDisplayHomeAsUpEnabled(true);
		
		listMyFood = (ListView) findViewById(R.id.listMyFood);
		
		// The order of these adds sets the order in which the rows appear on screen.
		array.add(new CommonList("Know Your Food"));
		array.add(new CommonList("Nutritional Requirements & Their Sources"));
		array.add(new CommonList("Food & Disease"));
		array.add(new CommonList("Cooking Method"));
		array.add(new CommonList("Food Safety"));
		// The adapter is built with this activity as its context and the filled list; the list is
		// not changed after this point.
		CustomMyFood_List adapter = new CustomMyFood_List(this, array);
		listMyFood.setAdapter(adapter);
		listMyFood.setOnItemClickListener(this);
		
		//btnHome, btnFeedback, btnEmail, btnSettings
		btnHome = (Button) findViewById(R.id.btnHome);
		btnHome.setOnClickListener(this);
		btnFeedback = (Button) findViewById(R.id.btnFeedback);
		btnFeedback.setOnClickListener(this);
		btnEmail = (Button) findViewById(R.id.btnEmail);
		btnEmail.setOnClickListener(this);
		btnSettings = (Button) findViewById(R.id.btnSettings);
		btnSettings.setOnClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		// The id comes from the adapter's getItemId and is cast to int; ids 0 to 4 each send the
		// matching string "0" to "4", and any other id starts nothing.
		int itemId = (int) listMyFood.getItemIdAtPosition(position);

		// Each branch finishes this screen after starting MyFood, which is why MyFood's back and
		// Up handlers start a new MyFoodBlock.
		if (itemId == 0) {
			Intent intent = new Intent(MyFoodBlock.this, MyFood.class);
			intent.putExtra("ListNo", "0");
			startActivity(intent);
			finish();
		}
		if (itemId == 1) {
			Intent intent = new Intent(MyFoodBlock.this, MyFood.class);
			intent.putExtra("ListNo", "1");
			startActivity(intent);
			finish();
		}		
		if (itemId == 2) {
			Intent intent = new Intent(MyFoodBlock.this, MyFood.class);
			intent.putExtra("ListNo", "2");
			startActivity(intent);
			finish();
		}
		if (itemId == 3) {
			Intent intent = new Intent(MyFoodBlock.this, MyFood.class);
			intent.putExtra("ListNo", "3");
			startActivity(intent);
			finish();
		}
		if (itemId == 4) {
			Intent intent = new Intent(MyFoodBlock.this, MyFood.class);
			intent.putExtra("ListNo", "4");
			startActivity(intent);
			finish();
		}
	}
	// btnHome, btnFeedback, btnEmail, btnSettings
	@Override
	public void onClick(View v) {
		if (v == btnHome) 
		{
			// finish() only schedules closing, so HomeScreen is still started from here, and this
			// list is left off the stack.
			finish();
			Intent intent = new Intent(MyFoodBlock.this, HomeScreen.class);
			startActivity(intent);
		}
		// Online, Feedback opens on top of the list; offline, the no-internet screen is shown and
		// this list is closed.
		if(v == btnFeedback)
		{
			cd = new ConnectionDetector(getApplicationContext());
			// To check InternetConnection Status
			Boolean isInternetPresent = cd.isConnectingToInternet();
			if (isInternetPresent == false)  
			{
				Intent intent = new Intent(MyFoodBlock.this, NoInternet_Message.class);
				startActivity(intent);
				finish();
			}
			else
			{
				Intent intent = new Intent(MyFoodBlock.this, Feedback.class);
				startActivity(intent);
			}
		}
		// Only when connected is the mail chooser built and shown.
		if(v == btnEmail)
		{
			cd = new ConnectionDetector(getApplicationContext());
			// To check InternetConnection Status
			Boolean isInternetPresent = cd.isConnectingToInternet();
			if (isInternetPresent == false) 
			{
				Intent intent = new Intent(MyFoodBlock.this, NoInternet_Message.class);
				startActivity(intent);
				finish();
			}
			else
			{
				sendEmail();
			}
		}
		// Settings opens over this screen without finishing it.
		if(v == btnSettings)
		{
			Intent intent = new Intent(MyFoodBlock.this, Settings.class);
			startActivity(intent);
		}
	}		

	
	/**
	 * Sends a plain-text ACTION_SEND to one fixed address with an empty subject and body, through
	 * an untitled chooser so the user picks the mail app.
	 */
	private void sendEmail()
	{
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.setType("text/plain");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] 
		{"info@healthinfo.example"});
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
		startActivity(Intent.createChooser(emailIntent,""));
	}
	
	// Back Button of Navigation Bar
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Up always goes to HomeScreen and finishes this list, whatever activity came before it.
		switch (item.getItemId()) {
		case android.R.id.home:
		{
			Intent intent = new Intent(MyFoodBlock.this, HomeScreen.class);
			startActivity(intent);
			finish();
			return true;
		}
		}
		return super.onOptionsItemSelected(item);
	}

	// Back Button of Keypad
	@Override
	public void onBackPressed() {
		// The back key behaves the same as Up: it starts HomeScreen and closes this screen instead
		// of popping the back stack.
		Intent intent = new Intent(MyFoodBlock.this, HomeScreen.class);
		startActivity(intent);
		finish();
	}
}
