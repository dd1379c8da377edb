/*
 * Entry screen of the immunization feature. onCreate makes sure the Immunization_Profile table
 * exists in Hello2Health.db, and every onResume counts its rows. With exactly one row, the screen
 * hands over to ChildCare_MyCH_Immun_Profile_Edit and finishes. Otherwise Yes opens profile
 * creation, No closes the screen, and the chart area opens the immunization chart.
 */
package com.fendevel.hello2health;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class ChildCare_MyCH_Immunization extends Activity implements View.OnClickListener {

	private SQLiteDatabase dBase;
	private DBHelper helper;
	
	/**
	 * Number of rows in Immunization_Profile found at the last resume.
	 */
	private int immunId_cnt;
	  
	private Button immun_Yes;
	private Button immun_No;
	private LinearLayout layoutImmun_Chart;
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ch__mych_immunization);
		
		ActionBar actionBar = getActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1D2951")));
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		immun_Yes=(Button) findViewById(R.id.immun_Yes);
		immun_Yes.setOnClickListener(this);
		
		immun_No=(Button) findViewById(R.id.immun_No);
		immun_No.setOnClickListener(this);
		
		layoutImmun_Chart=(LinearLayout) findViewById(R.id.layoutImmun_Chart);
		layoutImmun_Chart.setOnClickListener(this);
		
		// The database is opened here by file name and the table is created before onResume runs,
		// since onCreate always precedes onResume.
		dBase = openOrCreateDatabase("Hello2Health.db", Context.MODE_PRIVATE,null);
		 
		//Immunization Profile  creating
		dBase.execSQL("CREATE TABLE IF NOT EXISTS Immunization_Profile(Profile_Id integer primary key autoincrement,Name text,Mobile text,Email text,Child_Name text,Child_DOB text,Child_Age text);");
		dBase.close();
		
		
	}
	@Override
	protected void onResume() {
				
		super.onResume();
		helper = new DBHelper( this);
		dBase = helper.getReadableDatabase();
		String countQuery = "SELECT * FROM Immunization_Profile";
    	Cursor cursor = dBase.rawQuery(countQuery, null);
    	// This count is taken on every resume, so coming back after a profile is created triggers
    	// the redirect. With zero rows, or more than one, the screen stays.
    	immunId_cnt = cursor.getCount();
		cursor.close();
		dBase.close();
		
		if(immunId_cnt ==1){
			
			Intent in = new Intent(this,ChildCare_MyCH_Immun_Profile_Edit.class);
			startActivity(in);
		finish();
		}
		}
	
	@Override
	public void onClick(View v) {

	// Yes does not finish this screen, which lets onResume see the new row when the user returns.
	if(v == immun_Yes){
		Intent in = new Intent(this,ChildCare_MyCH_Immun_Profile.class);
		startActivity(in);
		
	}
		if(v == immun_No){
			this.finish();
		}
		
		if(v == layoutImmun_Chart){
			Intent in = new Intent(this,ChildCare_MyCH_Immun_Chart.class);
			startActivity(in);
		
	}
		

}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Respond to the action bar's Up/Home button
		case android.R.id.home:
			super.onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	
	@Override
	public void onBackPressed() { super.onBackPressed(); }
	

}
