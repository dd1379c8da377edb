/*
 * Shows twelve tips for working women and, on a tap, launches the web page screen with the section
 * name "Working Women", the tip's id as text and a title. onCreate fills the tip list, hands it to
 * the custom adapter and makes this one activity the listener for the list and for the four bottom
 * buttons, so onItemClick and onClick share its fields. Feedback and email are gated by a
 * connectivity check that diverts to a no-internet screen and closes this one when it fails. The
 * up arrow and the back key both go to the women's fitness menu and finish this screen instead of
 * just popping it.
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

public class Wfitness_Workingwomen extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener
{
    private Button btnHome;
    private Button btnFeedback;
    private Button btnEmail;
    private Button btnSettings;
    private ListView listWFitness_WorkingWomen;
    /**
     * Holds the tip rows in the order they are added, which is the order the list shows them. The
     * twelve entries line up with the twelve branches for ids 0 to 11 in onItemClick, so adding a
     * thirteenth tip without a thirteenth branch gives a row that does nothing when tapped.
     */
    ArrayList<CommonList> array = new ArrayList<CommonList>();
	/**
	 * Recreated on each feedback or email click and read at once, so it carries no state between
	 * clicks.
	 */
	private ConnectionDetector cd;
	
		/**
		 * Lint's newer-API warning for the action bar calls is turned off for this method.
		 */
		@SuppressLint("NewApi")
		@Override
	    public void onCreate(Bundle savedInstanceState)
		{
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_listview);
			
			ActionBar actionbar = getActionBar();
			
			actionbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1D2951")));
			// Turning on the up arrow is what makes android.R.id.home arrive in
			// onOptionsItemSelected.
			actionbar.setDisplayHomeAsUpEnabled(true);
			
	        listWFitness_WorkingWomen = (ListView) findViewById(R.id.listview);
	        
	        // First of twelve tips; the order of these adds is the row order the id branches below
	        // rely on.
	        array.add(new CommonList("Eat breakfast which will include fresh fruits and cereals"));
			array.add(new CommonList("Keep yourself active whole day try to avoid sitting and talking. Walk and talk whenever it is possible"));
			array.add(new CommonList("Use staircase instead of lift try to stand more while working "));
			array.add(new CommonList("Keep healthy snacks handy and even at home like cereals bar, oil free puff, fruits, wheat toast etc.."));
			array.add(new CommonList("Follow a good exercise schedule like cardio and Crunches"));
			array.add(new CommonList("Walking post meals (post lunch) helps to digest food faster"));
			array.add(new CommonList("Drink lots of water and keep yourself hydrated"));
			array.add(new CommonList("Avoid short interval TEA N COFFEE intakes with colleagues"));
			array.add(new CommonList("Have calorie oriented food, try to avoid Tiffin sharing"));
			array.add(new CommonList("Maintain good relation with colleagues"));
			array.add(new CommonList("Try to socialize by interacting groups of office colleagues to discuss professional problems"));
			array.add(new CommonList("Finish your deadlines of work much before to remain stress free"));
			
	        // The adapter is given this same list after all twelve adds, so it sees the full set
	        // when the list first draws.
	        CustomWFitness_WorkingWomen_List adapter = new CustomWFitness_WorkingWomen_List(Wfitness_Workingwomen.this, array);
	        listWFitness_WorkingWomen.setAdapter(adapter);
	        // Sends row taps to onItemClick below rather than to a separate listener object.
	        listWFitness_WorkingWomen.setOnItemClickListener(this);
	        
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
			 // The id comes from the adapter's getItemId for the tapped row and is cast from long
			 // to int. The branches compare against that id, not against the position argument.
			 int itemPosition = (int) listWFitness_WorkingWomen.getItemIdAtPosition(position);
			 
			// Every branch from 0 to 11 sends the same Activity and Title extras and differs only
			// in ListNo, which is the id written as text. For example, id 4 sends ListNo "4".
			if (itemPosition == 0)  
			{	
				Intent intent = new Intent(this, Womens_Fitness_Webview.class);	
				intent.putExtra("Activity", "Working Women");
				// ListNo travels as a String, so the receiving screen has to read it as a string
				// extra.
				intent.putExtra("ListNo", "0");
				intent.putExtra("Title", "Women's Fitness - Working Women");
				startActivity(intent);
				// Finishing after startActivity removes this list from the back stack, so leaving
				// the web page does not land back here.
				this.finish();	
			}
			
			if (itemPosition == 1)  
			{	
				Intent intent = new Intent(this, Womens_Fitness_Webview.class);	
				intent.putExtra("Activity", "Working Women");
				intent.putExtra("ListNo", "1");
				intent.putExtra("Title", "Women's Fitness - Working Women");
				startActivity(intent);
				this.finish();	
			}
			
			if (itemPosition == 2)  
			{	
				Intent intent = new Intent(this, Womens_Fitness_Webview.class);	
				intent.putExtra("Activity", "Working Women");
				intent.putExtra("ListNo", "2");
				intent.putExtra("Title", "Women's Fitness - Working Women");
				startActivity(intent);
				this.finish();	
			}
			
			if (itemPosition == 3)  
			{	
				Intent intent = new Intent(this, Womens_Fitness_Webview.class);	
				intent.putExtra("Activity", "Working Women");
				intent.putExtra("ListNo", "3");
				intent.putExtra("Title", "Women's Fitness - Working Women");
				startActivity(intent);
				this.finish();	
			}
			
			if (itemPosition == 4)  
			{	
				Intent intent = new Intent(this, Womens_Fitness_Webview.class);	
				intent.putExtra("Activity", "Working Women");
				intent.putExtra("ListNo", "4");
				intent.putExtra("Title", "Women's Fitness - Working Women");
				startActivity(intent);
				this.finish();	
			}
			
			if (itemPosition == 5)  
			{	
				Intent intent = new Intent(this, Womens_Fitness_Webview.class);	
				intent.putExtra("Activity", "Working Women");
				intent.putExtra("ListNo", "5");
				intent.putExtra("Title", "Women's Fitness - Working Women");
				startActivity(intent);
				this.finish();	
			}
			
			if (itemPosition == 6)  
			{	
				Intent intent = new Intent(this, Womens_Fitness_Webview.class);	
				intent.putExtra("Activity", "Working Women");
				intent.putExtra("ListNo", "6");
				intent.putExtra("Title", "Women's Fitness - Working Women");
				startActivity(intent);
				this.finish();	
			}
			
			if (itemPosition == 7)  
			{	
				Intent intent = new Intent(this, Womens_Fitness_Webview.class);	
				intent.putExtra("Activity", "Working Women");
				intent.putExtra("ListNo", "7");
				intent.putExtra("Title", "Women's Fitness - Working Women");
				startActivity(intent);
				this.finish();	
			}
			
			if (itemPosition == 8)  
			{	
				Intent intent = new Intent(this, Womens_Fitness_Webview.class);	
				intent.putExtra("Activity", "Working Women");
				intent.putExtra("ListNo", "8");
				intent.putExtra("Title", "Women's Fitness - Working Women");
				startActivity(intent);
				this.finish();	
			}
			
			if (itemPosition == 9)  
			{	
				Intent intent = new Intent(this, Womens_Fitness_Webview.class);	
				intent.putExtra("Activity", "Working Women");
				intent.putExtra("ListNo", "9");
				intent.putExtra("Title", "Women's Fitness - Working Women");
				startActivity(intent);
				this.finish();	
			}
			
			if (itemPosition == 10)  
			{	
				Intent intent = new Intent(this, Womens_Fitness_Webview.class);	
				intent.putExtra("Activity", "Working Women");
				intent.putExtra("ListNo", "10");
				intent.putExtra("Title", "Women's Fitness - Working Women");
				startActivity(intent);
				this.finish();	
			}
			
			// The twelfth and last tip. Any id above 11, or below 0, matches no branch, so no
			// screen starts and this one stays open.
			if (itemPosition == 11)  
			{	
				Intent intent = new Intent(this, Womens_Fitness_Webview.class);	
				intent.putExtra("Activity", "Working Women");
				intent.putExtra("ListNo", "11");
				intent.putExtra("Title", "Women's Fitness - Working Women");
				startActivity(intent);
				this.finish();	
			}
			
		}

		@Override
		public void onClick(View v)
		{
			if(v == btnHome)
			{		
					// finish only asks for the activity to close after this handler returns, so
					// the HomeScreen start that follows still goes ahead.
					this.finish();
					Intent intent = new Intent(Wfitness_Workingwomen.this, HomeScreen.class);
				    startActivity(intent);
			}
			
			if(v == btnFeedback)
			{
				cd = new ConnectionDetector(getApplicationContext()); 
				 
				 // When this is false the user sees the no-internet screen and this list is
				 // closed. When it is true, feedback opens on top of this list, which stays on the
				 // back stack.
				 Boolean isInternetPresent = cd.isConnectingToInternet(); 
		 
		        if (!isInternetPresent) 
		        {     
		        	Intent intent = new Intent(Wfitness_Workingwomen.this, NoInternet_Message.class);	
		        	startActivity(intent);
		        	this.finish();
		        }          
				else
				{
					Intent intent = new Intent(Wfitness_Workingwomen.this, Feedback.class);	
					startActivity(intent);
				}
			}
			
			if(v == btnEmail)
			{
				cd = new ConnectionDetector(getApplicationContext()); 
				 
				 // Email uses the same connectivity gate; sendEmail runs only on a true result.
				 Boolean isInternetPresent = cd.isConnectingToInternet(); 
		 
		        if (!isInternetPresent) 
		        {     
		        	Intent intent = new Intent(Wfitness_Workingwomen.this, NoInternet_Message.class);	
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
					// Settings opens on top without finishing this screen, so pressing back there
					// returns to this list.
					Intent intent = new Intent(Wfitness_Workingwomen.this, Settings.class);	
					startActivity(intent);
		    }
		}
		
		/**
		 * Sends a plain-text share intent addressed to one fixed recipient with empty subject and
		 * body, always shown through a chooser so the user picks which app sends it.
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
				// Handles the up arrow; returning true tells the framework the press was consumed.
				case android.R.id.home:
					Intent intentappbar = new Intent(this, WomensFitnessBlock.class);
					startActivity(intentappbar);
					finish();

					return true;
				default:
					// Any other menu item goes to the framework's default handling.
					return super.onOptionsItemSelected(item);
			}
		}
		
		@Override
		public void onBackPressed()
		{
				// super.onBackPressed is not called, so back behaves like the up arrow: it starts
				// the women's fitness menu as a new activity and finishes this one.
				Intent intent = new Intent(this, WomensFitnessBlock.class);	
				startActivity(intent);
				this.finish();
		}	
}
