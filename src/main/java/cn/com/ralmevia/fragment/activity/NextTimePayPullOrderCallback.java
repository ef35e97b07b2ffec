/*
 * Handles the JSON reply to an order lookup for a BillNextActivity and copies it into that
 * screen's views. Only error "1" fills the views; "0" and "9" are only logged, and other codes or
 * a null reply change nothing. On "1", orderType sets the member label. The data object then gives
 * the enter and exit times and the duration, and the amount is taken from the activity's "money"
 * intent extra.
 */
package cn.com.ralmevia.fragment.activity;

import android.util.Log;
import android.view.View;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONException;
import org.json.JSONObject;

import cn.com.ralmevia.R;
import cn.com.ralmevia.util.AppUtils;

class NextTimePayPullOrderCallback extends AjaxCallback<JSONObject> {

	final BillNextActivity activity;
	
	NextTimePayPullOrderCallback(BillNextActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void callback(String url, JSONObject json, AjaxStatus status) {
		handleResponse(url, json, status);
	}
	
	/**
	 * The helper is dismissed first, so it closes even when the reply is null or a field is
	 * missing.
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
					}else if (orderType.equals("1")) {
						Log.e("qrs", "TimePayPullorder-->orderType-->0-->会员未激活状态");
						activity.query.find(R.id.member).text("会员未激活，无奖励");
					}else if(orderType.equals("2")){
						Log.e("qrs", "TimePayPullorder-->orderType-->0-->非会员状态");
						activity.query.find(R.id.member).text("非会员，无奖励");
					}
					JSONObject data = json.getJSONObject("data");
					String enterTime = data.getString("enterTime");
					enterTime = AppUtils.formatDate(Long.parseLong(enterTime)*1000, true);
					String exitTime = data.getString("exitTime");
					exitTime = AppUtils.formatDate(Long.parseLong(exitTime)*1000, true);
					
					activity.query.find(R.id.time).text(enterTime + " 至  " + exitTime);
					// The money view is hidden and the amount view is shown, which is the reverse
					// of what the BillActivity pull-order callbacks do.
					activity.query.find(R.id.money).visibility(View.GONE);
					activity.query.find(R.id.amount).visibility(View.VISIBLE);
					// The extra goes through Double.parseDouble, so "20" is shown as "20.0元". A
					// null extra throws NullPointerException, and a non-numeric one throws
					// NumberFormatException.
					activity.query.find(R.id.amount).text(Double.parseDouble(activity.getIntent().getStringExtra("money"))+"元");
					activity.query.find(R.id.long_time).text(data.getString("long")+"分钟");
				}else if(error.equals("9")){
					Log.e("qrs", "TimePayPullorder-->9-->数据库异常");
				}
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
