/*
 * Shows a static immunisation chart layout under a coloured action bar whose Up button behaves
 * like Back.
 */
package com.fendevel.hello2health;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;

public class ChildCare_MyCH_Immun_Chart extends Activity
{

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ch__mych_immun_chart);
		
		//Changing the Background Color of ActionBar
		ActionBar actionBar = getActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1D2951")));
		
		//Home Button Clickable Enabled
		actionBar.setDisplayHomeAsUpEnabled(true);
	}

	//Home Button Clickable Enabled
		@Override
		public boolean onOptionsItemSelected(MenuItem item) 
		{
		    switch (item.getItemId()) 
		    {
		        case android.R.id.home:
		          // Up calls the superclass back handling, so it closes this screen and returns to
		          // whatever opened it instead of starting a new screen.
		          super.onBackPressed();
		            return true;

		        default:
		            return super.onOptionsItemSelected(item);
		    }
		}
		
		//Default back behaviour while Pressed Back Button
		public void onBackPressed() 
		{
			// Delegates unchanged to the default behaviour, keeping Back and Up identical.
			super.onBackPressed();
		}
}
