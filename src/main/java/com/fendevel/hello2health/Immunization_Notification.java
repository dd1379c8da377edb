/*
 * Starts Immunization_IntentService on every broadcast it receives, handing the date check and
 * database work to that service's worker thread.
 */
package com.fendevel.hello2health;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Immunization_Notification extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		 //call intent service
		   Intent intentService = new Intent(context, Immunization_IntentService.class);
		   context.startService(intentService);
		
	}

}
