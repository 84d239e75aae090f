/*
 * Sends broadcasts through the application and runs the main looper until idle so that receivers
 * act. It then checks which activity, if any, was started in response.
 */
package com.raldevex.facesdk.demo.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.raldevex.facesdk.activities.RecognizeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class MyServiceTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private Intent broadcast(String action) {
		app.sendBroadcast(new Intent(action));
		// Broadcasts are delivered on the main looper. Without idle(), the receiver would not have
		// run before the started activity is checked.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void screenOffStartsLockScreenWhileServiceRuns() {
		// create() alone registers the receiver, and no start command is needed.
		ServiceController<MyService> service = Robolectric.buildService(MyService.class).create();
		// Screen-on starts nothing. Only screen-off opens the lock screen.
		assertNull(broadcast(Intent.ACTION_SCREEN_ON));
		Intent locker = broadcast(Intent.ACTION_SCREEN_OFF);
		assertEquals(RecognizeActivity.class.getName(), locker.getComponent().getClassName());
		// The lock screen is started from a receiver, not an activity, so Android requires the
		// new-task flag.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, locker.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

		// While isLocked is set, screen-off starts no second lock screen.
		PreferenceData.setIsLocked(app, true);
		assertNull(broadcast(Intent.ACTION_SCREEN_OFF));

		PreferenceData.setIsLocked(app, false);
		// destroy() unregisters the receiver, so screen-off is ignored even with the flag cleared.
		service.destroy();
		assertNull(broadcast(Intent.ACTION_SCREEN_OFF));
	}

	@Test
	public void bootStartsLockScreenThroughManifest() {
		// Boot completion opens the lock screen with no service running, so a receiver declared in
		// the manifest handles it.
		Intent locker = broadcast(Intent.ACTION_BOOT_COMPLETED);
		assertEquals(RecognizeActivity.class.getName(), locker.getComponent().getClassName());
	}
}
