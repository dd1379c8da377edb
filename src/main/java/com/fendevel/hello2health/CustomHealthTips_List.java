/*
 * Subclass of CustomHealthToday_List adding nothing; the constructor hands the activity and rows
 * up.
 */
package com.fendevel.hello2health;

import android.app.Activity;

import java.util.ArrayList;

public class CustomHealthTips_List extends CustomHealthToday_List
{
	public CustomHealthTips_List(Activity activity, ArrayList<CommonList> array)
	{
		super(activity, array);
	}
}
