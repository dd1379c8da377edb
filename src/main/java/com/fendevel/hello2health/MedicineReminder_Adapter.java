/*
 * Shows saved medicine reminders as list rows and lets each row delete its own reminder. The four
 * lists run in parallel: entry i of each describes one reminder. getCount follows the id list
 * only. getView inflates a row once, keeps its views in a Holder, and refills them when the row is
 * reused. A delete removes the database row by its id, then starts MedicineReminder again and
 * finishes the host Activity, so the list is rebuilt from storage.
 */
package com.fendevel.hello2health;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class MedicineReminder_Adapter extends BaseAdapter 
{
	/**
	 * Used to inflate rows, open the database and start activities; the delete handler casts it to
	 * Activity, so it must be one.
	 */
	private Context mContext;
	/**
	 * Row ids as strings; each is passed as the where-argument of a delete, and the list's size
	 * sets the row count.
	 */
	private ArrayList<String> arr_medrem_id;
	private ArrayList<String> arr_medrem_name;
	private ArrayList<String> arr_medrem_time;
	private ArrayList<String> arr_medrem_repeat;
	private DBHelper helper;
	private SQLiteDatabase dBase;
	
	public MedicineReminder_Adapter(Context context,ArrayList<String> arr_medrem_id,ArrayList<String> arr_medrem_name,
			 	 					ArrayList<String> arr_medrem_time,ArrayList<String> arr_medrem_repeat) 
	{
		mContext = context;
		this.arr_medrem_id=arr_medrem_id;
		this.arr_medrem_name=arr_medrem_name;
		this.arr_medrem_time=arr_medrem_time;
		this.arr_medrem_repeat=arr_medrem_repeat;
	}

	@Override
	public int getCount() 
	{
		return arr_medrem_id.size();
	}

	@Override
	public Object getItem(int position) 
	{
		return null;
	}

	@Override
	public long getItemId(int position) 
	{
		return 0;
	}

	@Override
	public View getView(final int pos, View child, ViewGroup parent) 
	{
		Holder mHolder;
		LayoutInflater mlayoutInflater;
		if (child == null) 
		{
			mlayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			child = mlayoutInflater.inflate(R.layout.medicine_reminder, null);
			mHolder = new Holder();
			mHolder.medicine_Name = (TextView) child.findViewById(R.id.medicine_Name);
			mHolder.medicine_Time = (TextView) child.findViewById(R.id.medicine_Time);
			mHolder.medicine_Repeat = (TextView) child.findViewById(R.id.medicine_Repeat);
			
			mHolder.delReminder=(ImageView)child.findViewById(R.id.delReminder);
			
			// Created once per inflated row, so it reads the position from the button's tag at
			// click time rather than capturing pos.
			mHolder.delReminder.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v) 
				{
					helper = new DBHelper(mContext);
					dBase = helper.getWritableDatabase();
					
					// The tag is the Integer position set further down in getView; that position's
					// id selects the one row to delete.
					String[] whereArgs = {arr_medrem_id.get((Integer) v.getTag())};
					dBase.delete("Medicine_Reminder", "Medicine_Id=?", whereArgs);
					dBase.close();

					Toast.makeText(mContext, "Reminder Deleted..", Toast.LENGTH_SHORT).show();
					// The new MedicineReminder screen reloads the list; this adapter's lists are
					// never updated in place.
					Intent medicine = new Intent(mContext,MedicineReminder.class);
					mContext.startActivity(medicine);
					((Activity) mContext).finish();				
				}
			});
			
			
			child.setTag(mHolder);

		} 
		else 
		{
			mHolder = (Holder) child.getTag();
		}

		// A recycled row keeps its first listener, so the button carries the row it now shows.
		mHolder.delReminder.setTag(pos);
		mHolder.medicine_Name.setText(arr_medrem_name.get(pos));
		mHolder.medicine_Time.setText(arr_medrem_time.get(pos));
		// A stored repeat of 3 reads "Repeat Every 3 day".
		mHolder.medicine_Repeat.setText("Repeat Every "+arr_medrem_repeat.get(pos)+" day");
		return child;
	}

	/**
	 * Kept in the row's tag so a reused row skips the findViewById lookups.
	 */
	public class Holder
	{
		TextView medicine_Name;
		TextView medicine_Time;
		TextView medicine_Repeat;
		ImageView delReminder;
	}

}
