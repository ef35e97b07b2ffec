/*
 * Handles the reply to a cash-payment request made by a BillActivity. When error is "1" and cash
 * is "success", it posts empty message 4 to the activity's handler. Every other outcome is only
 * logged or ignored.
 */
package cn.com.ralmevia.fragment.activity;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONException;
import org.json.JSONObject;

class OnlyPayCashCallback extends AjaxCallback<JSONObject>{
	
	final BillActivity activity;
	
	OnlyPayCashCallback(BillActivity activity){
		this.activity = activity;
	}

	@Override
	public void callback(String url, JSONObject json, AjaxStatus status) {
		handleResponse(url, json, status);
	}
	
	public void handleResponse(String url, JSONObject json, AjaxStatus status) {
		activity.helper.dismiss();
		try {
			if (json !=null) {
				String error = json.getString("error");
				if(error.equals("0")){
					Log.e("qrs", "OnlyPayCash-->0-->验证失败（ID或KEY错误）");
				}else if (error.equals("1")) {
					Log.e("qrs", "OnlyPayCash-->1-->验证成功（ID或KEY正确）");
					// A missing cash key throws JSONException, which is printed, and no message is
					// sent.
					String cash = json.getString("cash");
					if(cash.equals("success")){
						Log.e("qrs", "OnlyPayCash-->现金支付成功");
						activity.handler.sendEmptyMessage(4);
					}
				}else if(error.equals("9")){
					Log.e("qrs", "OnlyPayCash-->9-->数据库异常");
				}
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
}
