/*
 * Drives RecognizeActivity under Robolectric through its own buttons. Camera answers are fed in
 * with shadow receiveResult, and results are read from the latest toast, isFinishing() and the
 * stored isLocked flag.
 */
package com.raldevex.facesdk.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import com.aarlock.face.screen.lock.R;
import com.raldevex.facesdk.FaceRecognizer;
import com.raldevex.facesdk.demo.service.PreferenceData;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecognizeActivityTest {
	/**
	 * setup() runs onCreate and onResume. The lock flag and the clock are therefore already set
	 * when each test starts.
	 */
	private final RecognizeActivity activity = Robolectric.buildActivity(RecognizeActivity.class).setup().get();

	/**
	 * A single-colour photo gives the same grey value to every cell of FaceRecognizer's 16x16
	 * grid, so the average difference is just the gap between the two greys.
	 */
	private static Bitmap photo(int color) {
		Bitmap photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
		photo.eraseColor(color);
		return photo;
	}

	/**
	 * The click queues the camera intent. This takes that intent from the shadow and answers it
	 * with RESULT_OK and the photo under "data", as the camera would.
	 */
	private void takePhoto(Bitmap photo) {
		activity.findViewById(R.id.btn_face).performClick();
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
				Activity.RESULT_OK, new Intent().putExtra("data", photo));
	}

	private void enterCode(String code) {
		((EditText) activity.findViewById(R.id.edit_code)).setText(code);
		activity.findViewById(R.id.btn_code).performClick();
	}

	@Test
	public void showsTimeAndDateAndStaysLockedOnBack() {
		assertTrue(PreferenceData.getIsLocked(activity));
		// The time must read as two digits, a colon, then two digits, for example "09:05".
		assertTrue(((TextView) activity.findViewById(R.id.tv_time)).getText().toString().matches("\\d\\d:\\d\\d"));
		String date = ((TextView) activity.findViewById(R.id.tv_date)).getText().toString();
		// Today's day of month must appear with a space on each side inside the date text.
		assertTrue(date.contains(" " + Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + " "));
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
	}

	@Test
	public void enrolledFaceUnlocksAndOtherFaceDoesNot() {
		// No face is enrolled yet, so recognize() returns false and the activity shows the toast.
		takePhoto(photo(Color.BLACK));
		assertEquals("Face not recognised", ShadowToast.getTextOfLatestToast());

		new FaceRecognizer(activity).enroll(photo(Color.BLACK));
		// White has grey 255 against enrolled black at 0. The average difference of 255 is not
		// below 24, so there is no match and the screen stays up.
		takePhoto(photo(Color.WHITE));
		assertFalse(activity.isFinishing());
		// Grey 10 against 0 gives an average difference of 10, which is below 24. This counts as a
		// match, so the activity finishes and clears the flag.
		takePhoto(photo(Color.rgb(10, 10, 10)));
		assertTrue(activity.isFinishing());
		assertFalse(PreferenceData.getIsLocked(activity));
	}

	@Test
	public void storedCodeUnlocksAndWrongCodeDoesNot() {
		// Neither entry equals the stored code, so each one only clears the field and shows "Wrong
		// code".
		enterCode("");
		enterCode("4321");
		assertEquals("Wrong code", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		PreferenceData.setCode(activity, "4321");
		enterCode("4321");
		assertTrue(activity.isFinishing());
		assertFalse(PreferenceData.getIsLocked(activity));
	}
}
