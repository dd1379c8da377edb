/*
 * Shows nine tips for young women and turns a tap on a tip into a launch of a detail screen. The
 * first tip goes to a separate BMI screen that receives only a title; the others go to the web
 * page screen with the section name "Young Age", the tip's id as text and a title. onCreate fills
 * the tip list, gives it to the custom adapter and makes this one activity the listener for the
 * list and the four bottom buttons. Feedback and email are gated by a connectivity check, and both
 * the up arrow and the back key lead to the women's fitness menu.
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

public class Wfitness_Youngage extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener
{
    private Button btnHome;
    private Button btnFeedback;
    private Button btnEmail;
    private Button btnSettings;
    private ListView listWFitness_YoungAge;
    /**
     * Tip rows in display order. Index 0 is the one routed to the BMI screen, so moving another
     * tip into first place would send it to BMI instead.
     */
    ArrayList<CommonList> array = new ArrayList<CommonList>();
	/**
	 * Built anew on each feedback or email click and used only within that click.
	 */
	private ConnectionDetector cd;
	
		/**
		 * Turns off lint's newer-API warning for the action bar calls.
		 */
		@SuppressLint("NewApi")
		@Override
	    public void onCreate(Bundle savedInstanceState)
		{
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_listview);
			
			ActionBar actionbar = getActionBar();
			
			actionbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1D2951")));
			// Turning on the up arrow is what lets android.R.id.home reach onOptionsItemSelected.
			actionbar.setDisplayHomeAsUpEnabled(true);
			
	        listWFitness_YoungAge = (ListView) findViewById(R.id.listview);
	        
	        array.add(new CommonList("Maintain healthy weight and healthy BMI"));
			array.add(new CommonList("Have balance diet including fruits, leafy veg"));
			array.add(new CommonList("Drink good amount of water to keep yours self hydrated"));
			array.add(new CommonList("Keep yourself active and flexible by exercising"));
			array.add(new CommonList("Maintain your genital Hygiene"));
			array.add(new CommonList("Get your health check up done every year"));
			array.add(new CommonList("Learn about cervical vaccines which can prevent cervical causes"));
			array.add(new CommonList("Follow meditation to get rid of peer pressure and study / career stress"));
			array.add(new CommonList("Wash your face with appropriate face wash and use healthy & natural products"));
			
	        // The adapter gets the list after all nine tips are added.
	        CustomWFitness_YoungAge_List adapter = new CustomWFitness_YoungAge_List(Wfitness_Youngage.this, array);
	        listWFitness_YoungAge.setAdapter(adapter);
	        // Row taps go to this activity's onItemClick.
	        listWFitness_YoungAge.setOnItemClickListener(this);
	        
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
			 // Compares the adapter's id for the tapped row, cast to int, against the branches
			 // below. Ids outside 0 to 8 start nothing and keep this screen open.
			 int itemPosition = (int) listWFitness_YoungAge.getItemIdAtPosition(position);
			 
			// The first tip (healthy weight / BMI) opens the BMI page
			if (itemPosition == 0)  
			{	
				// Only the Title extra is sent here; the BMI screen gets no Activity or ListNo
				// extra.
				Intent intent = new Intent(this, Womens_Fitness_BMI_Webview.class);	
				intent.putExtra("Title", "Women's Fitness - Young Age");
				startActivity(intent);
				this.finish();	
			}
			// Web page branches start at 1, so for Young Age the web page screen never receives
			// ListNo "0". Ids 1 to 8 are sent as the matching text, for example id 3 sends "3".
			if (itemPosition == 1)  
			{	
				Intent intent = new Intent(this, Womens_Fitness_Webview.class);	
				intent.putExtra("Activity", "Young Age");
				intent.putExtra("ListNo", "1");
				intent.putExtra("Title", "Women's Fitness - Young Age");
				startActivity(intent);
				// Finishing after the start drops this list from the back stack.
				this.finish();	
			}
			if (itemPosition == 2)  
			{	
				Intent intent = new Intent(this, Womens_Fitness_Webview.class);	
				intent.putExtra("Activity", "Young Age");
				intent.putExtra("ListNo", "2");
				intent.putExtra("Title", "Women's Fitness - Young Age");
				startActivity(intent);
				this.finish();	
			}
			if (itemPosition == 3)  
			{	
				Intent intent = new Intent(this, Womens_Fitness_Webview.class);	
				intent.putExtra("Activity", "Young Age");
				intent.putExtra("ListNo", "3");
				intent.putExtra("Title", "Women's Fitness - Young Age");
				startActivity(intent);
				this.finish();	
			}
			if (itemPosition == 4)  
			{	
				Intent intent = new Intent(this, Womens_Fitness_Webview.class);	
				intent.putExtra("Activity", "Young Age");
				intent.putExtra("ListNo", "4");
				intent.putExtra("Title", "Women's Fitness - Young Age");
				startActivity(intent);
				this.finish();	
			}
			if (itemPosition == 5)  
			{	
				Intent intent = new Intent(this, Womens_Fitness_Webview.class);	
				intent.putExtra("Activity", "Young Age");
				intent.putExtra("ListNo", "5");
				intent.putExtra("Title", "Women's Fitness - Young Age");
				startActivity(intent);
				this.finish();	
			}
			if (itemPosition == 6)  
			{	
				Intent intent = new Intent(this, Womens_Fitness_Webview.class);	
				intent.putExtra("Activity", "Young Age");
				intent.putExtra("ListNo", "6");
				intent.putExtra("Title", "Women's Fitness - Young Age");
				startActivity(intent);
				this.finish();	
			}
			if (itemPosition == 7)  
			{	
				Intent intent = new Intent(this, Womens_Fitness_Webview.class);	
				intent.putExtra("Activity", "Young Age");
				intent.putExtra("ListNo", "7");
				intent.putExtra("Title", "Women's Fitness - Young Age");
				startActivity(intent);
				this.finish();	
			}
			// The ninth and last tip; the face-wash row maps to ListNo "8".
			if (itemPosition == 8)  
			{	
				Intent intent = new Intent(this, Womens_Fitness_Webview.class);	
				intent.putExtra("Activity", "Young Age");
				intent.putExtra("ListNo", "8");
				intent.putExtra("Title", "Women's Fitness - Young Age");
				startActivity(intent);
				this.finish();	
			}
		}

		@Override
		public void onClick(View v)
		{
			if(v == btnHome)
			{		
					// finish takes effect only after this handler returns, so the HomeScreen start
					// below still runs.
					this.finish();
					Intent intent = new Intent(Wfitness_Youngage.this, HomeScreen.class);
				    startActivity(intent);
		    }
			
			if(v == btnFeedback)
			{
				cd = new ConnectionDetector(getApplicationContext()); 
				 
				 // A false result opens the no-internet screen and finishes this one. A true
				 // result opens feedback and leaves this list beneath it.
				 Boolean isInternetPresent = cd.isConnectingToInternet(); 
		 
		        if (!isInternetPresent) 
		        {     
		        	Intent intent = new Intent(Wfitness_Youngage.this, NoInternet_Message.class);	
		        	startActivity(intent);
		        	this.finish();
		        }          
				else
				{
					Intent intent = new Intent(Wfitness_Youngage.this, Feedback.class);	
					startActivity(intent);
				}
			}
			
			if(v == btnEmail)
			{
				cd = new ConnectionDetector(getApplicationContext()); 
				 
				 // The same connectivity gate as feedback; sendEmail is reached only on a true
				 // result.
				 Boolean isInternetPresent = cd.isConnectingToInternet(); 
		 
		        if (!isInternetPresent) 
		        {     
		        	Intent intent = new Intent(Wfitness_Youngage.this, NoInternet_Message.class);	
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
					// Settings opens without finishing, so back from settings comes back here.
					Intent intent = new Intent(Wfitness_Youngage.this, Settings.class);	
					startActivity(intent);
		    }
		}
		
		/**
		 * Builds a plain-text send intent to one fixed recipient with an empty subject and body,
		 * always routed through a chooser so the user chooses the sending app.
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
				// Returning true consumes the up press so the default handling does not also run.
				case android.R.id.home:
					Intent intentappbar = new Intent(this, WomensFitnessBlock.class);
					startActivity(intentappbar);
					finish();

					return true;
				default:
					return super.onOptionsItemSelected(item);
			}
		}
		
		@Override
		public void onBackPressed()
		{
				// The back key skips super and, like the up arrow, starts the women's fitness menu
				// and then finishes this screen.
				Intent intent = new Intent(this, WomensFitnessBlock.class);	
				startActivity(intent);
				this.finish();
		}	
}
