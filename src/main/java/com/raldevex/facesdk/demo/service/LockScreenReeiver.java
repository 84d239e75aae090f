/*
 * Reacts to screen and boot broadcasts unless the "islocked" preference is true: screen-off and
 * boot completion launch RecognizeActivity in a new task, and screen-off and screen-on update the
 * static wasScreenOn flag.
 */
package com.raldevex.facesdk.demo.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.raldevex.facesdk.activities.RecognizeActivity;

public class LockScreenReeiver extends BroadcastReceiver {
	public static boolean wasScreenOn = true;

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent locker;
		if (!PreferenceData.getIsLocked(context)) {
			if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
				wasScreenOn = false;
				locker = new Intent(context, RecognizeActivity.class);
				// FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an
				// activity.
				locker.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(locker);
			} else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
				wasScreenOn = true;
			} else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
				locker = new Intent(context, RecognizeActivity.class);
				locker.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(locker);
			}
		}
	}
}
