/*
 * Static wrappers over one private SharedPreferences file, obtained from the SoftApplication
 * instance. Getters return "" or false for absent keys.
 */
package cn.com.ralmevia.framework.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.ralmevia.application.SoftApplication;

/**
 * 
 * preference 操作类 <br>
 */
public class PreferenceUtils {
	public static SharedPreferences getPrefs() {
		// Every call uses the same file "51ParkChar".
		return SoftApplication.getInstance().getSharedPreferences("51ParkChar", Context.MODE_PRIVATE);
	}

	public static String getString(String key) {
		return getPrefs().getString(key, "");
	}

	public static void putString(String key, String value) {
		// commit writes to disk before returning, so it blocks the calling thread until the write
		// ends.
		getPrefs().edit().putString(key, value).commit();
	}

	public static void putBoolean(String key, boolean value) {
		getPrefs().edit().putBoolean(key, value).commit();
	}

	public static boolean getBoolean(String key) {
		return getPrefs().getBoolean(key, false);
	}
}
