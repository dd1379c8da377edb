/*
 * Menu of six milestone topics, plus a bottom bar with home, feedback, email and settings. Each
 * milestone opens Block_Webview with a "Title" extra, MyCh_MileStone1 to MyCh_MileStone6, and then
 * finishes. Feedback and email first ask ConnectionDetector whether the device is connected.
 * Without a connection they replace this screen with NoInternet_Message. Back and Up both open
 * ChildCare_MyChildHealth_Block and finish.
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
import android.widget.LinearLayout;

public class ChildCare_MyCH_MileStones extends Activity implements View.OnClickListener{

	private LinearLayout l_MS_Teething;
	private LinearLayout l_MS_Walking;
	private LinearLayout l_MS_NeekHolding;
	private LinearLayout l_MS_Talking;
	private LinearLayout l_MS_Crawling;
	private LinearLayout l_MS_Tuning;
	private Button btnHome;
	private Button btnFeedback;
	private Button btnEmail;
	private Button btnSettings;
	/**
	 * Created afresh from the application context on each feedback or email tap.
	 */
	private ConnectionDetector cd;
	
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ch__mych_milestones);
		
		ActionBar actionBar = getActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1D2951")));
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		l_MS_NeekHolding = (LinearLayout) findViewById(R.id.l_MS_NeekHolding);
		l_MS_NeekHolding.setOnClickListener(this);
		
		l_MS_Tuning = (LinearLayout) findViewById(R.id.l_MS_Tuning);
		l_MS_Tuning.setOnClickListener(this);
		
		l_MS_Teething = (LinearLayout) findViewById(R.id.l_MS_Teething);
		l_MS_Teething.setOnClickListener(this);
		
		
		l_MS_Crawling = (LinearLayout) findViewById(R.id.l_MS_Crawling);
		l_MS_Crawling.setOnClickListener(this);
		
		l_MS_Walking = (LinearLayout) findViewById(R.id.l_MS_Walking);
		l_MS_Walking.setOnClickListener(this);
		
		l_MS_Talking = (LinearLayout) findViewById(R.id.l_MS_Talking);
		l_MS_Talking.setOnClickListener(this);
		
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
		
		// The extra picks the page Block_Webview shows: l_MS_NeekHolding 1, l_MS_Tuning 2,
		// l_MS_Teething 3, l_MS_Crawling 4, l_MS_Walking 5, l_MS_Talking 6. Each branch finishes,
		// so Back from the page does not return here.
		if(v == l_MS_NeekHolding){			
			Intent in = new Intent(this,Block_Webview.class);
			in.putExtra("Title", "MyCh_MileStone1");
			startActivity(in);
			
			this.finish();
		}
		if(v == l_MS_Tuning){			
			Intent in = new Intent(this,Block_Webview.class);
			in.putExtra("Title", "MyCh_MileStone2");
			startActivity(in);
			
			this.finish();
		}
		
		if(v == l_MS_Teething){			
			Intent in = new Intent(this,Block_Webview.class);
			in.putExtra("Title", "MyCh_MileStone3");
			startActivity(in);
			
			this.finish();
		}
		if(v == l_MS_Crawling){			
			Intent in = new Intent(this,Block_Webview.class);
			in.putExtra("Title", "MyCh_MileStone4");
			startActivity(in);
			
			this.finish();
		}
		if(v == l_MS_Walking){			
			Intent in = new Intent(this,Block_Webview.class);
			in.putExtra("Title", "MyCh_MileStone5");
			startActivity(in);
			
			this.finish();
		}
		if(v == l_MS_Talking){			
			Intent in = new Intent(this,Block_Webview.class);
			in.putExtra("Title", "MyCh_MileStone6");
			startActivity(in);
			
			this.finish();
			}
		
		
		// finish only marks this activity for closing, so HomeScreen is still started after it.
		if(v == btnHome){
			
			this.finish();
			Intent inHm = new Intent(this,HomeScreen.class);
			startActivity(inHm);
			
			}
		
		// Without a connection, NoInternet_Message replaces this screen. With one, Feedback opens
		// on top and this screen stays.
		if (v == btnFeedback) {

			// Creating ConnectionDetector class instance
			cd = new ConnectionDetector(getApplicationContext());
			// Checking for internet connection
			Boolean isInternetPresent = cd.isConnectingToInternet();
			//If no Internet Exist
			if (!isInternetPresent) {
				// Internet connection is not present, show the message screen
				Intent in = new Intent(this, NoInternet_Message.class);
				startActivity(in);

				this.finish();

			} else {
				
				
				Intent in_F = new Intent(this, Feedback.class);
				startActivity(in_F);
				
			}
		}
		
		

		// The same connection gate applies, and the mail chooser appears only when a connection is
		// reported.
		if (v == btnEmail) {

			// Creating ConnectionDetector class instance
			cd = new ConnectionDetector(getApplicationContext());
			// Checking for internet connection
			Boolean isInternetPresent = cd.isConnectingToInternet();
			//If no Internet Exist
			if (!isInternetPresent) {
				// Internet connection is not present, show the message screen
				Intent in = new Intent(this, NoInternet_Message.class);
				startActivity(in);

				this.finish();

			} else {
				
				
				sendEmail();
				
			}
				
        }
		
		// Settings opens on top without finishing this screen.
		if(v==btnSettings){
			Intent in= new Intent(this,Settings.class);	
			startActivity(in);
		}
}
	/**
	 * Builds a plain-text ACTION_SEND with one fixed recipient and an empty subject and body. It
	 * goes through a chooser so the user picks the app that sends it.
	 */
	private void sendEmail() {
		
		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("text/plain");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[]{"support@clinic-mail.example"});
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"");
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,"");
		
		this.startActivity(Intent.createChooser(emailIntent, ""));
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Up opens ChildCare_MyChildHealth_Block as a new activity and finishes, the same as Back
		// below, rather than returning to whatever screen came before.
		switch (item.getItemId()) {
		// Respond to the action bar's Up/Home button
		case android.R.id.home:
			Intent in = new Intent(this, ChildCare_MyChildHealth_Block.class);
			startActivity(in);
			this.finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	
	/**
	 * super is not called, so Back always goes to ChildCare_MyChildHealth_Block whatever screen
	 * opened this one.
	 */
	@Override	
	public void onBackPressed() { 
	Intent in1 = new Intent(this, ChildCare_MyChildHealth_Block.class);
	startActivity(in1);
	this.finish();
	}
	
}
