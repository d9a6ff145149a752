/*
 * Follows the daily quote from scheduling to display: opening Quotes schedules a daily repeating
 * alarm once, firing it stores and notifies a quote, and the next start shows that quote in a
 * dialog whose share and dismiss buttons work, with no new dialog at the start after that.
 */
package com.fenvidor.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
	@Test
	public void dailyAlarmStoresAQuoteNotifiesAndQuotesShowsItOnce() throws Exception {
		Activity quotes = App.quotes();
		AlarmManager alarms = (AlarmManager) quotes.getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
		assertEquals("Yes", new Database(quotes).Alarm_get());
		// With the alarm cancelled, a new start must not schedule it again, because the stored
		// Alarm flag is already Yes.
		alarms.cancel(alarm.operation);
		App.start();
		assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());

		// Sending the captured PendingIntent delivers the broadcast to AlarmReceiver at once
		// instead of waiting a day.
		alarm.operation.send();
		App.idle();
		String quote = new Database(quotes).Notification_get();
		assertNotNull(quote);
		NotificationManager manager = (NotificationManager) quotes.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals(quote, notification.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(Quotes.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

		Activity next = App.start();
		Dialog dialog = App.dialog(R.id.txtmessage_quday);
		assertEquals(quote, ((TextView) dialog.findViewById(R.id.txtmessage_quday)).getText().toString());
		App.click(dialog, R.id.btnshare_quday);
		Intent share = shadowOf(next).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// The share intent carries a leading newline that the clipboard copy lacks.
		assertEquals("\n" + quote + "\nShared via " + next.getString(R.string.link),
				share.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(quote + "\nShared via " + next.getString(R.string.link), QuotesTest.clipboard(next));
		App.click(dialog, R.id.btnok_quday);
		assertFalse(dialog.isShowing());

		App.start();
		// The latest dialog holding the quote view is still the one from before, so this start
		// showed no new one.
		assertEquals(dialog, App.dialog(R.id.txtmessage_quday));
	}
}
