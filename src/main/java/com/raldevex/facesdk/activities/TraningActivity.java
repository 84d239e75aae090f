package com.raldevex.facesdk.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import com.raldevex.facesdk.FaceRecognizer;
import com.raldevex.facesdk.demo.service.MyService;
import com.raldevex.facesdk.demo.service.PreferenceData;

/**
 * Face enrolment: asks the camera for a photo, enrols the face in it and turns the lock on.
 */
public class TraningActivity extends Activity {
	static final int REQUEST_PHOTO = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_PHOTO);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The camera hands back its photo as the "data" extra. Cancelled, nothing changes.
		Bitmap photo = data == null ? null : data.getParcelableExtra("data");
		if (resultCode == RESULT_OK && photo != null && new FaceRecognizer(this).enroll(photo)) {
			PreferenceData.setIsLock(getApplicationContext(), true);
			startService(new Intent(this, MyService.class));
			Toast.makeText(getApplicationContext(), "Face set, lock on", Toast.LENGTH_SHORT).show();
		}
		finish();
	}
}
