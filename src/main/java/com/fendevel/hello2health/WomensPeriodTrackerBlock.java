/*
 * Shows an intro screen for the period tracker whose single "next" image opens
 * PeriodTracker_Profile without closing this screen. The "block" extra, read once in onCreate,
 * records which screen launched it and drives both Up and back. With "womensactivity" they start
 * WomensCareBlock and finish; with "slideactivity" they just finish. Any other value leaves both
 * doing nothing, though Up still reports the item as handled.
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
import android.widget.ImageView;

public class WomensPeriodTrackerBlock extends Activity implements View.OnClickListener{

	String block;
	private ImageView imgNext;
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_womens_period_tracker_block);
		
		// customizing the action bar
		ActionBar actionBar = getActionBar();
		// Setting the background color of the ActionBar to #1D2951
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1D2951")));
		// Enabling the Up Button
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		
		// get the block this screen was opened from
		Bundle extras = getIntent().getExtras();
		// The launching intent must carry extras with a "block" string, because both navigation
		// handlers call equals on this field.
		block = extras.getString("block");
		
		imgNext = (ImageView) findViewById(R.id.next);
		imgNext.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// imgNext is the only view given this listener, so no check of v is needed.
		Intent nextIntent = new Intent(this,PeriodTracker_Profile.class);
		this.startActivity(nextIntent);
	}
	

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		
		// Up button in the action bar was selected

		case android.R.id.home:
		
			if(block.equals("womensactivity")) {
				Intent i = new Intent(this,WomensCareBlock.class);
				this.startActivity(i);
				finish();
			}
			else {
				if(block.equals("slideactivity")) {

					finish();
				}
				
			}
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	
	@Override
	public void onBackPressed() {
		
		// Back does not call super, so when block matches neither value the key press is consumed
		// with no effect.
		if(block.equals("womensactivity")) {
			Intent i = new Intent(this,WomensCareBlock.class);
			this.startActivity(i);
			finish();
		}
		
		else {
			if(block.equals("slideactivity")) {

				finish();
			}
			
		}
		
	
	}


}
