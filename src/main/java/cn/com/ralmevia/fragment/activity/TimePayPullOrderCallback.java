/*
 * Fills a BillActivity from the reply to an order lookup and stores the membership state. With
 * error "1", orderType sets the member label and writes isVip, true only for "0", and "1" also
 * opens the not-activated dialog. The data object then gives the enter and exit times, the money
 * view, amountLimit and the duration. A null reply goes to ResultDispatcher with code 70, and "0"
 * and "9" are only logged.
 */
package cn.com.ralmevia.fragment.activity;

import android.util.Log;
import android.view.View;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONException;
import org.json.JSONObject;

import cn.com.ralmevia.R;
import cn.com.ralmevia.common.ResultDispatcher;
import cn.com.ralmevia.framework.util.PreferenceUtils;
import cn.com.ralmevia.util.AppUtils;

class TimePayPullOrderCallback extends AjaxCallback<JSONObject> {

	final BillActivity activity;
	
	TimePayPullOrderCallback(BillActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void callback(String url, JSONObject json, AjaxStatus status) {
		handleResponse(url, json, status);
	}
	
	/**
	 * The helper is dismissed before parsing, so it closes on every path, including a null reply
	 * or a JSONException.
	 */
	public void handleResponse(String url, JSONObject json, AjaxStatus status) {
		activity.helper.dismiss();
		try {
			if (json !=null) {
				String error = json.getString("error");
				if(error.equals("0")){
					Log.e("qrs", "TimePayPullorder-->0-->验证失败（ID或KEY错误）");
				}else if (error.equals("1")) {
					Log.e("qrs", "TimePayPullorder-->1-->验证成功（ID或KEY正确）");
					String orderType = json.getString("orderType");
					if(orderType.equals("0")){
						Log.e("qrs", "TimePayPullorder-->orderType-->0-->会员已经激活状态");
						activity.query.find(R.id.member).text("会员，有奖励");
						PreferenceUtils.putBoolean("isVip", true);
					}else if (orderType.equals("1")) {
						Log.e("qrs", "TimePayPullorder-->orderType-->0-->会员未激活状态");
						activity.query.find(R.id.member).text("会员未激活，无奖励");
						activity.showNotActivatedDialog();
						// isVip is stored before data is read, so it remains even when a later
						// missing field throws JSONException and leaves the time and money views
						// unchanged.
						PreferenceUtils.putBoolean("isVip", false);
					}else if(orderType.equals("2")){
						Log.e("qrs", "TimePayPullorder-->orderType-->0-->非会员状态");
						activity.query.find(R.id.member).text("非会员，无奖励");
						PreferenceUtils.putBoolean("isVip", false);
					}
					JSONObject data = json.getJSONObject("data");
					String enterTime = data.getString("enterTime");
					// The seconds value is multiplied to milliseconds, so "1500000000" becomes
					// 1500000000000. A non-numeric value throws NumberFormatException, which the
					// catch below does not handle.
					enterTime = AppUtils.formatDate(Long.parseLong(enterTime)*1000, true);
					String exitTime = data.getString("exitTime");
					exitTime = AppUtils.formatDate(Long.parseLong(exitTime)*1000, true);
					
					activity.query.find(R.id.time).text(enterTime + " 至  " + exitTime);
					activity.query.find(R.id.money).visibility(View.VISIBLE);
					activity.query.find(R.id.amount).visibility(View.GONE);
					// amountLimit keeps an int, so "12.5" gives 12 while the money view shows
					// "12.5".
					activity.amountLimit = data.getInt("money");
					activity.query.find(R.id.money).text(data.getString("money"));
					activity.query.find(R.id.long_time).text(data.getString("long")+"分钟");
				}else if(error.equals("9")){
					Log.e("qrs", "TimePayPullorder-->9-->数据库异常");
				}
			}else{
				ResultDispatcher.showResult(BillActivity.currentActivity, 70);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
