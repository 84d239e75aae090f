/*
 * Holds the preference name and the keys for the stored lock flags and code.
 */
package com.raldevex.facesdk.demo.service;

public class Constants {
	public static String SETTING_PREFERENCE = "settingPreference";
	public static final String PREF_IS_LOCK = "isLock";
	public static final String PREF_CODE = "code";
	public static final String PREF_LOCK = "islocked";
}
