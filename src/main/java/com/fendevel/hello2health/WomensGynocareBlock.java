/*
 * Presents a menu of four topic buttons and a bottom bar of home, feedback, email and settings
 * buttons, all handled by one click listener. Three topic buttons open Block_Webview with a
 * "Title" extra naming the topic. The third opens WomensGynoCare_B3List with no extras, and each
 * topic button finishes this screen. Feedback and email first check connectivity and go to
 * NoInternet_Message when offline. Up and back both start WomensCareBlock and finish, so leaving
 * this screen does not depend on the back stack.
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
import android.widget.Button;

public class WomensGynocareBlock extends Activity implements View.OnClickListener{
	private Button btnWGyno_B1,btnWGyno_B2,btnWGyno_B3,btnWGyno_B4;
	 private Button btnHome,btnFeedback,btnEmail,btnSettings;
   	
	// connection detector class
		private ConnectionDetector cd;
		
		
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_womens_gynocare_block);
 		
		// customizing the action bar
		ActionBar actionBar = getActionBar();
		// Setting the background color of the ActionBar to #1D2951
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1D2951")));
		// Enabling the Up Button
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		
		// The activity is its own listener, and onClick tells buttons apart by comparing the
		// clicked view with these fields, so each field must be assigned here before any click can
		// arrive.
		btnWGyno_B1 = (Button) findViewById(R.id.WGyno_B1);
		btnWGyno_B1.setOnClickListener(this);
		btnWGyno_B2 = (Button) findViewById(R.id.WGyno_B2);
		btnWGyno_B2.setOnClickListener(this);
		btnWGyno_B3 = (Button) findViewById(R.id.WGyno_B3);
		btnWGyno_B3.setOnClickListener(this);
		btnWGyno_B4 = (Button) findViewById(R.id.WGyno_B4);
		btnWGyno_B4.setOnClickListener(this);
		
		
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
	public void onClick(View v) {
		// The checks are separate ifs rather than else-if, but a view can equal at most one field,
		// so only one branch runs per click.
		if(v == btnWGyno_B1) {
			// Block_Webview receives the topic through the Title extra; for example, the second
			// button sends "Womens Gynocare2".
			Intent blockIntent = new Intent(this,Block_Webview.class);
			blockIntent.putExtra("Title", "Womens Gynocare1");
			startActivity(blockIntent);
			finish();
		}
		if(v == btnWGyno_B2) {
			Intent blockIntent = new Intent(this,Block_Webview.class);
			blockIntent.putExtra("Title", "Womens Gynocare2");
			startActivity(blockIntent);
			finish();
		}
		if(v == btnWGyno_B3) {
			Intent blockIntent = new Intent(this,WomensGynoCare_B3List.class);
			startActivity(blockIntent);
			finish();
		}
		if(v == btnWGyno_B4) {
			Intent blockIntent = new Intent(this,Block_Webview.class);
			blockIntent.putExtra("Title", "Womens Gynocare4");
			startActivity(blockIntent);
			finish();
		}
		if(v == btnHome)
        {
        	// Calling finish() before startActivity still works, because finish only marks this
        	// activity to close and the new screen is started in the same call.
        	finish();
            Intent i = new Intent(this,HomeScreen.class);
            this.startActivity(i);
        }
		
		if(v == btnFeedback)
		{
			// A new ConnectionDetector is created, using the application context, on each feedback
			// or email click, so the check reflects the network state at the moment of the click.
			cd = new ConnectionDetector(getApplicationContext());
        	Boolean isInternetPresent = cd.isConnectingToInternet();
        	if (!isInternetPresent)
    		{
        		Intent noInternetIntent = new Intent(this,NoInternet_Message.class);
            	this.startActivity(noInternetIntent);
            	finish();
    		}
        	else{
        		// Unlike the offline branch, this branch does not finish, so returning from
        		// Feedback lands back on this menu.
        		Intent feedbackIntent = new Intent(this,Feedback.class);
        		this.startActivity(feedbackIntent);
        	}
		}
		
		if(v == btnEmail)
		{
			cd = new ConnectionDetector(getApplicationContext());
        	Boolean isInternetPresent = cd.isConnectingToInternet();
        	if (!isInternetPresent)
    		{
        		Intent noInternetIntent = new Intent(this,NoInternet_Message.class);
            	this.startActivity(noInternetIntent);
            	finish();
    		}
        	else
        	{
        		sendEmail();
        	}
		}
		
		if(v == btnSettings)
        {
            // Settings also opens without finishing, keeping this menu beneath it.
            Intent settingsIntent = new Intent(this,Settings.class);
            this.startActivity(settingsIntent);
        }
		 
		
	}
	
	private void sendEmail()
    {
        // Builds a text/plain ACTION_SEND intent with one recipient and an empty subject and body,
        // then wraps it in a chooser so the user picks which app sends it.
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        String emailText = "";
        emailIntent.setType("text/plain");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"info@clinic.example"});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, emailText);
        this.startActivity(Intent.createChooser(emailIntent, ""));
    }
	
	
  	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		// Up button in the action bar was selected
		case android.R.id.home:
			      // Up is handled by starting WomensCareBlock directly and finishing, the same as
			      // the back key below.
			      Intent i = new Intent(this,WomensCareBlock.class);
			      this.startActivity(i);
			      finish();
		
			   return true;
		 
		default:
			// Any other menu item falls through to the default handling.
			return super.onOptionsItemSelected(item);
		}
	}
	  	
	@Override
	public void onBackPressed() {
		Intent i = new Intent(this,WomensCareBlock.class);
	    this.startActivity(i);
	    finish();
	}
	
}
