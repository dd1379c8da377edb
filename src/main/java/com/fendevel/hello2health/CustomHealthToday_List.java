package com.fendevel.hello2health;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * List adapter for the block screens: one listview_content row per CommonList, titled with its
 * list_name. The id of a row is its position, which the screens branch on.
 */
public class CustomHealthToday_List extends BaseAdapter
{
	private Activity activity;
	private ArrayList<CommonList> array;

	public CustomHealthToday_List(Activity activity, ArrayList<CommonList> array)
	{
		this.activity = activity;
		this.array = array;
	}

	@Override
	public int getCount()
	{
		return array.size();
	}

	@Override
	public Object getItem(int position)
	{
		return array.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			LayoutInflater inflater = activity.getLayoutInflater();
			convertView = inflater.inflate(R.layout.listview_content, parent, false);
		}
		TextView textHTitle = (TextView) convertView.findViewById(R.id.textHTitle);
		textHTitle.setText(array.get(position).list_name);
		return convertView;
	}
}
