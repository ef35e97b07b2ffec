/*
 * Keeps the application instance and three static activity lists that screens share.
 * finishAllActivities finishes whatever openActivities holds and then empties it.
 */
package cn.com.ralmevia.application;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口, 保存打开的页面列表 <br>
 */
public class SoftApplication extends Application {

	private static SoftApplication instance;

	/** 当前打开的页面, 退出时逐个关闭 */
	public static List<Activity> openActivities = new ArrayList<Activity>();

	/** 银行卡流程中的页面 */
	public static List<Activity> activityList = new ArrayList<Activity>();

	/** 收费流程中的页面 */
	public static List<Activity> stackedActivities = new ArrayList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		// instance is set only here, so getInstance returns null until the application has been
		// created.
		instance = this;
	}

	public static SoftApplication getInstance() {
		return instance;
	}

	/**
	 * 关闭所有打开的页面
	 */
	public static void finishAllActivities() {
		// Looping over a copy lets openActivities change while activities finish without breaking
		// the iteration.
		for (Activity activity : new ArrayList<Activity>(openActivities)) {
			// Null entries and activities already finishing are skipped.
			if (activity != null && !activity.isFinishing()) {
				activity.finish();
			}
		}
		// The list is cleared even of entries that were skipped.
		openActivities.clear();
	}
}
