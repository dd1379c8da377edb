/*
 * Lists eight life-stage labels and opens a matching tips page in Block_Webview when one is
 * tapped, finishing this screen. onCreate fills array with CommonList entries, hands it to
 * CustomChildCare_Tips_List, and registers this activity both as the item-click listener and as
 * the footer button listener. onItemClick maps row ids 0 to 7 onto "Ch_Tips1" to "Ch_Tips8". The
 * footer buttons, the up arrow and the Back key behave as on the child-health block screen.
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

public class ChildCare_Tips_Block extends Activity implements AdapterView.OnItemClickListener,View.OnClickListener{
	private ListView listChildCare_Tips;
	private Button btnHome, btnFeedback, btnEmail, btnSettings;
	private ConnectionDetector cd;
	/**
	 * Insertion order fixes each label's row, and row i opens "Ch_Tips" followed by i+1. Inserting
	 * or reordering entries here therefore changes which page each label opens.
	 */
	ArrayList<CommonList> array=new ArrayList<CommonList>();
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listview);
		
		ActionBar actionBar = getActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1D2951")));			// For changing Action Bar color
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		listChildCare_Tips= (ListView)findViewById(R.id.listview);
		array.add(new CommonList("Infancy (0-1 year)"));
		array.add(new CommonList("Early Childhood (1-3 years)"));
		// The third entry, index 2, so tapping it opens "Ch_Tips3".
		array.add(new CommonList("Play Age (3-6 years)"));
		array.add(new CommonList("School Age (6-12 years)"));
		array.add(new CommonList("Adolescence (12-19 years)"));
		array.add(new CommonList("Early Adulthood (20-25 years)"));
		array.add(new CommonList("Adulthood (26-64 years)"));
		array.add(new CommonList("Old Age (65-death)"));
		CustomChildCare_Tips_List adapter = new CustomChildCare_Tips_List(this, array);
		listChildCare_Tips.setAdapter(adapter);
		// This activity receives row taps through onItemClick, separately from footer taps handled
		// in onClick.
		listChildCare_Tips.setOnItemClickListener(this);
		
		/***************************  FOOTER CODE START  ****************************/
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
	public void onItemClick(AdapterView<?> parent, View arg1, int position,
			long arg3) {
		// The choice is driven by the row id the adapter reports, cast from long to int, rather
		// than by position itself. The branches below expect ids 0 to 7, and any other id starts
		// nothing.
		int itemPosition = (int) listChildCare_Tips.getItemIdAtPosition(position);
		// itemPosition is a single value, so at most one of these separate ifs matches.
		if (itemPosition == 0) {

			Intent i = new Intent(this, Block_Webview.class);
			i.putExtra("Title", "Ch_Tips1");
				startActivity(i);
				// Every tips branch finishes this screen, so Back from a tips page does not return
				// to the list.
				finish();
		}
		if (itemPosition == 1) {
			Intent i = new Intent(this, Block_Webview.class);
			i.putExtra("Title", "Ch_Tips2");
			startActivity(i);
				finish();
		}
		if (itemPosition == 2) {

			Intent i = new Intent(this, Block_Webview.class);
			i.putExtra("Title", "Ch_Tips3");			
			startActivity(i);	
				finish();
		}
		if (itemPosition == 3) {
			Intent i = new Intent(this, Block_Webview.class);
			i.putExtra("Title", "Ch_Tips4");	
			startActivity(i);
				finish();
		}
		if (itemPosition == 4) {
			Intent i = new Intent(this, Block_Webview.class);
			i.putExtra("Title", "Ch_Tips5");
				startActivity(i);
				finish();
		}
		if (itemPosition == 5) {
			Intent i = new Intent(this, Block_Webview.class);
			i.putExtra("Title", "Ch_Tips6");
				startActivity(i);
				finish();
		}
		if (itemPosition == 6) {
			Intent i = new Intent(this, Block_Webview.class);
			i.putExtra("Title", "Ch_Tips7");
				startActivity(i);
				finish();
		}
		if (itemPosition == 7) {
			Intent i = new Intent(this, Block_Webview.class);
			i.putExtra("Title", "Ch_Tips8");				
				startActivity(i);
				finish();
		}
		
	}

	@Override
	public void onClick(View v) {
		if(v==btnHome){	
			// finish() only marks the activity to close once this handler returns, so the
			// HomeScreen start below still runs.
			finish();
			Intent i= new Intent(this, HomeScreen.class);
			startActivity(i);
		}
		if(v==btnFeedback){								        //CONNECTIVITY DETECTED FOR FEEDBACK//
			cd = new ConnectionDetector(getApplicationContext());
			Boolean isInternetPresent = cd.isConnectingToInternet();
			 // Offline, this list is finished and replaced by the message. Online, Feedback opens
			 // above it.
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
				 // Runs only after the connectivity check has passed.
				 sendEmail();
				}
		}	
		 if(v==btnSettings){								
			 Intent i= new Intent(this,Settings.class);
				startActivity(i);
			}
		
	}
	/**
	 * Sends plain text to one fixed recipient with an empty subject and body, shown through a
	 * chooser with an empty title.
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
		switch (item.getItemId())
		{
		// The up arrow goes to ChildCareBlock rather than popping the back stack, and returns true
		// so the superclass never sees it.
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

				// Back behaves the same as the up arrow, starting ChildCareBlock and finishing
				// this list.
				Intent i= new Intent(this,ChildCareBlock.class);
				startActivity(i);
				finish();
}
}
