/*
 * Reads and writes single keys in SharedPreferences, mostly in the shared OTHER file, through
 * typed getters whose defaults differ by method. Objects are stored as JSON strings through
 * GsonUtils and rebuilt on read, so a save and its later read must agree on the type. Each call
 * opens the preferences and, for writes, a fresh editor holding one change; the class keeps no
 * state between calls.
 */
package com.ralvovel.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Type;

/**
 * Static wrappers over SharedPreferences. Methods without spName use the file named by OTHER; all
 * are opened MODE_PRIVATE. Every write uses commit(), which blocks the calling thread until the
 * value is on disk.
 */
public class PreferencesUtil {
	
	/**
	 * The file name used by every overload without spName; changing it leaves values saved under
	 * the old name unreachable.
	 */
	public static final String OTHER = "data_other";

	public static void saveIntegerData(final Context mContext,
			final String key, final int value) {
		final SharedPreferences settings = mContext.getSharedPreferences(OTHER,
				Context.MODE_PRIVATE);
		settings.edit().putInt(key, value).commit();
	}


	public static int getIntegerData(final Context mContext, final String key) {
		final SharedPreferences settings = mContext.getSharedPreferences(OTHER,
				Context.MODE_PRIVATE);
		// A missing key reads as 0, so callers cannot tell it apart from a stored 0.
		return settings.getInt(key, 0);
	}
	public static int getIntegerData(final Context mContext, final String key,int defV) {
		final SharedPreferences settings = mContext.getSharedPreferences(OTHER,
				Context.MODE_PRIVATE);
		// defV is returned only when the key is absent.
		return settings.getInt(key, defV);
	}


	public static int getIntegerDataDefault(final Context mContext, final String key) {

		// Reads the same key as getIntegerData but defaults to 1. After saveIntegerData stores 0
		// this returns 0, while a never-written key returns 1.
		return mContext.getSharedPreferences(OTHER,
				Context.MODE_PRIVATE).getInt(key, 1);
	}



	public static long getLongData(final Context mContext, final String key) {

		// A missing key gives 0L; a key stored with another type makes getLong throw
		// ClassCastException.
		return mContext.getSharedPreferences(OTHER,
				Context.MODE_PRIVATE).getLong(key, 0);
	}

	public static void saveLongData(final Context mContext, final String key, long value) {
		final SharedPreferences settings = mContext.getSharedPreferences(OTHER,
				Context.MODE_PRIVATE);
		settings.edit().putLong(key, value).commit();

	}



	public static void saveBooleanData(final Context mContext,
			final String key, final Boolean value) {
		final SharedPreferences settings = mContext.getSharedPreferences(OTHER,
				Context.MODE_PRIVATE);
		// putBoolean takes a primitive, so a null Boolean throws NullPointerException on unboxing.
		settings.edit().putBoolean(key, value).commit();
	}

	public static Boolean getBooleanData(final Context mContext,
			final String key) {
		final SharedPreferences settings = mContext.getSharedPreferences(OTHER,
				Context.MODE_PRIVATE);
		// The boxed result is never null; a missing key gives false.
		return settings.getBoolean(key, false);
	}

	// ---------------------------------------------------------------------
	// 基本数据类型保存
	// ---------------------------------------------------------------------
	public static void saveStringData(final Context mContext,
			final String key, final String value) {
		final SharedPreferences settings = mContext.getSharedPreferences(OTHER,
				Context.MODE_PRIVATE);
		// Storing a null value through putString removes the key.
		settings.edit().putString(key, value).commit();
		
	}
	public static void saveStringData(final Context mContext,String spName,
									  final String key, final String value) {
		// Writes to the file named spName instead of OTHER.
		final SharedPreferences settings = mContext.getSharedPreferences(spName,
				Context.MODE_PRIVATE);
		settings.edit().putString(key, value).commit();

	}
	public static void saveObjectData(final Context mContext,
									  final String key, final Object object) {
		final SharedPreferences settings = mContext.getSharedPreferences(OTHER,
				Context.MODE_PRIVATE);
		// Stores the JSON text from GsonUtils.toJson under the key; getObjectData reads it back.
		settings.edit().putString(key, GsonUtils.toJson(object)).commit();
	}



	/**
	 * The Type overload can rebuild generic types such as lists, which a Class object cannot
	 * describe.
	 */
	public static <T> T getObjectData(final Context mContext, final String key,
								   Type typeOfT) {
		final SharedPreferences settings = mContext.getSharedPreferences(OTHER,
				Context.MODE_PRIVATE);
		// A missing key passes an empty string to GsonUtils.fromJson, and the result then depends
		// on how GsonUtils handles empty input.
		String json = settings.getString(key, "");
		return GsonUtils.fromJson(json, typeOfT);
	}


	public static <T> T getObjectData(final Context mContext, final String key,Class<T> clsParent) {
		final SharedPreferences settings = mContext.getSharedPreferences(OTHER,
				Context.MODE_PRIVATE);
		String json = settings.getString(key, "");

		return GsonUtils.fromJson(json, clsParent);
	}

	public static String getStringData(final Context mContext,
			final String key) {
		final SharedPreferences settings = mContext.getSharedPreferences(OTHER,
				Context.MODE_PRIVATE);
		// A missing key gives an empty string, not null.
		return settings.getString(key, "");
	}
	public static String getStringData(final Context mContext,String spName,
									   final String key) {
		final SharedPreferences settings = mContext.getSharedPreferences(spName,
				Context.MODE_PRIVATE);
		return settings.getString(key, "");
	}
	public static String getStringData(final Context mContext,String spName,

									   final String key,String defValue) {
		final SharedPreferences settings = mContext.getSharedPreferences(spName,
				Context.MODE_PRIVATE);
		// defValue, which may be null, is returned only when the key is absent.
		return settings.getString(key, defValue);

	}

	/**
	 * Removes every key in that file, not only keys this class wrote.
	 */
	public static void clear(final Context mContext,String spName) {
		final SharedPreferences settings = mContext.getSharedPreferences(spName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.clear();
		editor.commit();
	}

	public static void removeKey(final Context mContext,String spName,String key) {
		final SharedPreferences settings = mContext.getSharedPreferences(spName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Removing an absent key leaves the file unchanged.
		editor.remove(key);
		editor.commit();
	}
	public static void removeKey(final Context mContext,String key) {
		final SharedPreferences settings = mContext.getSharedPreferences(OTHER, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.remove(key);
		editor.commit();
	}
}
