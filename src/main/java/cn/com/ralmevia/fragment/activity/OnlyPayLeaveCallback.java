/*
 * Handles the reply to BillActivity's only-pay leave request. After dismissing the helper dialog,
 * "error" "1" with "leave" equal to "success" posts 4, which BillHandler answers by opening
 * BillNextActivity; "9" reports result 71 through ResultDispatcher; other cases only log or do
 * nothing.
 */
package cn.com.ralmevia.fragment.activity;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONException;
import org.json.JSONObject;

import cn.com.ralmevia.common.ResultDispatcher;

class OnlyPayLeaveCallback extends AjaxCallback {
	final BillActivity activity;

	OnlyPayLeaveCallback(BillActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void callback(String url, Object obj, AjaxStatus status) {
		handleLeaveResult(url,(JSONObject) obj,status);
	}

	public void handleLeaveResult(String url, JSONObject json, AjaxStatus status) {
		activity.helper.dismiss();
		if(json!=null){
			try {
				String statusInfo = json.getString("error");
				if(statusInfo.equals("0")){
					Log.e("cyz", "OnlyPayLeave-->0-->验证失败（ID或KEY错误）" );
				}else if(statusInfo.equals("1")){
					Log.e("cyz", "OnlyPayLeave-->1-->验证成功（ID或KEY正确）" );
					String leave = json.getString("leave");
					if(leave.equals("success")){
						Log.e("cyz", "OnlyPayLeave-->放行离场成功" );
						activity.handler.sendEmptyMessage(4);
					}
				}else if(statusInfo.equals("9")){
					Log.e("cyz", "OnlyPayLeave-->9-->数据库异常");
					// This outcome is shown directly instead of through the activity's handler.
					ResultDispatcher.showResult(BillActivity.context, 71);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
