package com.raldevex.facesdk.demo.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceData {
	/**
	 * Every value here lives in the app's default shared preferences file.
	 */
	public static SharedPreferences getSharedPreferences(Context ctx) {
		return PreferenceManager.getDefaultSharedPreferences(ctx);
	}

	/**
	 * Stores the "isLock" preference.
	 */

	public static void setIsLock(Context ctx, Boolean check) {
		// commit() writes to disk before returning, so the value persists even if the process ends
		// right after.
		SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
		editor.putBoolean(Constants.PREF_IS_LOCK, check);
		editor.commit();
	}

	/***
	 * Reads the "isLock" preference.
	 *
	 * @return the stored value, false if unset
	 */
	public static boolean getIsLock(Context ctx) {
		return getSharedPreferences(ctx).getBoolean(Constants.PREF_IS_LOCK, false);
	}

	/**
	 * Stores the "islocked" preference.
	 */

	public static void setIsLocked(Context ctx, Boolean check) {
		// Uses the "islocked" key, which is separate from the "isLock" entry above.
		SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
		editor.putBoolean(Constants.PREF_LOCK, check);
		editor.commit();
	}

	/***
	 * Reads the "islocked" preference.
	 *
	 * @return the stored value, false if unset
	 */
	public static boolean getIsLocked(Context ctx) {
		return getSharedPreferences(ctx).getBoolean(Constants.PREF_LOCK, false);
	}
	/**
	 * Stores the code preference.
	 */

	public static void setCode(Context ctx, String code) {
		// Storing null removes the entry, so getCode then falls back to its default.
		SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
		editor.putString(Constants.PREF_CODE, code);
		editor.commit();
	}

	/***
	 * Reads the code preference.
	 *
	 * @return the stored code, "1234" if unset
	 */
	public static String getCode(Context ctx) {
		return getSharedPreferences(ctx).getString(Constants.PREF_CODE, "1234");
	}

}
