/*
 * Builds the app's home screen inside the sliding-menu layout supplied by MenuBar_SlidingActivity,
 * runs a banner that cycles pictures, dot indicators and captions, and wires the navigation tiles
 * and action buttons to this activity as their one click listener. onCreate starts three
 * self-rescheduling Handler runnables, onDestroy removes them, and onClick dispatches on the
 * clicked view. Several destinations open only after a ConnectionDetector check; when it reports
 * no connection, the NoInternet_Message screen opens instead and this screen finishes. The caption
 * currently held by the hidden text button is passed to the full-description screen as its header.
 */
package com.fendevel.hello2health;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;

public class HomeScreen extends MenuBar_SlidingActivity implements View.OnClickListener{

	private FrameLayout imgScreen;
	private Button showText;
	private ImageView imgDots;
	private Button btnHealthToday,btnMyLifeStyle,btnMyFood,btnHealthtips,btnHealthStore,
	btnDisease,btnWomensCare,btnChildCare,btnRate,btnLike,btnShare,btnSettings;
	
	
	// internet connectivity
			private ConnectionDetector cd;
			String content;
			/**
			 * Kept as fields so onDestroy can cancel each pending slide-show post; each handler is
			 * created in onCreate, so it posts to the main thread's looper.
			 */
			Handler handlerImage, handlerDots, handlerText;
	
	 /**
	  * Pictures and captions both hold eight entries and their counters advance with the same
	  * start and the same delay, so they stay at the same index; the dots strip has only four
	  * frames, so it goes round twice per picture cycle.
	  */
	 int[] swipeImageArray = {
				R.drawable.homescreenimg1,
				R.drawable.homescreenimg2,
				R.drawable.homescreenimg3,
				R.drawable.homescreenimg4,
				R.drawable.homescreenimg5,
				R.drawable.homescreenimg6,
				R.drawable.homescreenimg7,
				R.drawable.homescreenimg8
								
				};
	 
	 int[] swipeDotsArray={
			 R.drawable.boxdots1,
			 R.drawable.boxdots2,
			 R.drawable.boxdots3,
			 R.drawable.boxdots4
		 };
	 
	 String[] swipeTextArray={
			 "FENUGREEK - Improves Overall.",
			 "FLAXSEEDS -  Reduces Cholestrol Ratio & Blood Pressure.",
			 "BLACK SEEDS - A Super Natural Food.",
			 "Swachh Bharat Swasth Bharat.",
			 "AMLA - Stop HairFall And Premature Graying Of Hair.",
			 "TULSI - Improves Brain Functioning, Concentration & Sharpens Memory.",
			 "TURMERIC - Acts As An Anti-Aging & Skin Care Home Remedy.",
			 "TAMARIND - Add More Glow To Your Skin."				 
			
		 };

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The inflated screen is added at child index 0 of the superclass's drawer layout, ahead
		// of any children it already holds, instead of going through setContentView.
		LayoutInflater inflater = (LayoutInflater) this
	            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	    // Inflate the Layout
	    View childView = inflater.inflate(
	            R.layout.activity_home_screen1, null, false);

	    // Add the View
	    mDrawerLayout.addView(childView, 0);
		
	    //changing action bar color
	    ActionBar bar=getActionBar();
	    bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1D2951")));
		    
	    
	   //====================================================================
	   //picture slide show
	    //====================
	    //for changing image
	    
	    imgScreen=(FrameLayout)findViewById(R.id.layoutImage);
	    imgScreen.setOnClickListener(this);
	    
		handlerImage = new Handler();
		// Each runnable keeps its own counter i, shows entry i, then advances and wraps to 0 past
		// the last index, so eight pictures give 0,1,...,7,0. It reposts itself every 7000 ms and
		// keeps running until its callbacks are removed.
		Runnable runnableImage = new Runnable(){
			int i=0;
		    public void run(){

		    imgScreen.setBackgroundResource(swipeImageArray[i]);
		    	i++;
		    	if(i>swipeImageArray.length-1){
		    		i=0;
		    	}
		    	   
		    	handlerImage.postDelayed(this, 7000);
		    }

		};  
		// The first frame appears after 1000 ms; until then imgScreen keeps whatever background
		// the layout gave it.
		handlerImage.postDelayed(runnableImage, 1000);
	
	
	//for changing dots
	  imgDots=(ImageView)findViewById(R.id.imgDots);
		    
		    handlerDots = new Handler();
		    // The same cycle over four frames: indices run 0,1,2,3,0, so after eight ticks the
		    // dots have gone round twice.
		    Runnable runnableDots = new Runnable(){
				int i=0;
		    public void run(){
		    	imgDots.setBackgroundResource(swipeDotsArray[i]);
		    	i++;
		    	if(i>swipeDotsArray.length-1){
		    		i=0;
		    	}		    	
		    	
		    	handlerDots.postDelayed(this, 7000);
		    }

		};  
		handlerDots.postDelayed(runnableDots, 1000);
	
	//changing text
		showText=(Button)findViewById(R.id.btnshowText);
		    
		    handlerText = new Handler();
		    Runnable runnableText = new Runnable(){
				int i=0;
		    public void run(){
		    	// The caption is still written while the button is invisible, because onClick
		    	// reads it back as the header for the full description.
		    	showText.setText(swipeTextArray[i]);
		    	i++;
		    	if(i>swipeTextArray.length-1){
		    		i=0;
		    	}
		    	
		    	handlerText.postDelayed(this, 7000);
		    }

		};  
		handlerText.postDelayed(runnableText, 1000);
		
		// An invisible view receives no taps, so the full-description branch is reached through
		// the picture frame; both views share that branch in onClick.
		showText.setOnClickListener(this);
		//making text button invisible
		showText.setVisibility(View.INVISIBLE);
		
		//=======================================================
		//navigation box
		
			//health today block
			btnHealthToday=(Button)findViewById(R.id.boxHealthToday);
			// Every tile and button below uses this activity as its listener, and onClick tells
			// them apart by reference.
			btnHealthToday.setOnClickListener(this);
			
			//my lifestyle block
			btnMyLifeStyle=(Button)findViewById(R.id.boxMyLifeStyle);
			btnMyLifeStyle.setOnClickListener(this);
			
			//my food block
			btnMyFood=(Button)findViewById(R.id.boxMyFood);
			btnMyFood.setOnClickListener(this);
			
			//health tips block
			btnHealthtips=(Button)findViewById(R.id.boxHealthtips);
			btnHealthtips.setOnClickListener(this);
			
			//health store block
			btnHealthStore=(Button)findViewById(R.id.boxHealthStore);
			btnHealthStore.setOnClickListener(this);
			
			//disease block
			btnDisease=(Button)findViewById(R.id.boxDisease);
			btnDisease.setOnClickListener(this);
			
			//womens care block
			btnWomensCare=(Button)findViewById(R.id.boxWomensCare);
			btnWomensCare.setOnClickListener(this);
			
			//child care block
			btnChildCare=(Button)findViewById(R.id.boxChildCare);
			btnChildCare.setOnClickListener(this);
			
			//rate button
			btnRate=(Button)findViewById(R.id.btnRate);
			btnRate.setOnClickListener(this);
			
			//like button
			btnLike=(Button)findViewById(R.id.btnLike);
			btnLike.setOnClickListener(this);
			
			//share button
			btnShare=(Button)findViewById(R.id.btnShare);
			btnShare.setOnClickListener(this);
			
			//settings
			btnSettings=(Button)findViewById(R.id.btnSettings);
			btnSettings.setOnClickListener(this);




	}
	
	/**
	 * Each if compares v with one field by reference; the checks are not chained with else, but a
	 * view matches at most one of them. Plain tiles open their screen and finish this one, so back
	 * from there does not return here, while settings and the full description leave this screen
	 * on the stack.
	 */
	@Override
	public void onClick(View v)
	{
		//for full description
		if(v==imgScreen || v==showText){
			// Connectivity is checked at click time, not cached, so a connection lost after launch
			// is still caught.
			cd = new ConnectionDetector(getApplicationContext());
			Boolean isInternetPresent = cd.isConnectingToInternet();
			if (!isInternetPresent) {				
				Intent intent=new Intent(HomeScreen.this,NoInternet_Message.class);
				startActivity(intent);
				finish();
			}
			else{
		  Intent intent=new Intent(HomeScreen.this,FullDescription.class);
		  // The header is the caption last set by runnableText, which shares its index with the
		  // picture being shown.
		  intent.putExtra("Header", showText.getText().toString());
		  startActivity(intent);
			}
		}
		
		//health today
		if(v==btnHealthToday){
			Intent intent=new Intent(HomeScreen.this,HealthTodayBlock.class);
			startActivity(intent);
			finish();
		}
		
		//for mylifestyle
		if(v==btnMyLifeStyle){
			Intent intent=new Intent(HomeScreen.this,MyLifestyleBlock.class);
			startActivity(intent);
			finish();
		}
		
		//for myfood
		if(v==btnMyFood){
			Intent intent=new Intent(HomeScreen.this,MyFoodBlock.class);
			startActivity(intent);
			finish();
		}
		
		//for healthtips
		if(v==btnHealthtips){
			Intent intent=new Intent(HomeScreen.this,HealthTipsBlock.class);
			startActivity(intent);
			finish();
		}
		
		//for healthstore
		if(v==btnHealthStore){
			cd = new ConnectionDetector(getApplicationContext());
			Boolean isInternetPresent = cd.isConnectingToInternet();
			if (!isInternetPresent) {				
				Intent intent=new Intent(HomeScreen.this,NoInternet_Message.class);
				startActivity(intent);
				finish();
			}
			else{
			Intent intent=new Intent(HomeScreen.this,HealthStoreBlock.class);
			startActivity(intent);
			finish();
			}
		}
		
		
		//for disease
		if(v==btnDisease){
			cd = new ConnectionDetector(getApplicationContext());
			Boolean isInternetPresent = cd.isConnectingToInternet();
			if (!isInternetPresent) {				
				Intent intent=new Intent(HomeScreen.this,NoInternet_Message.class);
				startActivity(intent);
				finish();
			}
			else{
			Intent intent=new Intent(HomeScreen.this,DiseaseBlock.class);
			startActivity(intent);
			finish();
			}
		}
		
		//for womenscare
		if(v==btnWomensCare){
			Intent intent=new Intent(HomeScreen.this,WomensCareBlock.class);
			startActivity(intent);
			finish();
		}
		
		//for childcare
		if(v==btnChildCare){
			Intent intent=new Intent(HomeScreen.this,ChildCareBlock.class);
			startActivity(intent);
			finish();
		}
		
		//for rating
		if(v==btnRate){
			cd = new ConnectionDetector(getApplicationContext());
			Boolean isInternetPresent = cd.isConnectingToInternet();
			if (!isInternetPresent) {				
				Intent intent=new Intent(HomeScreen.this,NoInternet_Message.class);
				startActivity(intent);
				finish();
			}
			else{
			// Rate, like and share are guarded by the same connectivity check but do not finish
			// this screen when they succeed.
			rateApp();
			}
		}
		
		//for like
		if(v==btnLike){
			cd = new ConnectionDetector(getApplicationContext());
			Boolean isInternetPresent = cd.isConnectingToInternet();
			if (!isInternetPresent) {				
				Intent intent=new Intent(HomeScreen.this,NoInternet_Message.class);
				startActivity(intent);
				finish();
			}
			else{
			likeApp();
			}
		}
		
		
		//for share
		if(v==btnShare){
			
			cd = new ConnectionDetector(getApplicationContext());
			Boolean isInternetPresent = cd.isConnectingToInternet();
			if (!isInternetPresent) {				
				Intent intent=new Intent(HomeScreen.this,NoInternet_Message.class);
				startActivity(intent);
				finish();
			}
			else{
			shareApp();
			}
		}
		
		
		
		//for settings
		if(v==btnSettings){
			// Unlike the tiles, settings does not finish this screen, so back from settings
			// returns here with the slide show still scheduled.
			Intent intentSettings=new Intent(this,com.fendevel.hello2health.Settings.class);
			startActivity(intentSettings);
		}
	}
	
	
	
	private void rateApp(){
		
		
		// A market: URI is handled by the installed app store; appending the package name points
		// the link at this app's own listing.
		Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
		 Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		 // open the store page only if some app can handle it
		 if (getPackageManager().queryIntentActivities(goToMarket, 0).size() > 0) {
		     startActivity(goToMarket);
		 }
	}


	private void likeApp(){
		
		// Opens the fixed web page in whatever app handles ACTION_VIEW for that address.
		Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://social.example/wellnesspage/"));
		startActivity(intent);
	}
	
	
	
	private void shareApp(){
		
		// publicSourceDir is the path of the installed APK file, so the share sends the app
		// package itself as a file stream with the APK MIME type, through a chooser.
		String appUri = getApplicationInfo().publicSourceDir;
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("application/vnd.android.package-archive");
		sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(appUri)));
		startActivity(Intent.createChooser(sharingIntent, "Share Hello2Health Via"));
	}
	
	// The slide show reschedules itself every 7 s; it stops with the screen.
	@Override
	protected void onDestroy() {
		// Passing null removes every pending callback and message on each handler, which ends all
		// three self-reposting runnables before the activity goes away.
		handlerImage.removeCallbacksAndMessages(null);
		handlerDots.removeCallbacksAndMessages(null);
		handlerText.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	//****************** on back  button click *****************
	@Override
	public void onBackPressed() {
	
		// Back asks for confirmation instead of closing; only OK calls finish, and because the
		// dialog is cancelable, back dismisses it and leaves this screen open.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				this);

		// set title
		alertDialogBuilder.setTitle("Alert")
				.setMessage("Do you want to Exit !").setCancelable(true)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// if this button is clicked, close
						// current activity	
						finish();
					}
				});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
		
	}
	
	
	

	
}
