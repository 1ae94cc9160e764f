/*
 * Robolectric tests that showLocalNotification schedules an alarm whose broadcast posts the
 * notification, and that cancelLocalNotification removes only the alarm for its tag. The shadow
 * AlarmManager lets a test fire an alarm at once instead of waiting for it.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationTest
{
	private AppActivity activity;
	private ShadowAlarmManager alarms;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		alarms = shadowOf(activity.getSystemService(AlarmManager.class));
	}

	/**
	 * Fires the alarm, idles the main looper so LocalNotificationReceiver runs and posts, then
	 * returns the notification posted with the tag as its id.
	 */
	private Notification fire(ScheduledAlarm alarm, int tag) {
		alarms.fireAlarm(alarm);
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(tag);
	}

	@Test
	public void notificationShowsAfterTheIntervalAndOpensTheGame() {
		long now = System.currentTimeMillis();
		BaseAppActivity.showLocalNotification("Your energy is full", 3600, 11);
		ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		// The interval is in seconds, so 3600 gives now + 3,600,000 ms; the 1000 ms tolerance
		// covers the time between reading the clock and scheduling.
		assertEquals(now + 3600 * 1000, alarm.getTriggerAtMs(), 1000);

		Notification notification = fire(alarm, 11);
		assertEquals("Cocos Game", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Your energy is full", notification.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(AppActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void cancellingOneTagLeavesTheOther() {
		BaseAppActivity.showLocalNotification("Your energy is full", 3600, 11);
		BaseAppActivity.showLocalNotification("Daily reward waits", 60, 12);
		assertEquals(2, alarms.getScheduledAlarms().size());

		// Cancelling tag 11 leaves only the 60-second alarm for tag 12, so peekNextScheduledAlarm
		// returns it.
		BaseAppActivity.cancelLocalNotification(11);
		assertEquals(1, alarms.getScheduledAlarms().size());
		Notification notification = fire(alarms.peekNextScheduledAlarm(), 12);
		assertEquals("Daily reward waits", notification.extras.getString(Notification.EXTRA_TEXT));
	}
}
