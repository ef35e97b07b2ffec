/*
 * Static helpers shared by screens. Toasts go through runOnMainThread, so callers on worker
 * threads can raise them. Navigation funnels into start, which can finish the caller.
 * showConfirmDialog wires a layout's fixed view ids to dismissal and an optional DialogCallback.
 * The date helpers read the default time zone and locale.
 */
package cn.com.ralmevia.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ralmevia.R;
import cn.com.ralmevia.framework.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * 页面公共方法: 网络判断, 提示, 跳转, 对话框, 日期格式 <br>
 */
public class AppUtils {

	/**
	 * Indexed by Calendar.DAY_OF_WEEK minus one, because Calendar numbers Sunday as 1 through
	 * Saturday as 7.
	 */
	private static final String[] WEEKDAYS = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };

	public static boolean isNetworkAvailable(Context context) {
		return CommonUtils.isNetworkConnected(context);
	}

	public static void showNetworkError(Context context) {
		showToast(context, "网络不可用，请检查网络设置");
	}

	public static void showParseError(Context context) {
		showToast(context, "数据解析异常");
	}

	public static void showDataError(Context context) {
		showToast(context, "车场数据异常");
	}

	public static void showSqlError(Context context) {
		showToast(context, "数据库异常");
	}

	/**
	 * 短提示, 可在任意线程调用
	 */
	public static void showToast(final Context context, final String message) {
		// Context and message are captured final so the posted runnable can use them after this
		// method returns.
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 带图标的短提示
	 */
	public static void showIconToast(final Context context, final String message, final int iconRes) {
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// The toast from makeText only carries the display: its default view is replaced
				// by a dark row with the icon left of the text, and it is centred on screen.
				Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
				LinearLayout layout = new LinearLayout(context);
				layout.setGravity(Gravity.CENTER);
				layout.setBackgroundColor(0xCC000000);
				layout.setPadding(30, 20, 30, 20);
				ImageView icon = new ImageView(context);
				icon.setImageResource(iconRes);
				layout.addView(icon);
				TextView text = new TextView(context);
				text.setText(message);
				text.setTextColor(0xFFFFFFFF);
				text.setPadding(16, 0, 0, 0);
				layout.addView(text);
				toast.setView(layout);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		});
	}

	public static void hideKeyboard(Activity activity) {
		View view = activity.getCurrentFocus();
		// Nothing happens when no view in the activity has focus, since the window token comes
		// from the focused view.
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public static void startActivityForResultless(Activity activity, Class<?> target, boolean finish) {
		start(activity, new Intent(activity, target), finish);
	}

	public static void startActivityWithIntExtra(Activity activity, Class<?> target, String key, int value, boolean finish) {
		start(activity, new Intent(activity, target).putExtra(key, value), finish);
	}

	public static void startActivityWithStringExtra(Activity activity, Class<?> target, String key, String value, boolean finish) {
		start(activity, new Intent(activity, target).putExtra(key, value), finish);
	}

	/**
	 * Starts the target first, then finishes the caller when asked, so the caller leaves the back
	 * stack.
	 */
	private static void start(Activity activity, Intent intent, boolean finish) {
		activity.startActivity(intent);
		if (finish) {
			activity.finish();
		}
	}

	/**
	 * 确认对话框: 布局中 titleText 为标题, contentText 为内容, sureBtn 确定, cancleBtn 取消(可无)
	 */
	public static void showConfirmDialog(Activity activity, int layout, String title, String message,
			final DialogCallback callback) {
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(layout);
		// Not cancelable, so the back key cannot close it; only the buttons dismiss it.
		dialog.setCancelable(false);
		// The title view is optional, but the layout must contain contentText and sureBtn, because
		// their lookups are used without a null check.
		TextView titleView = (TextView) dialog.findViewById(R.id.titleText);
		if (titleView != null) {
			titleView.setText(title);
		}
		((TextView) dialog.findViewById(R.id.contentText)).setText(message);
		dialog.findViewById(R.id.sureBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is dismissed before onConfirm runs, and a null callback simply closes
				// it.
				dialog.dismiss();
				if (callback != null) {
					callback.onConfirm();
				}
			}
		});
		// Cancel is optional and only dismisses; it never reaches the callback.
		View cancel = dialog.findViewById(R.id.cancleBtn);
		if (cancel != null) {
			cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}
		dialog.show();
	}

	/**
	 * 参数拼成 ?a=1&b=2 的形式, 用于日志
	 */
	public static String buildQueryString(Map<String, String> params) {
		// For a map holding a=1 then b=2, the first entry gets "?" and the rest "&", giving
		// "?a=1&b=2". An empty map gives "". Nothing is URL-encoded, and the order follows the
		// map's iteration.
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			sb.append(sb.length() == 0 ? "?" : "&").append(entry.getKey()).append("=").append(entry.getValue());
		}
		return sb.toString();
	}

	/**
	 * withTime 为 true 时 yyyy-MM-dd HH:mm:ss, 否则 yyyy-MM-dd
	 */
	public static String formatDate(long millis, boolean withTime) {
		// A new SimpleDateFormat is made on every call, so calls from several threads never share
		// a formatter; the default time zone decides the output.
		return new SimpleDateFormat(withTime ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").format(new Date(millis));
	}

	public static String getWeekdayName(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// For example, a Monday has DAY_OF_WEEK 2, which gives index 1 and 星期一.
		return WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
	}

	private static void runOnMainThread(Runnable task) {
		// On the main thread the task runs at once, before this returns; from any other thread it
		// is posted and runs later.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			task.run();
		} else {
			new Handler(Looper.getMainLooper()).post(task);
		}
	}
}
