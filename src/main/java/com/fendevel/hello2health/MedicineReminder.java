/*
 * Shows the saved medicine reminders in a list, newest first, after creating the Medicine_Reminder
 * table if it does not exist yet. Four parallel lists are filled row by row from one query and
 * handed together to MedicineReminder_Adapter, so index n in each refers to the same reminder. The
 * list loads only in onCreate; tapping the add row opens MedicineReminder_Add and finishes this
 * screen, and both back paths simply finish.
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
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

public class MedicineReminder extends Activity implements View.OnClickListener{

	SQLiteDatabase dBase;
	DBHelper helper;
	private LinearLayout addNew;
	private ListView list_MedicineRem;
	/**
	 * Parallel lists: entries at the same index come from the same row, so they are always added
	 * and cleared together.
	 */
	private ArrayList<String>arr_medrem_id=new ArrayList<String>();
	private ArrayList<String>arr_medrem_name=new ArrayList<String>();
	private ArrayList<String>arr_medrem_time=new ArrayList<String>();
	private ArrayList<String>arr_medrem_repeat=new ArrayList<String>();
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_medicine_reminder);
		
		//changing action bar color
		ActionBar bar=getActionBar();
		bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1D2951")));	
		bar.setDisplayHomeAsUpEnabled(true);
		
		//LinearLayout
		addNew=(LinearLayout)findViewById(R.id.addNew);
		addNew.setOnClickListener(this);
		
		list_MedicineRem=(ListView)findViewById(R.id.list_MedicineRem);
		
		// The table is ensured through a raw handle, closed again before DBHelper opens the
		// database for reading.
		dBase=openOrCreateDatabase("Hello2Health.db", Context.MODE_PRIVATE, null);
		dBase.execSQL("CREATE TABLE IF NOT EXISTS Medicine_Reminder(Medicine_Id integer primary key autoincrement,Medicine text,Note text,Date text,Time text,Repeat text);");
		dBase.close();
    	
		
		getMedicineReminder_List();
	}
	
	
	private void getMedicineReminder_List(){
		
		helper=new DBHelper(this);
		dBase=helper.getReadableDatabase();
		
		String columns[]={"Medicine_Id","Medicine","Time","Repeat"};
		// Sorting by Medicine_Id DESC puts the most recently inserted reminder first, because the
		// id autoincrements.
		Cursor cursor=dBase.query("Medicine_Reminder", columns, null, null, null, null, "Medicine_Id DESC");
		// Cleared before refilling so a repeat call does not append duplicate rows.
		arr_medrem_id.clear();
		arr_medrem_name.clear();
		arr_medrem_time.clear();
		arr_medrem_repeat.clear();
		
		if(cursor.moveToFirst()){
			do{
				arr_medrem_id.add(cursor.getString(0));				
				arr_medrem_name.add(cursor.getString(1));
				arr_medrem_time.add(cursor.getString(2));
				arr_medrem_repeat.add(cursor.getString(3));
								
			}while(cursor.moveToNext());
		}
		
		//set list adapter
		 MedicineReminder_Adapter adapter=new MedicineReminder_Adapter(this,arr_medrem_id,arr_medrem_name,
				 arr_medrem_time,arr_medrem_repeat);
				  list_MedicineRem.setAdapter(adapter);
		
		cursor.close();
		dBase.close();
	}
	
	@Override
		public void onClick(View v) {
			if(v==addNew){
					Intent intent=new Intent(this,MedicineReminder_Add.class);
					startActivity(intent);
					// Finishing here means any reminder added next is shown only by a new instance
					// of this screen, since the list loads only in onCreate.
					finish();
			}
		
	}


	//========== on press back icon in action bar =================
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
		    switch (item.getItemId()) {
		    case android.R.id.home:
		    	finish();
		        return true;
		    default:
		        return super.onOptionsItemSelected(item);
		    }
		}
		
		
		//=============== when device back button pressed==================
		@Override
		public void onBackPressed() {
			
				// Back closes the screen without confirmation, the same as the action-bar home
				// icon.
				finish();
	
	}

}
