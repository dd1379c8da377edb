/*
 * Subclass of CustomHealthToday_List that adds no behaviour; its constructor forwards both
 * arguments.
 */
package com.fendevel.hello2health;

import android.app.Activity;

import java.util.ArrayList;

public class CustomWFitness_WorkingWomen_List extends CustomHealthToday_List
{
	public CustomWFitness_WorkingWomen_List(Activity activity, ArrayList<CommonList> array)
	{
		super(activity, array);
	}
}
