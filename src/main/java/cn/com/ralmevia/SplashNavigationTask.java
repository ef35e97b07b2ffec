/*
 * Waits one second on the calling thread, then moves to the UI thread to pick the next screen from
 * the stored login flag.
 */
package cn.com.ralmevia;

import cn.com.ralmevia.framework.util.PreferenceUtils;
import cn.com.ralmevia.util.AppUtils;

/**
 * Shows the splash for a moment, then opens the main screen when the collector is logged in and
 * the login screen otherwise, and closes the splash.
 */
final class SplashNavigationTask implements Runnable {

	final SplashActivity activity;

	SplashNavigationTask(SplashActivity splashActivity) {
		activity = splashActivity;
	}

	@Override
	public void run() {
		try {
			// The sleep blocks whatever thread runs this task, so that must not be the UI thread.
			// An interrupt only cuts the wait short, and navigation still follows.
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The flag is read when the delay ends, not when the task is created.
				if (PreferenceUtils.getBoolean("isLogined")) {
					AppUtils.startActivityForResultless(activity, MainActivity.class, true);
				} else {
					AppUtils.startActivityForResultless(activity, LoginActivity.class, true);
				}
			}
		});
	}
}
