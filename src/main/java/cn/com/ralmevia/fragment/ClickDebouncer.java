/*
 * Reports a click as rapid when it comes within 500 ms of the last accepted click; rapid clicks
 * leave the stored time unchanged.
 */
package cn.com.ralmevia.fragment;

import android.util.Log;

public class ClickDebouncer {
	private static long lastClickTime;

	public static boolean isRapidClick() {
		long currentTime = System.currentTimeMillis();

		Log.i("ParkClick", "当前时间：" + currentTime);
		long timeD = currentTime - lastClickTime;
		Log.i("ParkClick", "timeD:" + timeD);

		if (0 < timeD && timeD < 500) {
			return true;
		}
		lastClickTime = currentTime;
		return false;
	}
}
