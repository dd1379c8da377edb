/*
 * Answers the reminder alarm broadcast by starting MedicineReminder_IntentService to do the work.
 */
package com.fendevel.hello2health;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MedicineReminder_Alarm extends BroadcastReceiver 
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		Intent intentService=new Intent(context, MedicineReminder_IntentService.class);
		context.startService(intentService);
	}
}
