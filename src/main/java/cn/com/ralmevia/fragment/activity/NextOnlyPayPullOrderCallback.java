/*
 * Handles the JSON reply to an order lookup for a BillNextActivity and copies it into that
 * screen's views. The reply's error code picks the path: only "1" fills the views, "0" and "9" are
 * only logged, and any other code or a null reply changes nothing. On "1", orderType sets the
 * member label. The data object then supplies the exit time and the duration, and the amount comes
 * from the activity's "money" intent extra.
 */
package cn.com.ralmevia.fragment.activity;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONException;
import org.json.JSONObject;

import cn.com.ralmevia.R;
import cn.com.ralmevia.util.AppUtils;

class NextOnlyPayPullOrderCallback extends AjaxCallback<JSONObject>{

	final BillNextActivity activity;
	
	NextOnlyPayPullOrderCallback(BillNextActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void callback(String url, JSONObject json, AjaxStatus status) {
		handleResponse(url, json, status);
	}
	
	/**
	 * The helper is dismissed before any parsing, so it closes on every path, including a null
	 * reply or a JSONException.
	 */
	public void handleResponse(String url, JSONObject json, AjaxStatus status) {
		activity.helper.dismiss();
		try {
			if (json !=null) {
				String error = json.getString("error");
				if(error.equals("0")){
					Log.e("qrs", "OnlyPayPullorder-->0-->验证失败（ID或KEY错误）");
				}else if (error.equals("1")) {
					Log.e("qrs", "OnlyPayPullorder-->1-->验证成功（ID或KEY正确）");
					String orderType = json.getString("orderType");
					if(orderType.equals("0")){
						Log.e("qrs", "OnlyPayPullorder-->orderType-->0-->会员已经激活状态");
						activity.query.find(R.id.member).text("会员，有奖励");
					}else if (orderType.equals("1")) {
						Log.e("qrs", "OnlyPayPullorder-->orderType-->0-->会员未激活状态");
						activity.query.find(R.id.member).text("会员未激活，无奖励");
					}else if(orderType.equals("2")){
						Log.e("qrs", "OnlyPayPullorder-->orderType-->0-->非会员状态");
						activity.query.find(R.id.member).text("非会员无奖励");
					}
					JSONObject data = json.getJSONObject("data");
					String exitTime = data.getString("exitTime");
					// The server time is in seconds and is multiplied to milliseconds, so
					// "1500000000" becomes 1500000000000 before formatting. A non-numeric value
					// throws NumberFormatException, which the JSONException catch does not handle.
					exitTime = AppUtils.formatDate(Long.parseLong(exitTime)*1000, true);
					activity.query.find(R.id.time).text(exitTime + " 至  " + exitTime);
					activity.query.find(R.id.amount).text(activity.getIntent().getStringExtra("money")+"元");
					activity.query.find(R.id.long_time).text(data.getString("long")+"分钟");
				}else if(error.equals("9")){
					Log.e("qrs", "OnlyPayPullorder-->9-->数据库异常");
				}
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
