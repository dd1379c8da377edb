/*
 * Shows five child-health section panels and a four-button footer, and sends each tap to another
 * screen. onCreate inflates the layout, styles the action bar, and registers this activity as the
 * click listener for every panel and button. onClick then finds the tapped view by comparing it
 * with the stored fields. Some destinations finish this screen and others leave it on the back
 * stack. Feedback and email first check connectivity and show NoInternet_Message when offline,
 * while the up arrow and the Back key both replace this screen with ChildCareBlock.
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

public class ChildCare_MyChildHealth_Block extends Activity implements View.OnClickListener{
	
	/**
	 * onClick matches views by reference against these fields, so each must be assigned in
	 * onCreate before any click can arrive.
	 */
	private LinearLayout l_ch_HealthParameter;
	private LinearLayout l_ch_MileStones;
	private LinearLayout l_ch_Immunization;
	private LinearLayout l_ch_Activity;
	private LinearLayout l_ch_SocialBehaviour;
	private Button btnHome, btnFeedback, btnEmail, btnSettings;

	/**
	 * Replaced with a new detector on each feedback or email tap, so it never holds a stale
	 * network state.
	 */
	private ConnectionDetector cd;
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ch__mychildhealth_block);
	
		// getActionBar returns null when the theme provides no action bar, so this screen needs a
		// theme that has one for the next two lines to run.
		ActionBar actionBar = getActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1D2951")));			// For changing Action Bar color
		actionBar.setDisplayHomeAsUpEnabled(true);	
		
		l_ch_HealthParameter=(LinearLayout)findViewById(R.id.l_ch_HealthParameter);
		l_ch_HealthParameter.setOnClickListener(this);
		
		l_ch_MileStones =(LinearLayout)findViewById(R.id.l_ch_MileStones);
		l_ch_MileStones.setOnClickListener(this);
		
		l_ch_Immunization=(LinearLayout)findViewById(R.id.l_ch_Immunization);
		l_ch_Immunization.setOnClickListener(this);
		
		l_ch_Activity =(LinearLayout)findViewById(R.id.l_ch_Activity);
		l_ch_Activity.setOnClickListener(this);
		
		l_ch_SocialBehaviour=(LinearLayout)findViewById(R.id.l_ch_SocialBehaviour);
		l_ch_SocialBehaviour.setOnClickListener(this);
		
		/*************************  FOOTER CODE START  ****************************/
		btnHome=(Button)findViewById(R.id.btnHome);
		btnHome.setOnClickListener(this);		
		btnFeedback=(Button)findViewById(R.id.btnFeedback);
		btnFeedback.setOnClickListener(this);		
		btnEmail=(Button)findViewById(R.id.btnEmail);
		btnEmail.setOnClickListener(this);		
		btnSettings=(Button)findViewById(R.id.btnSettings);
		btnSettings.setOnClickListener(this);
		/*************************  FOOTER CODE ENDS  *****************************/
	}
	@Override
	public void onClick(View v) {
		// The branches are separate ifs, but the tapped view equals at most one field, so at most
		// one destination starts per tap.
		if (v == l_ch_HealthParameter) {

			// Started without finish(), so Back from the health parameters screen returns here.
			Intent i = new Intent(this, ChildCare_MyCH_HealthParameter.class);
			startActivity(i);
		}
		if (v == l_ch_MileStones) {
			Intent i = new Intent(this, ChildCare_MyCH_MileStones.class);
			startActivity(i);
			// finish() drops this screen, so leaving the milestones screen does not come back
			// here.
			finish();
		}
		if (v == l_ch_Immunization) {
			Intent i = new Intent(this, ChildCare_MyCH_Immunization.class);
			startActivity(i);
		}
		if (v == l_ch_Activity) {
			Intent i = new Intent(this, Block_Webview.class);
			// Both web-view panels open the same Block_Webview class and differ only in this
			// "Title" string.
			i.putExtra("Title", "MyCh_Activity");
				startActivity(i);
				finish();
		}
		if (v == l_ch_SocialBehaviour) {
			Intent i = new Intent(this, Block_Webview.class);
			i.putExtra("Title", "MyCh_SocialBehaviour");
				startActivity(i);
				finish();
		}
		if(v==btnHome){								
			Intent i= new Intent(this, HomeScreen.class);
			startActivity(i);
			finish();
		}	
		if(v==btnFeedback){								        //CONNECTIVITY DETECTED FOR FEEDBACK//
			// Checked at tap time, so turning the network on or off between taps changes the
			// outcome.
			cd = new ConnectionDetector(getApplicationContext());
			Boolean isInternetPresent = cd.isConnectingToInternet();
			 // Offline, this screen is finished in favour of the message; online, Feedback opens
			 // on top and this screen stays underneath.
			 if (!isInternetPresent) {
				 Intent i= new Intent(this,NoInternet_Message.class);
				 startActivity(i);
				 finish();
			 } else{
			    	 Intent i= new Intent(this,Feedback.class);
						startActivity(i);
					}
		}
		if(v==btnEmail){                                    	 //CONNECTIVITY DETECTED FOR Email SERVER//
			cd = new ConnectionDetector(getApplicationContext());
			Boolean isInternetPresent = cd.isConnectingToInternet();
			 if (!isInternetPresent) {
				 Intent i= new Intent(this,NoInternet_Message.class);
				 startActivity(i);
				 finish();
			 } else{
				 // Reached only when a mobile or Wi-Fi network reports CONNECTED.
				 sendEmail();
				}
		}	
		 if(v==btnSettings){								
			 Intent i= new Intent(this,Settings.class);
				startActivity(i);
			}
		
		

	}
	
	/**
	 * Builds a plain-text ACTION_SEND with one recipient and an empty subject and body, then wraps
	 * it in a chooser so the user picks which app sends it.
	 */
	private void sendEmail()
    {
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"info@support-mail.example"});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
        startActivity(Intent.createChooser(emailIntent, ""));
    }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The up arrow starts ChildCareBlock and finishes this screen, returning true to consume
		// the event; every other item falls through to the superclass.
		switch (item.getItemId())
		{
		case android.R.id.home:{
		Intent i= new Intent(this,ChildCareBlock.class);
		startActivity(i);
		finish();}
		return true;

		default:
		break;
		}
		return super.onOptionsItemSelected(item);	
		}
	
	@Override
	public void onBackPressed() {

				// Ignores the back stack: each Back press starts ChildCareBlock and finishes this
				// screen.
				Intent i= new Intent(this,ChildCareBlock.class);
				startActivity(i);
				finish();
}
}
