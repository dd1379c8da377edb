/*
 * Subclass of CustomHealthToday_List that adds no behaviour; its constructor forwards both
 * arguments.
 */
package com.fendevel.hello2health;

import android.app.Activity;

import java.util.ArrayList;

public class CustomChildCare_Tips_List extends CustomHealthToday_List
{
	public CustomChildCare_Tips_List(Activity activity, ArrayList<CommonList> array)
	{
		super(activity, array);
	}
}
