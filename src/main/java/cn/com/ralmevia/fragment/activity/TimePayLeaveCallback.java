/*
 * Handles the reply to a leave request made by a BillActivity. When error is "1" and leave is
 * "success", it posts empty message 4 to the activity's handler. All other outcomes, including a
 * null reply, are only logged or ignored.
 */
package cn.com.ralmevia.fragment.activity;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONException;
import org.json.JSONObject;

class TimePayLeaveCallback extends AjaxCallback<JSONObject>{

	final BillActivity activity;
	
	TimePayLeaveCallback(BillActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void callback(String url, JSONObject json, AjaxStatus status) {
		handleResponse(url, json, status);
	}
	
	public void handleResponse(String url, JSONObject json, AjaxStatus status) {
		// The helper is dismissed first, so it closes even when the reply is null or the leave key
		// is missing.
		activity.helper.dismiss();
		try {
			if (json !=null) {
				String error = json.getString("error");
				if(error.equals("0")){
					Log.e("qrs", "TimePayLeave-->0-->验证失败（ID或KEY错误）");
				}else if (error.equals("1")) {
					Log.e("qrs", "TimePayLeave-->1-->验证成功（ID或KEY正确）");
					String leave = json.getString("leave");
					if(leave.equals("success")){
						Log.e("qrs", "TimePayLeave-->放行离场成功");
						activity.handler.sendEmptyMessage(4);
					}
				}else if(error.equals("9")){
					Log.e("qrs", "TimePayLeave-->9-->数据库异常");
				}
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
