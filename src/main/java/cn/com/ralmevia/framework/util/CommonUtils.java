/*
 * Small static helpers. They read the device id with a caller-supplied fallback, show a toast on a
 * new thread through ToastRunnable, check for an active connected network, and test a name against
 * a character whitelist.
 */
package cn.com.ralmevia.framework.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.regex.Pattern;

/**
 * 
 * 常用工具方法 <br>
 */
public class CommonUtils {

	/**
	 * 
	 * 获取设备 ID, 获取失败时返回传入的默认值 <br>
	 * 
	 * @param context
	 * @param deviceId
	 * @return <br>
	 */
	public static String getDeviceId(Context context, String deviceId) {

		try {

			TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

			// On any exception, such as a SecurityException for a missing permission, the fallback
			// passed in is returned. If the call returns null, null is returned.
			deviceId = tm.getDeviceId();

		} catch (Exception e) {

			Log.e(CommonUtils.class.getSimpleName(), e.getMessage());
		}

		return deviceId;
	}

	public static void showToast(String message, Context context) {

		// Runs on its own thread, so callers on any thread can use it. ToastRunnable gives that
		// thread a Looper.
		new Thread(new ToastRunnable(context, message)).start();
	}

	/**
	 * 
	 * 判断网络是否已连接 <br>
	 * 
	 * @param context
	 * @return <br>
	 */
	public static boolean isNetworkConnected(Context context) {

		ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo networkInfo = cm.getActiveNetworkInfo();

		if (networkInfo != null && networkInfo.isConnected()) {
			return true;
		}

		return false;

	}

	public static boolean isValidName(String name) {
		// Allows CJK ideographs, digits, ASCII letters, underscore and hyphen. {0,} lets the empty
		// string match too, e.g. "张三_1" passes and "a b" fails on the space.
		Pattern pattern = Pattern.compile("^[\u4e00-\u9fa50-9a-zA-Z_-]{0,}$");

		return pattern.matcher(name).matches();
	}

}
