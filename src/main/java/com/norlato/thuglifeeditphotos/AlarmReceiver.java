/*
 * Builds an auto-cancelling notification titled with the app name, whose tap opens SplashActivity
 * through a PendingIntent, and posts it under id 0.
 */
package com.norlato.thuglifeeditphotos;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the reminder alarm that the splash sets and posts a notification that opens the app.
 */
public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Request code 0 with no flags, so a later alarm gets back the same PendingIntent.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				new Intent(context, SplashActivity.class), 0);
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(context.getString(R.string.notification_text))
				.setContentIntent(contentIntent)
				.setAutoCancel(true)
				.build();
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Fixed id 0: a newer reminder replaces one still showing instead of adding a second.
		manager.notify(0, notification);
	}
}
