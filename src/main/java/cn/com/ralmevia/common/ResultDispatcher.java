/*
 * Holds the shared request parameters and query-type codes as mutable statics, and maps four
 * result codes to a prompt or to ResultActivity.
 */
package cn.com.ralmevia.common;

import android.app.Activity;

import cn.com.ralmevia.R;
import cn.com.ralmevia.fragment.activity.ResultActivity;
import cn.com.ralmevia.util.AppUtils;

/**
 * 接口公共参数与结果码分发 <br>
 */
public class ResultDispatcher {

	/** 接口参数 appid */
	public static String appId = "collector_android";

	/** 接口参数 appkey */
	public static String appKey = "7dc1ef65d9e688bc";

	/** 收费记录查询类型: 按日 / 按月 / 按年 */
	public static String dailyQueryType = "1";
	public static String monthlyQueryType = "2";
	public static String yearlyQueryType = "3";

	/** 首次进入时的收费模式选择框: 允许显示 / 本次运行还未显示 */
	public static boolean noticeDialogEnabled = true;
	public static boolean noticeDialogPending = true;

	/**
	 * 按结果码给出提示或进入结果页: 70 数据异常, 71 数据库异常, 50 收费成功, 52 收费信息修改成功 (结果页的第一、三条提示)
	 */
	public static void showResult(Activity activity, int code) {
		// Only 70, 71, 50 and 52 act; any other code, 61 for example, returns without effect.
		switch (code) {
		case 70:
			AppUtils.showDataError(activity);
			break;
		case 71:
			AppUtils.showSqlError(activity);
			break;
		case 50:
			// The success text is passed as a string resource id in the int extra "params".
			AppUtils.startActivityWithIntExtra(activity, ResultActivity.class, "params", R.string.collectSuccess, false);
			break;
		case 52:
			AppUtils.startActivityWithIntExtra(activity, ResultActivity.class, "params", R.string.payInfoModifySuccess, false);
			break;
		default:
			break;
		}
	}
}
