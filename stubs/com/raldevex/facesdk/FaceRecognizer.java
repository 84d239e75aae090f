// Stand-in for the face SDK's recognition engine: no served package recognises faces on the JVM.
// It keeps a 16x16 grey grid of the enrolled photo in the app's files, and a new photo matches when
// its grid differs from that one by less than THRESHOLD on average.
package com.raldevex.facesdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.raldevex.facesdk.utils.DetectListener;

import java.io.DataInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FaceRecognizer {
	private static final String FACE_FILE = "face.grid";
	private static final int SIZE = 16, THRESHOLD = 24;
	private Context context;

	public FaceRecognizer(Context context) {
		this.context = context;
	}

	/**
	 * Keeps the face in the photo as the enrolled one.
	 *
	 * @return false if it could not be stored
	 */
	public boolean enroll(Bitmap photo) {
		try {
			FileOutputStream out = context.openFileOutput(FACE_FILE, Context.MODE_PRIVATE);
			out.write(grid(photo));
			out.close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Calls listener.onRecognizeSuccess() if the photo matches the enrolled face.
	 *
	 * @return false with no match, or with no face enrolled
	 */
	public boolean recognize(Bitmap photo, DetectListener listener) {
		byte[] face = new byte[SIZE * SIZE], grid = grid(photo);
		try {
			DataInputStream in = new DataInputStream(context.openFileInput(FACE_FILE));
			in.readFully(face);
			in.close();
		} catch (IOException e) {
			return false;
		}
		long difference = 0;
		for (int i = 0; i < face.length; i++) {
			difference += Math.abs((face[i] & 0xff) - (grid[i] & 0xff));
		}
		if (difference >= (long) THRESHOLD * face.length) {
			return false;
		}
		listener.onRecognizeSuccess();
		return true;
	}

	private static byte[] grid(Bitmap photo) {
		byte[] grid = new byte[SIZE * SIZE];
		for (int y = 0; y < SIZE; y++) {
			for (int x = 0; x < SIZE; x++) {
				int c = photo.getPixel(x * photo.getWidth() / SIZE, y * photo.getHeight() / SIZE);
				grid[y * SIZE + x] = (byte) ((Color.red(c) + Color.green(c) + Color.blue(c)) / 3);
			}
		}
		return grid;
	}
}
