/*
 * Exercises LockSettingActivity under Robolectric. It checks the on/off toggle image, the banner's
 * visibility with and without a network, and the enrolment round trip through TraningActivity. It
 * also checks that MyService is started and stopped and what the more-apps link does. State is
 * shared through PreferenceData and the shadow application, which records started and stopped
 * services. pause().resume() is used to make the activity show a flag that was changed from
 * outside.
 */
package com.raldevex.facesdk.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;

import com.aarlock.face.screen.lock.R;
import com.raldevex.facesdk.activities.TraningActivity;
import com.raldevex.facesdk.demo.service.MyService;
import com.raldevex.facesdk.demo.service.PreferenceData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LockSettingActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Returns the resource id the toggle's drawable was built from, so assertions compare it with
	 * R.drawable.on or R.drawable.off.
	 */
	private int toggleImage(Activity activity) {
		return shadowOf(((ImageView) activity.findViewById(R.id.chk)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void opensWithStoredFlagAndBannerOnlineOnly() {
		ActivityController<LockSettingActivity> controller = Robolectric.buildActivity(LockSettingActivity.class).setup();
		LockSettingActivity activity = controller.get();
		// With no stored flag the toggle shows off, and with the default network the banner is
		// visible.
		assertEquals(R.drawable.off, toggleImage(activity));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.adLayout).getVisibility());

		PreferenceData.setIsLock(app, true);
		// The image follows the flag after pause and resume. This shows the activity rereads the
		// flag when it resumes, not only when it is created.
		controller.pause().resume();
		assertEquals(R.drawable.on, toggleImage(activity));

		// With no active network, a newly created activity hides the banner layout.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		activity = Robolectric.buildActivity(LockSettingActivity.class).setup().get();
		assertEquals(View.GONE, activity.findViewById(R.id.adLayout).getVisibility());
	}

	@Test
	public void toggleOnEnrolsFaceAndStartsService() {
		ActivityController<LockSettingActivity> controller = Robolectric.buildActivity(LockSettingActivity.class).setup();
		controller.get().findViewById(R.id.chk).performClick();
		// Turning the toggle on does not set the flag by itself. It opens TraningActivity, which
		// sets the flag only after a successful enrolment.
		Intent training = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(TraningActivity.class.getName(), training.getComponent().getClassName());

		// Cancelled camera: nothing changes.
		TraningActivity cancelled = Robolectric.buildActivity(TraningActivity.class, training).setup().get();
		// A cancelled capture with null data only finishes TraningActivity. The flag stays off and
		// no service is started, as the next three checks show.
		shadowOf(cancelled).receiveResult(shadowOf(cancelled).getNextStartedActivityForResult().intent,
				Activity.RESULT_CANCELED, null);
		assertTrue(cancelled.isFinishing());
		controller.pause().resume();
		assertEquals(R.drawable.off, toggleImage(controller.get()));
		assertNull(shadowOf(app).getNextStartedService());

		// This second attempt reuses the first training intent. The intent started by this click
		// is not read.
		controller.get().findViewById(R.id.chk).performClick();
		TraningActivity enrol = Robolectric.buildActivity(TraningActivity.class, training).setup().get();
		// A blank 64x64 bitmap is enough here, because enroll() stores any photo's grid as long as
		// the file can be written.
		Bitmap photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
		shadowOf(enrol).receiveResult(shadowOf(enrol).getNextStartedActivityForResult().intent,
				Activity.RESULT_OK, new Intent().putExtra("data", photo));
		// After a successful enrolment, TraningActivity sets the flag and starts MyService.
		assertTrue(PreferenceData.getIsLock(app));
		assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		controller.pause().resume();
		assertEquals(R.drawable.on, toggleImage(controller.get()));
	}

	@Test
	public void toggleOffStoresFlagAndStopsService() {
		// The flag is stored before creation so the toggle starts on. One click then switches the
		// image off, stores false and stops MyService.
		PreferenceData.setIsLock(app, true);
		LockSettingActivity activity = Robolectric.buildActivity(LockSettingActivity.class).setup().get();
		activity.findViewById(R.id.chk).performClick();
		assertEquals(R.drawable.off, toggleImage(activity));
		assertFalse(PreferenceData.getIsLock(app));
		assertEquals(MyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void moreAppsOpensStoreLinkOrNothing() {
		LockSettingActivity activity = Robolectric.buildActivity(LockSettingActivity.class).setup().get();
		activity.findViewById(R.id.tv_moreApps).performClick();
		assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

		// With activity checking on, Robolectric fails a start whose intent nothing resolves. The
		// link then starts nothing, and the test expects no exception to escape.
		shadowOf(app).checkActivities(true);
		activity.findViewById(R.id.tv_moreApps).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
