/*
 * Handles the server reply to adding a bank card for BankBindActivity: it closes the helper
 * dialog, reads the "error" code and posts a message to the activity's handler. Code "1" posts 0
 * and "3" posts 1, which BankBindHandler turns into a success toast and a return to BankActivity;
 * codes "0" and "9" are only logged, and a JSONException is only printed.
 */
package cn.com.ralmevia.fragment.activity;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONException;
import org.json.JSONObject;

class BankAddCallback extends AjaxCallback {
	final BankBindActivity activity;

	BankAddCallback(BankBindActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleBankAdd(String url, JSONObject json, AjaxStatus status) {
		activity.helper.dismiss();
		try {
			if (json != null) {
				String statusCode = json.getString("error");
				Log.e("cyz", "BinkAdd-->statusCode：" + statusCode);
				if (statusCode.equals("0")) {
					Log.e("cyz", "BinkAdd-->0-->验证失败");
				} else if (statusCode.equals("1")) {
					Log.e("cyz", "BinkAdd-->1-->验证成功");
					activity.handler.sendEmptyMessage(0);
				} else if (statusCode.equals("3")) {
					Log.e("cyz", "BinkAdd-->3-->添加成功");
					activity.handler.sendEmptyMessage(1);
				} else if (statusCode.equals("9")) {
					Log.e("cyz", "数 据库异常");
				}

				JSONObject checkParam = json.getJSONObject("checkparam");
				if (checkParam.equals("0")) {
					Log.e("cyz", "参数正常");
					activity.handler.sendEmptyMessage(1);
				} else if (checkParam.equals("1")) {
					Log.e("cyz", "参数异常");
				}

			} else {
				// A null body means no JSON arrived; 70 makes BankBindHandler show the data-error
				// message.
				activity.handler.sendEmptyMessage(70);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void callback(String url, Object json, AjaxStatus status) {
		handleBankAdd(url, (JSONObject) json, status);
	}

}
