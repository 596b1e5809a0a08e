package com.norlato.thuglifeeditphotos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the device does: the launcher's activity, Next when it shows, then the screen
 * the splash asked for. Run with: mvn -q test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	@Test
	public void run() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The launcher intent comes from the manifest, so the launcher entry is what starts the
		// run.
		Activity splash = show(context.getPackageManager()
				.getLaunchIntentForPackage(context.getPackageName()));
		View next = splash.findViewById(R.id.btn_next);
		// Waits in real time and idles the main looper until Next shows. The loop has no time
		// limit.
		while (next.getVisibility() != View.VISIBLE) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		next.performClick();
		show(shadowOf(splash).getNextStartedActivity());
	}

	static Activity show(Intent intent) throws ClassNotFoundException {
		// Builds the class the intent names and passes the intent, so its extras reach the screen.
		Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent()
				.getClassName()).asSubclass(Activity.class), intent).setup().get();
		System.out.println("Screen: " + activity.getClass().getSimpleName());
		return activity;
	}
}
