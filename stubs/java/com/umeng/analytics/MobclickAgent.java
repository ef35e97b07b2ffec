// Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent): page sessions and online parameters.
// No analytics server: the session calls only keep which page is showing, and an online parameter KEY is
// read from the system property "umeng.online.KEY" (unset = empty string).
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	/** prefix of the system properties holding the online parameters */
	public static final String ONLINE_PROPERTY_PREFIX = "umeng.online.";

	private static String resumedPage;

	/** page paused (Activity.onPause) */
	public static void onPause(Context context) {
		if (context.getClass().getName().equals(resumedPage)) {
			resumedPage = null;
		}
	}

	/** page resumed (Activity.onResume) */
	public static void onResume(Context context) {
		resumedPage = context.getClass().getName();
	}

	/** the online parameter named key, "" when none is set */
	public static String getConfigParams(Context context, String key) {
		return System.getProperty(ONLINE_PROPERTY_PREFIX + key, "");
	}

	/** refreshes the online parameters; they are read from the system properties on every getConfigParams, so nothing is fetched */
	public static void updateOnlineConfig(Context context) {
	}
}
