/*
 * Builds a sliding navigation drawer whose entries each open another screen. onCreate loads the
 * slide_menu layout, gives each entry its own click listener, and connects an
 * ActionBarDrawerToggle so that the action bar's home icon opens and closes the drawer. The
 * health-store and feedback entries first check connectivity through ConnectionDetector and open
 * NoInternet_Message when it reports none. The toggle is synced in onPostCreate and told of
 * configuration changes. Option clicks reach it before the default handling.
 */
package com.fendevel.hello2health;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

public class MenuBar_SlidingActivity extends Activity
{
    /**
     * Protected, so subclasses can reach it; most entries close it after starting their screen.
     */
    protected DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    private LinearLayout l_HealthStore,l_BMI,l_BMR,l_Calorie,l_PeriodTrack,l_Immun,l_MedicineRem,l_Settings,l_AboutUs,l_Feedback;
    
    /**
     * Created again on each connectivity-checked click, using the application context.
     */
    private ConnectionDetector cd;

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slide_menu);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        l_HealthStore=(LinearLayout)findViewById(R.id.l_HealthStore);
        l_HealthStore.setOnClickListener(new View.OnClickListener()
        {
        	public void onClick(View view)
        	{
        		cd = new ConnectionDetector(getApplicationContext());
				Boolean isInternetPresent = cd.isConnectingToInternet();
				// Both branches of this entry finish the current activity, so Back will not return
				// to it.
				if (!isInternetPresent) 
				{
					Intent in_hsblock=new Intent(MenuBar_SlidingActivity.this,NoInternet_Message.class);
					startActivity(in_hsblock);
					finish();
				}
			    else
			    {
			    	Intent intentHealthStore = new Intent(MenuBar_SlidingActivity.this,HealthStoreBlock.class);
			    	startActivity(intentHealthStore);
					finish();
					// For this entry the drawer is closed only in the connected branch.
					mDrawerLayout.closeDrawers();
				}	
        	}
        });
        l_BMI=(LinearLayout)findViewById(R.id.l_BMI);
        l_BMI.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				// Unlike the health-store entry, this one leaves the current activity on the back
				// stack.
				Intent intentBMI= new Intent(MenuBar_SlidingActivity.this,BmiCalculator.class);
				startActivity(intentBMI);
				mDrawerLayout.closeDrawers();
			}
		});
        l_BMR=(LinearLayout)findViewById(R.id.l_BMR);
        l_BMR.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				Intent intentBMR= new Intent(MenuBar_SlidingActivity.this,BmrCalculator.class);
				startActivity(intentBMR);
				mDrawerLayout.closeDrawers();
			}
		});
        
        l_PeriodTrack=(LinearLayout)findViewById(R.id.l_PeriodTrack);
        l_PeriodTrack.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				Intent intentPeriodTracker = new Intent(MenuBar_SlidingActivity.this,WomensPeriodTrackerBlock.class);
				// This is the only entry that sends the block extra, with the value slideactivity.
				intentPeriodTracker.putExtra("block","slideactivity");
				startActivity(intentPeriodTracker);
				mDrawerLayout.closeDrawers();
			}
		});
        l_Immun=(LinearLayout)findViewById(R.id.l_Immun);
        l_Immun.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				Intent intent = new Intent(MenuBar_SlidingActivity.this,ChildCare_MyCH_Immunization.class);
				startActivity(intent);
				mDrawerLayout.closeDrawers();
			}
		});
        l_MedicineRem=(LinearLayout)findViewById(R.id.l_MedicineRem);
        l_MedicineRem.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				Intent intent = new Intent(MenuBar_SlidingActivity.this,MedicineReminder.class);
				startActivity(intent);
				mDrawerLayout.closeDrawers();
			}
		});
        l_Feedback=(LinearLayout)findViewById(R.id.l_Feedback);
        l_Feedback.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				cd = new ConnectionDetector(getApplicationContext());
				Boolean isInternetPresent = cd.isConnectingToInternet();
				// Offline, this finishes the activity like the health-store entry. Online, it
				// keeps it, and the drawer closes in both cases.
				if (!isInternetPresent) 
				{
					Intent in_feedback=new Intent(MenuBar_SlidingActivity.this,NoInternet_Message.class);
					startActivity(in_feedback);
					finish();
				}
			    else
			    {
			    	Intent intentFeedback = new Intent(MenuBar_SlidingActivity.this,Feedback.class);
			    	startActivity(intentFeedback);
				}					
				mDrawerLayout.closeDrawers();
			}
		});
        l_Settings=(LinearLayout)findViewById(R.id.l_Settings);
        l_Settings.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				Intent intentSettings = new Intent(MenuBar_SlidingActivity.this,Settings.class);
				startActivity(intentSettings);
				mDrawerLayout.closeDrawers();
			}
		});
        l_AboutUs=(LinearLayout)findViewById(R.id.l_AboutUs);
        l_AboutUs.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				Intent intent = new Intent(MenuBar_SlidingActivity.this,Settings_Contents.class);
				// Settings_Contents receives its Title extra as About Us for this entry.
				intent.putExtra("Title","About Us");
				startActivity(intent);
				mDrawerLayout.closeDrawers();
			}
		});
        
        //To enable the back arrow (<-) in action bar
        getActionBar().setDisplayHomeAsUpEnabled(true);
        //To set the back arrow (<-) enabled in ActionBer 
        getActionBar().setHomeButtonEnabled(true);
        // The headline drawable replaces the Up caret, and the two strings describe the drawer's
        // open and closed states.
        mDrawerToggle = new ActionBarDrawerToggle(
                this,                  /* host Activity */
                mDrawerLayout,         /* DrawerLayout object */
                R.drawable.headline,  /* nav drawer icon to replace 'Up' caret */
                R.string.drawer_open,  /* "open drawer" description */
                R.string.drawer_close  /* "close drawer" description */
                ) 
        {
        		/** Called when a drawer has settled in a completely closed state. */
		        @SuppressLint("NewApi")
		        public void onDrawerClosed(View view) 
		        {
		            // Rebuilds the options menu each time the drawer settles closed;
		            // onDrawerOpened does the same when it settles open.
		            invalidateOptionsMenu();
		        }

		         /** Called when a drawer has settled in a completely open state. */
		         public void onDrawerOpened(View drawerView) 
		         {
		            invalidateOptionsMenu();
		         }
		 };

         // Set the drawer toggle as the DrawerListener
         mDrawerLayout.setDrawerListener(mDrawerToggle);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
     // Pass the event to ActionBarDrawerToggle, if it returns
     // true, then it has handled the app icon touch event
        if (mDrawerToggle.onOptionsItemSelected(item)) 
        {
            // True means the toggle consumed the home-icon tap by opening or closing the drawer.
            return true;
        }

        // Anything the toggle does not handle falls back to the default Activity behaviour.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) 
    {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) 
    {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggle
        mDrawerToggle.onConfigurationChanged(newConfig);
    }
}
