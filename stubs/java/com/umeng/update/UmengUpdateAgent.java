// Stand-in for the Umeng update SDK: the update agent (com.umeng.update.UmengUpdateAgent).
// No update server: the latest version code comes from the system property "umeng.update.version"
// (unset or empty = no newer version). A check answers the registered result listener on the main
// looper; the update dialog is a plain AlertDialog whose buttons report to the registered button listener.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class UmengUpdateAgent {

	/** system property holding the latest version code the "update server" offers */
	public static final String LATEST_VERSION_PROPERTY = "umeng.update.version";

	private static boolean updateOnlyWifi = true;
	private static boolean autoPopup = false;
	private static boolean updateCheckConfig = false;
	private static Context appContext;
	private static UmengUpdateListener resultListener;
	private static UmengDialogButtonListener dialogListener;
	private static UmengDownloadListener downloadListener;

	/** only check on wifi; with no wifi the check answers NoneWifi */
	public static void setUpdateOnlyWifi(boolean onlyWifi) {
		updateOnlyWifi = onlyWifi;
	}

	/** show the update dialog by itself when a check finds an update */
	public static void setUpdateAutoPopup(boolean popup) {
		autoPopup = popup;
	}

	/** a further agent switch the app sets; the stand-in only keeps it */
	public static void setUpdateCheckConfig(boolean value) {
		updateCheckConfig = value;
	}

	/** binds the agent to the application whose versionCode a check compares */
	public static void init(Context context) {
		appContext = context.getApplicationContext();
	}

	public static void setUpdateListener(UmengUpdateListener listener) {
		resultListener = listener;
	}

	public static void setDialogListener(UmengDialogButtonListener listener) {
		dialogListener = listener;
	}

	/** kept only: the stand-in downloads nothing */
	public static void setDownloadListener(UmengDownloadListener listener) {
		downloadListener = listener;
	}

	/** starts an update check; the answer reaches the result listener on the main looper */
	public static void update(final Context context) {
		init(context);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				answer(context);
			}
		});
	}

	/** shows the update dialog for the update found */
	public static void showUpdateDialog(Context context, UpdateResponse updateInfo) {
		String version = updateInfo == null ? "" : updateInfo.version;
		DialogButtonListener buttons = new DialogButtonListener();
		new AlertDialog.Builder(context)
				.setTitle("发现新版本")
				.setMessage("最新版本：" + version + "\n是否立即更新？")
				.setPositiveButton("立即更新", buttons)
				.setNegativeButton("以后再说", buttons)
				.setOnCancelListener(buttons)
				.show();
	}

	private static void answer(Context context) {
		int status;
		UpdateResponse info = null;
		String latest = System.getProperty(LATEST_VERSION_PROPERTY, "").trim();
		// A check here never ends in UpdateStatus.Timeout, since no server is asked; the Umeng
		// agent reports Timeout when its update server does not answer.
		if (updateOnlyWifi && !onWifi(appContext)) {
			status = UpdateStatus.NoneWifi;
		} else if (isNewer(appContext, latest)) {
			status = UpdateStatus.Yes;
			info = new UpdateResponse(latest);
		} else {
			status = UpdateStatus.No;
		}
		if (resultListener != null) {
			resultListener.onUpdateReturned(status, info);
		}
		if (status == UpdateStatus.Yes && autoPopup) {
			showUpdateDialog(context, info);
		}
	}

	private static boolean isNewer(Context context, String latest) {
		if (TextUtils.isEmpty(latest)) {
			return false;
		}
		try {
			int current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
			return Integer.parseInt(latest) > current;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	private static boolean onWifi(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
		return network != null && network.isConnected() && network.getType() == ConnectivityManager.TYPE_WIFI;
	}

	private static final class DialogButtonListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			report(which == DialogInterface.BUTTON_POSITIVE ? UpdateStatus.Update : UpdateStatus.NotNow);
		}

		@Override
		public void onCancel(DialogInterface dialog) {
			report(UpdateStatus.NotNow);
		}

		private void report(int status) {
			if (dialogListener != null) {
				dialogListener.onClick(status);
			}
		}
	}
}
