/*
 * On any received broadcast, starts NotificationIntentService with a new explicit intent that
 * carries none of the incoming intent's extras.
 */
package com.fendevel.hello2health;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DisplayNotification extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		Intent service1 = new Intent(context, NotificationIntentService.class);
		context.startService(service1);

	}
}
