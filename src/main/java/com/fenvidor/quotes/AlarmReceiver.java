/*
 * Schedules a daily broadcast back to this receiver; each broadcast picks a stored quote, saves it
 * through Database for the next Quotes start and posts it as a notification that opens Quotes.
 * setAlarm must run once to start the cycle.
 */
package com.fenvidor.quotes;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Daily quote of the day: keeps a random stored quote for the next Quotes start and posts it as a
 * notification.
 */
public class AlarmReceiver extends BroadcastReceiver {
	private static final String CHANNEL = "quote_of_the_day";

	public void setAlarm(Context context) {
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// The same request code and target give the same PendingIntent on every call, so calling
		// again replaces the alarm instead of adding a second one.
		PendingIntent pending = PendingIntent.getBroadcast(context, 0,
				new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE);
		// First delivery comes one day after now, then every day after that; RTC_WAKEUP wakes the
		// device for it.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
				System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY,
				pending);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Database Data = new Database(context);
		String quote = Data.Getquotes_for_notification();
		Data.Notification_insert(quote);
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder = new Notification.Builder(context)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(quote)
				.setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(context, 0,
						new Intent(context, Quotes.class), PendingIntent.FLAG_IMMUTABLE));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Android 8.0 and later do not post a notification without a channel, so the channel
			// is registered before posting.
			manager.createNotificationChannel(new NotificationChannel(CHANNEL,
					context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
			builder.setChannelId(CHANNEL);
		}
		// The fixed id 1 makes each day's notification replace the one before.
		manager.notify(1, builder.build());
	}
}
