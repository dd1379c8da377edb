/*
 * Acts as a child-care menu with six topic tiles and a bar of home, feedback, email and settings
 * buttons, all handled by one onClick that compares the clicked view with each stored button.
 * Topic tiles open a detail screen and finish this one. Four of them open the same web-view screen
 * and differ only in the "Title" extra they pass. Feedback and email first check connectivity
 * through ConnectionDetector, and Up and Back both lead to HomeScreen.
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

public class ChildCareBlock extends Activity implements View.OnClickListener
{
	private Button boxCHealth, boxCCare, boxCPsychology, boxCNutrition, boxCAdolescent, boxCBehaviour;
	private Button btnHome, btnEmail, btnFeedback, btnSettings;
	/**
	 * Created afresh on each feedback or email click rather than once in onCreate.
	 */
	private ConnectionDetector cd;
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_child_care_block);
		
		//Changing the Background Color of ActionBar
				ActionBar actionBar = getActionBar();
				actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1D2951")));
				
				//Home Button Clickable Enabled
				actionBar.setDisplayHomeAsUpEnabled(true);
		
		//Getting ID values from XML Layout File
		boxCHealth=(Button)findViewById(R.id.boxCHealth);
		boxCHealth.setOnClickListener(this);
		boxCCare=(Button)findViewById(R.id.boxCCare);
		boxCCare.setOnClickListener(this);
		boxCPsychology=(Button)findViewById(R.id.boxCPsychology);
		boxCPsychology.setOnClickListener(this);
		boxCNutrition=(Button)findViewById(R.id.boxCNutrition);
		boxCNutrition.setOnClickListener(this);
		boxCAdolescent=(Button)findViewById(R.id.boxCAdolescent);
		boxCAdolescent.setOnClickListener(this);
		boxCBehaviour=(Button)findViewById(R.id.boxCBehaviour);
		boxCBehaviour.setOnClickListener(this);
		btnHome=(Button)findViewById(R.id.btnHome);
		btnHome.setOnClickListener(this);
		btnFeedback=(Button)findViewById(R.id.btnFeedback);
		btnFeedback.setOnClickListener(this);
		btnEmail=(Button)findViewById(R.id.btnEmail);
		btnEmail.setOnClickListener(this);
		btnSettings=(Button)findViewById(R.id.btnSettings);
		btnSettings.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) 
	{
		// The checks are separate ifs, but v is a single view, so at most one branch runs per
		// click.
		if(v==boxCHealth)
		{
			Intent intent = new Intent(ChildCareBlock.this, ChildCare_MyChildHealth_Block.class);
			startActivity(intent);
			finish();
		}
		if(v==boxCCare)
		{
			Intent intent = new Intent(ChildCareBlock.this, ChildCare_Tips_Block.class);
			startActivity(intent);
			finish();
		}
		if(v==boxCPsychology)
		{
			// The Title extra is the only thing that tells these four tiles' destinations apart.
			Intent intent = new Intent(ChildCareBlock.this, Block_Webview.class);
			intent.putExtra("Title", "C_Psychology_Block");
			startActivity(intent);
			finish();
		}
		if(v==boxCNutrition)
		{
			Intent intent = new Intent(ChildCareBlock.this, Block_Webview.class);
			intent.putExtra("Title", "C_Nutrition_Block");
			startActivity(intent);
			finish();
		}
		if(v==boxCAdolescent)
		{
			Intent intent = new Intent(ChildCareBlock.this, Block_Webview.class);
			intent.putExtra("Title", "C_Adolescent_Block");
			startActivity(intent);
			finish();
		}
		if(v==boxCBehaviour)
		{
			Intent intent = new Intent(ChildCareBlock.this, Block_Webview.class);
			intent.putExtra("Title", "C_Behaviour_Block");
			startActivity(intent);
			finish();
		}
		if(v==btnHome)
		{
			// finish() only marks this activity to close after the handler returns, so the
			// startActivity call after it still runs.
			finish();
			Intent intent = new Intent(ChildCareBlock.this, HomeScreen.class);
			startActivity(intent);
		}
		if(v==btnFeedback)
		{
			cd = new ConnectionDetector(getApplicationContext());
			Boolean isInternetPresent = cd.isConnectingToInternet();
			
			// Without a connection the user goes to the no-internet screen and this menu closes;
			// with one, Feedback opens on top and this menu stays, so Back returns here.
			if (!isInternetPresent)
			{
                Intent intent = new Intent(ChildCareBlock.this, NoInternet_Message.class);
                startActivity(intent);
                finish();
			}
			else
			{
				Intent intent = new Intent(ChildCareBlock.this, Feedback.class);
				startActivity(intent);
			}
		}
		
		if (v == btnEmail) 
		{
			cd = new ConnectionDetector(getApplicationContext());
			Boolean isInternetPresent = cd.isConnectingToInternet();
			// Check for internet connection
			if (!isInternetPresent)
			{
                Intent intent = new Intent(ChildCareBlock.this, NoInternet_Message.class);
                startActivity(intent);
                finish();
			}
			else
			{
				sendEmail();
			}
		}
		
		// Settings opens without finishing this screen, so Back comes back to the menu.
		if(v==btnSettings)
		{
			Intent intent = new Intent(ChildCareBlock.this, Settings.class);
			startActivity(intent);
		}
	}
	
	private void sendEmail() 
	{
		// Builds a plain-text ACTION_SEND with one fixed recipient and an empty subject and body;
		// the chooser, which has an empty title, lets the user pick the app that sends it.
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.setType("text/plain");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[] { "info@clinic.example" });
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");startActivity(Intent.createChooser(emailIntent, ""));
	}
	
	//Home Button Clickable Enabled
		@Override
		public boolean onOptionsItemSelected(MenuItem item) 
		{
		    switch (item.getItemId()) 
		    {
		        case android.R.id.home:
		        	// Up and Back both start HomeScreen and close this screen, rather than
		        	// returning to whatever lies below in the back stack.
		        	Intent intent = new Intent(ChildCareBlock.this, HomeScreen.class);
		        	startActivity(intent);
		        	finish();
		        	return true;

		        default:
		            return super.onOptionsItemSelected(item);
		    }
		}
		
		//Going back to the Home Screen while Pressed Back Button
		public void onBackPressed() 
		{
			Intent intent = new Intent(ChildCareBlock.this, HomeScreen.class);
			startActivity(intent);
			finish();
		}
}
