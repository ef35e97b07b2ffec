/*
 * Handles the reply to a time-pay cash payment for BillActivity: after the helper dialog is
 * dismissed, only "error" "1" with "cash" equal to "success" posts 4, which BillHandler turns into
 * a move to BillNextActivity.
 */
package cn.com.ralmevia.fragment.activity;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONException;
import org.json.JSONObject;

class TimePayCashCallback extends AjaxCallback {
	final BillActivity activity;

	TimePayCashCallback(BillActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void callback(String url, Object obj, AjaxStatus status) {
		
		handleCashResult(url,(JSONObject) obj,status);
	}

	public void handleCashResult(String url, JSONObject json, AjaxStatus status) {
		activity.helper.dismiss();
		// A null reply, codes "0" and "9", or a parse failure leave the user on the bill screen
		// with the dialog closed and nothing posted.
		if (json != null) {
			try {
				String statusInfo = json.getString("error");
				if (statusInfo.equals("0")) {
					Log.e("cyz", "TimePayCash-->0-->验证失败（ID或KEY错误）");
				} else if (statusInfo.equals("1")) {
					Log.e("cyz", "TimePayCash-->1-->验证成功（ID或KEY正确）");
					String cash = json.getString("cash");
					if (cash.equals("success")) {
						Log.e("cyz", "TimePayCash-->现金支付成功");
						activity.handler.sendEmptyMessage(4);
					}
				} else if (statusInfo.equals("9")) {
					Log.e("cyz", "TimePayCash-->9-->数据库异常");					
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
