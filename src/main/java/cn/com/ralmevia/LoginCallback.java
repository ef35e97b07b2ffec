/*
 * Handles the login request's JSON reply for LoginActivity. It dismisses the progress helper and
 * reads the "error" field. Depending on the code it writes an inline hint under the phone field,
 * stores the session data, or posts a code to the activity's handler, which shows toasts and
 * navigates. A null reply posts 70, the network-error code.
 */
package cn.com.ralmevia;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import cn.com.ralmevia.framework.util.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class LoginCallback extends AjaxCallback<JSONObject> {

	final LoginActivity activity;

	LoginCallback(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	public void handleLoginResult(String url, JSONObject json, AjaxStatus status) {
		activity.helper.dismiss();
		// A missing "error" or data field throws JSONException, which is only printed. An unlisted
		// code matches no branch. In both cases the helper is dismissed and nothing else changes.
		try {
			if (json != null) {
				String statusCode = json.getString("error");

				Log.e("cyz", "Login-->statusCode：" + statusCode);
				// ID或者KEY错误
				if (statusCode.equals("0")) {

					Log.e("cyz", "Login-->0-->验证失败ID或者KEY错误");

					// Code 0 means a bad ID or key and posts 78, which the handler shows as a
					// parse error.
					activity.handler.sendEmptyMessage(78);
				} else if (statusCode.equals("1")) {
					Log.e("cyz", "Login-->1-->验证码不正确");
					activity.query.find(R.id.tv_login_phone_hint_act_login).text("验证码不正确");
				} else if (statusCode.equals("2")) {
					Log.e("cyz", "Login-->2-->验证码过期");
					activity.query.find(R.id.tv_login_phone_hint_act_login).text("验证码过期");
				} else if (statusCode.equals("3")) {
					Log.e("cyz", "Login-->3-->手机号已更换");
					activity.query.find(R.id.tv_login_phone_hint_act_login).text("手机号已更换");
				} else if (statusCode.equals("4")) {
					// On success the phone number comes from the input field rather than the
					// reply, and s_userId comes from data.col_id. Both are written before message
					// 1 marks the login and opens MainActivity.
					Log.e("cyz", "Login-->4-->验证通过成功登录");
					// 用户手机号码存入系偏
					PreferenceUtils.putString("s_phone", activity.query.find(R.id.login_phone_edit).getText().toString());

					// 用户id存入系偏
					PreferenceUtils.putString("s_userId", json.getJSONObject("data").getString("col_id"));

					activity.handler.sendEmptyMessage(1);
				} else if (statusCode.equals("9")) {

					Log.e("cyz", "Login-->9-->数据库异常");

					// A database error posts 79, which the handler shows as a data error.
					activity.handler.sendEmptyMessage(79);
				}
			} else {
				activity.handler.sendEmptyMessage(70);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void callback(String url, JSONObject json, AjaxStatus status) {
		handleLoginResult(url, json, status);
	}

}
