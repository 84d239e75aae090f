/*
 * Types codes on SetPassword's keypad and checks the entry dots, whether the confirm step is
 * showing, the stored code and the toasts. Entry and confirmation must match before anything is
 * stored.
 */
package com.raldevex.facesdk.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aarlock.face.screen.lock.R;
import com.raldevex.facesdk.demo.service.PreferenceData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetPasswordTest {
	private final SetPassword activity = Robolectric.buildActivity(SetPassword.class).setup().get();

	/** Taps, for each digit, the key that shows it. */
	private void type(String digits) {
		for (char digit : digits.toCharArray()) {
			// Each key's view id equals its digit. The label is the second child of the key's
			// parent, and the assertion guards that the id maps to the digit shown on screen.
			View key = activity.findViewById(digit - '0');
			assertEquals("" + digit, ((TextView) ((ViewGroup) key.getParent()).getChildAt(1)).getText().toString());
			key.performClick();
		}
	}

	private void tap(int id) {
		activity.findViewById(id).performClick();
	}

	private int dot(int id) {
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private boolean confirming() {
		// textView2 is visible only during the confirm step.
		return activity.findViewById(R.id.textView2).getVisibility() == View.VISIBLE;
	}

	@Test
	public void matchingEntriesStoreCode() {
		// Five digits are typed but the fourth dot is filled and "5028" later confirms. So "50283"
		// is kept as "5028", and entry stops at four digits.
		type("50283");
		assertEquals(R.drawable.click_01, dot(R.id.imagview4));
		tap(R.id.ok);
		// OK with four digits moves on to the confirm step and empties the dots.
		assertEquals(R.drawable.nonclick_01, dot(R.id.imagview1));
		type("5028");
		tap(R.id.confirm);
		assertEquals("5028", PreferenceData.getCode(activity));
		assertEquals("Set Password Sucessfully  5028", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void differentEntriesStoreNothingAndRestart() {
		type("1111");
		tap(R.id.ok);
		type("2222");
		tap(R.id.confirm);
		assertEquals("Password not Set", ShadowToast.getTextOfLatestToast());
		// A mismatch stores nothing, so getCode still gives "1234", the value it returns here when
		// nothing has been saved. The screen then goes back to the first step.
		assertEquals("1234", PreferenceData.getCode(activity));
		assertFalse(confirming());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void shortEntryAndCancelsKeepOrResetStep() {
		// With three digits, OK is refused and the screen stays in the first step.
		type("123");
		tap(R.id.ok);
		assertFalse(confirming());
		// cancel empties the dots in the first step.
		tap(R.id.cancel);
		assertEquals(R.drawable.nonclick_01, dot(R.id.imagview1));
		type("8765");
		tap(R.id.ok);
		assertTrue(confirming());
		type("8");
		// cancel2 in the confirm step drops the partial entry and returns to the first step with
		// the dots empty.
		tap(R.id.cancel2);
		assertFalse(confirming());
		assertEquals(R.drawable.nonclick_01, dot(R.id.imagview1));
	}
}
