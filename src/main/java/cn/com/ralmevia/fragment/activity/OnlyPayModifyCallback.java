/*
 * Handles the reply to an amount-change request made by a BillActivity. A null reply goes to
 * ResultDispatcher with code 70. With error "1", the verify field decides whether empty message 2
 * is posted to the activity's handler, and codes "0" and "9" are only logged.
 */
package cn.com.ralmevia.fragment.activity;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONException;
import org.json.JSONObject;

import cn.com.ralmevia.common.ResultDispatcher;

class OnlyPayModifyCallback extends AjaxCallback<JSONObject>{

	final BillActivity activity;
	
	OnlyPayModifyCallback(BillActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void callback(String url, JSONObject json, AjaxStatus status) {
		handleResponse(url, json, status);
	}
	
	
	/**
	 * The helper is dismissed first, so it closes even when the reply is null or the verify key is
	 * missing and a JSONException is thrown.
	 */
	public void handleResponse(String url, JSONObject json, AjaxStatus status) {
		activity.helper.dismiss();
		try {
			if (json !=null) {
				String error = json.getString("error");
				if(error.equals("0")){
					Log.e("qrs", "OnlyPayModify-->0-->验证失败（ID或KEY错误）");
				}else if (error.equals("1")) {
					Log.e("qrs", "OnlyPayModify-->1-->验证成功（ID或KEY正确）");
					// Only a reply confirming the change (verify "1") goes on to message 2; a
					// cancelled or missing verify does not.
					String verify = json.getString("verify");
					if(verify.equals("0")){
						Log.e("qrs", "OnlyPayModify-->orderType-->0-->取消成功");
					}else if(verify.equals("1")){
						activity.handler.sendEmptyMessage(2);
					}
				}else if(error.equals("9")){
					Log.e("qrs", "OnlyPayModify-->9-->数据库异常");
				}
			}else{
				ResultDispatcher.showResult(BillActivity.currentActivity, 70);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
