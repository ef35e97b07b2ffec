/*
 * Handles the reply to an amount-change request made by a BillActivity. Error "1" posts empty
 * message 3 to the activity's handler. Error "2", whose toast says the entered amount is more than
 * twice the original, shows that toast and clears the money view. A null reply goes to
 * ResultDispatcher with code 70, and codes "0" and "9" are only logged.
 */
package cn.com.ralmevia.fragment.activity;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONException;
import org.json.JSONObject;

import cn.com.ralmevia.R;
import cn.com.ralmevia.common.ResultDispatcher;
import cn.com.ralmevia.util.AppUtils;

class TimePayModifyCallback extends AjaxCallback<JSONObject> {
	
	final BillActivity activity;

	TimePayModifyCallback(BillActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void callback(String url, JSONObject json, AjaxStatus status) {
		handleResponse(url, json, status);
	}
	
	
	/**
	 * The helper is dismissed before the error code is read, so it closes on every path, including
	 * a null reply.
	 */
	public void handleResponse(String url, JSONObject json, AjaxStatus status) {
		activity.helper.dismiss();
		try {
			if (json !=null) {
				String error = json.getString("error");
				if(error.equals("0")){
					Log.e("qrs", "TimePayModify-->0-->验证失败（ID或KEY错误）");
				}else if (error.equals("1")) {
					Log.e("qrs", "TimePayModify-->1-->验证成功（ID或KEY正确）");
					activity.handler.sendEmptyMessage(3);
				}else if (error.equals("2")) {
					Log.e("qrs", "TimePayPullorder-->2-->修改金额大于计算金额二倍,修改终止");
					AppUtils.showToast(BillActivity.currentActivity, "输入的金额不可大于原有金额的二倍！");
					activity.query.find(R.id.money).text("");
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
