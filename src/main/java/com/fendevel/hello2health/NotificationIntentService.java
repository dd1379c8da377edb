/*
 * Posts the app's notification, which opens NotificationDetails when tapped and plays the default
 * notification sound. onHandleIntent runs on the IntentService worker thread and ignores the
 * incoming intent's contents.
 */
package com.fendevel.hello2health;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

public class NotificationIntentService extends IntentService
{
	public NotificationIntentService() {
		super("NotificationIntentService");
	}
	
	protected void onHandleIntent(Intent intent)
	 {
		Intent intentNotification = new Intent(this, NotificationDetails.class);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on every post.
		PendingIntent pIntent = PendingIntent.getActivity(this, 0, intentNotification, PendingIntent.FLAG_UPDATE_CURRENT);
	    
	    Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
	    NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
	    .setSmallIcon(R.drawable.applogo)
	    .setContentTitle("Hello2Health")
	    .setContentText("Click here to see new notification.")
	    .setSound(soundUri)
	    .setContentIntent(pIntent)
	    .setAutoCancel(true);
	      
	    NotificationManager notificationmanager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
	    // The fixed id 0 means each post replaces any notification still showing. It is also the
	    // id NotificationDetails cancels.
	    notificationmanager.notify(0, builder.build());       
	 }
}
