/*
 * Shows a list of seven pregnancy and lactation tips and turns a tap on a tip into a launch of the
 * web page screen, passing a section name, the tip's id as text and a screen title as intent
 * extras. onCreate fills the tip list, hands it to the custom adapter and registers this one
 * activity as the listener for the list and for the four bottom buttons, so onItemClick and
 * onClick both run on this instance. The feedback and email buttons first test connectivity and
 * switch to a no-internet screen when it fails. The up arrow and the back key both reopen the
 * women's fitness menu and close this screen.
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

public class Wfitness_Pregnancy extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener
{
    private Button btnHome;
    private Button btnFeedback;
    private Button btnEmail;
    private Button btnSettings;
    private ListView listWFitness_Pregnancy;
    /**
     * Tip rows in display order. onItemClick has branches only for ids 0 to 6, so a tip added here
     * also needs a matching branch there before tapping it opens anything.
     */
    ArrayList<CommonList> array = new ArrayList<CommonList>();
	/**
	 * Replaced with a new detector on every feedback or email click instead of being built once in
	 * onCreate; it is only read right after it is set.
	 */
	private ConnectionDetector cd;
	
		/**
		 * Silences lint's newer-API warning for the action bar calls below.
		 */
		@SuppressLint("NewApi")
		@Override
	    public void onCreate(Bundle savedInstanceState)
		{
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_listview);
			
			ActionBar actionbar = getActionBar();
			
			actionbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1D2951")));
			// Showing the up arrow is what lets android.R.id.home reach onOptionsItemSelected.
			actionbar.setDisplayHomeAsUpEnabled(true);
			
	        listWFitness_Pregnancy = (ListView) findViewById(R.id.listview);
	        
	        array.add(new CommonList("Follow regular Gynec check ups during pregnancy"));
			array.add(new CommonList("Maintain your bone health during pregnancy & lactation"));
			array.add(new CommonList("Have low fat dairy products include green leafy veg, sardines, almonds etc."));
			array.add(new CommonList("Exercise to strengthen pelvic floor muscles during pregnancy only if your pregnancy is not complicated take your gynec's opinion before starting your exercise"));
			array.add(new CommonList("Maintain healthy life style avoid smoking & drinking alcohol"));
			array.add(new CommonList("Drink plenty of water during your pregnancy"));
			array.add(new CommonList("Maintain healthy weight"));
			
	        // The adapter gets the same list instance, so it must be fully filled before this
	        // point.
	        CustomWFitness_Pregnancy_List adapter = new CustomWFitness_Pregnancy_List(Wfitness_Pregnancy.this, array);
	        listWFitness_Pregnancy.setAdapter(adapter);
	        // Routes row taps to onItemClick on this activity.
	        listWFitness_Pregnancy.setOnItemClickListener(this);
	        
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
		public void onItemClick(AdapterView<?> parent, View v, int position, long id)
		{
			 // Branches on the id the adapter reports for the tapped row, narrowed to int, not on
			 // the raw position. An id with no branch, for example 7, starts nothing and leaves
			 // this screen open.
			 int itemPosition = (int) listWFitness_Pregnancy.getItemIdAtPosition(position);
			 
			if (itemPosition == 0)  
			{	
				Intent intent = new Intent(this, Womens_Fitness_Webview.class);	
				intent.putExtra("Activity", "Pregnancy");
				// ListNo is sent as a String, not an int, and together with the Activity extra
				// tells the web page screen which tip to show.
				intent.putExtra("ListNo", "0");
				intent.putExtra("Title", "Women's Fitness - Pregnancy & Lactation");
				startActivity(intent);
				// Finishing after the start takes this list off the back stack, so it is not kept
				// under the web page.
				this.finish();	
			}
			if (itemPosition == 1)  
			{	
				Intent intent = new Intent(this, Womens_Fitness_Webview.class);	
				intent.putExtra("Activity", "Pregnancy");
				intent.putExtra("ListNo", "1");
				intent.putExtra("Title", "Women's Fitness - Pregnancy & Lactation");
				startActivity(intent);
				this.finish();	
			}
			if (itemPosition == 2)  
			{	
				Intent intent = new Intent(this, Womens_Fitness_Webview.class);	
				intent.putExtra("Activity", "Pregnancy");
				intent.putExtra("ListNo", "2");
				intent.putExtra("Title", "Women's Fitness - Pregnancy & Lactation");
				startActivity(intent);
				this.finish();	
			}
			if (itemPosition == 3)  
			{	
				Intent intent = new Intent(this, Womens_Fitness_Webview.class);	
				intent.putExtra("Activity", "Pregnancy");
				intent.putExtra("ListNo", "3");
				intent.putExtra("Title", "Women's Fitness - Pregnancy & Lactation");
				startActivity(intent);
				this.finish();	
			}
			if (itemPosition == 4)  
			{	
				Intent intent = new Intent(this, Womens_Fitness_Webview.class);	
				intent.putExtra("Activity", "Pregnancy");
				intent.putExtra("ListNo", "4");
				intent.putExtra("Title", "Women's Fitness - Pregnancy & Lactation");
				startActivity(intent);
				this.finish();	
			}
			if (itemPosition == 5)  
			{	
				Intent intent = new Intent(this, Womens_Fitness_Webview.class);	
				intent.putExtra("Activity", "Pregnancy");
				intent.putExtra("ListNo", "5");
				intent.putExtra("Title", "Women's Fitness - Pregnancy & Lactation");
				startActivity(intent);
				this.finish();	
			}
			if (itemPosition == 6)  
			{	
				Intent intent = new Intent(this, Womens_Fitness_Webview.class);	
				intent.putExtra("Activity", "Pregnancy");
				intent.putExtra("ListNo", "6");
				intent.putExtra("Title", "Women's Fitness - Pregnancy & Lactation");
				startActivity(intent);
				this.finish();	
			}
		}

		@Override
		public void onClick(View v)
		{
			if(v == btnHome)
			{		
					// finish only marks the activity to close once this handler returns, so the
					// start below still runs from this context.
					this.finish();
					Intent intent = new Intent(Wfitness_Pregnancy.this, HomeScreen.class);
				    startActivity(intent);
		    }
			
			if(v == btnFeedback)
			{
				cd = new ConnectionDetector(getApplicationContext()); 
				 
				 // False opens the no-internet screen and closes this one; true opens feedback and
				 // keeps this list underneath it.
				 Boolean isInternetPresent = cd.isConnectingToInternet(); 
		 
		        if (!isInternetPresent) 
		        {     
		        	Intent intent = new Intent(Wfitness_Pregnancy.this, NoInternet_Message.class);	
		        	startActivity(intent);
		        	this.finish();
		        }          
				else
				{
					Intent intent = new Intent(Wfitness_Pregnancy.this, Feedback.class);	
					startActivity(intent);
				}
			}
			
			if(v == btnEmail)
			{
				cd = new ConnectionDetector(getApplicationContext()); 
				 
				 // Same connectivity gate as feedback; only a true result reaches sendEmail.
				 Boolean isInternetPresent = cd.isConnectingToInternet(); 
		 
		        if (!isInternetPresent) 
		        {     
		        	Intent intent = new Intent(Wfitness_Pregnancy.this, NoInternet_Message.class);	
		        	startActivity(intent);
		        	this.finish();
		        }          
				else
				{
					sendEmail();
				}
			}
			if(v == btnSettings)
			{		
					// Settings is opened without finishing, so back from settings returns here.
					Intent intent = new Intent(Wfitness_Pregnancy.this, Settings.class);	
					startActivity(intent);
		    }
		}
		
		/**
		 * Builds a plain-text send intent for one fixed recipient with empty subject and body, and
		 * always wraps it in a chooser so the user picks the mail app.
		 */
		private void sendEmail() 
		{
			Intent email=new Intent(Intent.ACTION_SEND);
			email.setType("text/plain");
			email.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@healthmail.example"});
			email.putExtra(Intent.EXTRA_SUBJECT, "");
			email.putExtra(Intent.EXTRA_TEXT, "");
			startActivity(Intent.createChooser(email, ""));
		}
		
		@Override
		public boolean onOptionsItemSelected(MenuItem item)
		{
			switch (item.getItemId())
			{
				// Returning true marks the up press as handled, so the default handling is
				// skipped.
				case android.R.id.home:
					Intent intentappbar = new Intent(this, WomensFitnessBlock.class);
					startActivity(intentappbar);
					finish();

					return true;
				default:
					// Any other menu item falls through to the framework's default handling.
					return super.onOptionsItemSelected(item);
			}
		}
		
		@Override
		public void onBackPressed()
		{
				// super is not called, so back does not just pop this screen. Like the up arrow,
				// it opens the women's fitness menu as a new activity and closes this one.
				Intent intent = new Intent(this, WomensFitnessBlock.class);	
				startActivity(intent);
				this.finish();
		}	
}
