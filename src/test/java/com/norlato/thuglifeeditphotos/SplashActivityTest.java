package com.norlato.thuglifeeditphotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void nextShowsAfterTheTimelineAndOpensHome() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		View next = splash.findViewById(R.id.btn_next);
		assertEquals(View.INVISIBLE, next.getVisibility());

		// The timeline runs on real time, so the loop sleeps and drains the main looper until Next
		// shows, stopping after 10 seconds so a failure ends in the asserts rather than a hang.
		long end = System.currentTimeMillis() + 10000;
		while (next.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_ll_rotation_wrapper).getVisibility());
		assertEquals(View.GONE, splash.findViewById(R.id.loading_splash).getVisibility());

		next.performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void leavingBeforeTheTimelineEndsDoesNotCrash() throws Exception {
		// A one-element array lets the handler lambda record an exception from any thread.
		final Throwable[] thrown = new Throwable[1];
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown[0] = e);
		Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
		// Real time for the pending timeline to run after destroy; anything it throws reaches the
		// handler.
		Thread.sleep(3500);
		// Resets the handler so later tests are unaffected.
		Thread.setDefaultUncaughtExceptionHandler(null);
		assertNull(thrown[0]);
	}

	@Test
	public void savedPicturesAreListedInReverseOrder() throws Exception {
		File first = Pictures.write(new File(Pictures.folder(), "a.jpg"));
		File second = Pictures.write(new File(Pictures.folder(), "b.jpg"));
		// An empty Temp folder, which must not appear in the list.
		new File(Pictures.folder(), "Temp").mkdirs();

		Robolectric.buildActivity(SplashActivity.class).setup();

		Global global = (Global) RuntimeEnvironment.getApplication();
		assertEquals(Arrays.asList("file://" + second.getPath(), "file://" + first.getPath()),
				global.getPathArrayGallery());
	}

	@Test
	public void firstLaunchSetsTheReminderThatPostsTheNotification() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

		// Exactly one alarm, firing at the time saved under next_alarm_time in myAppPrefs.
		List<ScheduledAlarm> alarms = shadowOf(alarmManager).getScheduledAlarms();
		assertEquals(1, alarms.size());
		ScheduledAlarm alarm = alarms.get(0);
		assertEquals(context.getSharedPreferences("myAppPrefs", Context.MODE_PRIVATE)
				.getLong("next_alarm_time", 0), alarm.triggerAtTime);
		// Three days ahead at 19:30 local time; only day of year, hour and minute are compared.
		Calendar expected = Calendar.getInstance();
		expected.add(Calendar.DAY_OF_YEAR, 3);
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(alarm.triggerAtTime);
		assertEquals(expected.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
		assertEquals(19, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(30, at.get(Calendar.MINUTE));

		// Firing the alarm by hand and idling the looper delivers the broadcast, which must post a
		// notification that opens the splash.
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(notificationManager).getAllNotifications().get(0);
		assertEquals(SplashActivity.class.getName(), shadowOf(notification.contentIntent)
				.getSavedIntent().getComponent().getClassName());

		// After the alarm is cancelled, the next launch must not schedule it again.
		splash.cancelNotificationAlarm(splash);
		Robolectric.buildActivity(SplashActivity.class).setup();
		assertTrue(shadowOf(alarmManager).getScheduledAlarms().isEmpty());
	}
}
