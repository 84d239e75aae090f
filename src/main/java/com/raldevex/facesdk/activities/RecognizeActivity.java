/*
 * Serves as the lock screen and unlocks it in one of two ways. One is a camera photo that
 * FaceRecognizer matches against the enrolled face; the other is a typed code equal to the stored
 * one. Both paths end in onRecognizeSuccess. The face path reaches it because this activity passes
 * itself to recognize() as the DetectListener, so a match calls back here and onActivityResult
 * only has to report a failed match.
 */
package com.raldevex.facesdk.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.aarlock.face.screen.lock.R;
import com.raldevex.facesdk.FaceRecognizer;
import com.raldevex.facesdk.demo.ronaldo.service.TimeAndDateSetter;
import com.raldevex.facesdk.demo.service.PreferenceData;
import com.raldevex.facesdk.utils.DetectListener;

/**
 * The lock screen: opens by the enrolled face or by the stored code. "islocked" stays set while it
 * is up, so LockScreenReeiver starts no second one.
 */
public class RecognizeActivity extends Activity implements DetectListener {
	EditText editCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recognize);
		// Setting the flag in onCreate means it is already set before either button can run. Only
		// onRecognizeSuccess clears it.
		PreferenceData.setIsLocked(getApplicationContext(), true);

		editCode = (EditText) findViewById(R.id.edit_code);
		findViewById(R.id.btn_face).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// This reuses TraningActivity's request code. onActivityResult never reads
				// requestCode, so any value works.
				startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TraningActivity.REQUEST_PHOTO);
			}
		});
		findViewById(R.id.btn_code).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// This is an exact, case-sensitive String comparison with no trimming, so "1234 "
				// does not match "1234".
				if (editCode.getText().toString().equals(PreferenceData.getCode(getApplicationContext()))) {
					onRecognizeSuccess();
				} else {
					// A wrong code clears the field and the activity stays open.
					editCode.setText("");
					Toast.makeText(getApplicationContext(), "Wrong code", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new setter runs on every resume, so the clock is current whenever the lock screen
		// comes back into view.
		new TimeAndDateSetter((TextView) findViewById(R.id.tv_time), (TextView) findViewById(R.id.tv_date))
				.setTimeAndDate();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The camera returns its thumbnail in the "data" extra. A cancelled capture may return a
		// null intent, which is handled here.
		Bitmap photo = data == null ? null : data.getParcelableExtra("data");
		// Short-circuiting calls recognize() only for an OK result that carries a photo. On a
		// match, recognize() has already called onRecognizeSuccess and returns true, so no toast
		// appears. A cancelled capture also shows none.
		if (resultCode == RESULT_OK && photo != null && !new FaceRecognizer(this).recognize(photo, this)) {
			Toast.makeText(getApplicationContext(), "Face not recognised", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onRecognizeSuccess() {
		// The flag is cleared before finish() so that a later screen-off can start a new lock
		// screen.
		PreferenceData.setIsLocked(getApplicationContext(), false);
		finish();
	}

	/**
	 * Leaving out super.onBackPressed() keeps the activity from finishing.
	 */
	@Override
	public void onBackPressed() {
		// Back does not close the lock screen.
	}
}
