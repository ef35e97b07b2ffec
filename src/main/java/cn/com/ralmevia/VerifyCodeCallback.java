/*
 * Handles the JSON reply to the request for a verification code, for LoginActivity. It dismisses
 * the progress helper and reads the "error" field. It then writes a hint under the phone field,
 * opens a confirm dialog for an unregistered number, or posts a code to the activity's handler.
 * Code 5 means the SMS was sent and posts 4, which shows a toast and starts the resend countdown;
 * 0, 9 and a null reply post 78, 79 and 70.
 */
package cn.com.ralmevia;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import cn.com.ralmevia.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class VerifyCodeCallback extends AjaxCallback<JSONObject> {

	final LoginActivity activity;

	VerifyCodeCallback(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	public void handleVerifyCodeResult(String url, JSONObject json, AjaxStatus status) {
		activity.helper.dismiss();
		// A missing "error" throws JSONException, which is only printed. Unlisted codes do nothing
		// beyond dismissing the helper.
		try {
			if (json != null) {
				String statusCode = json.getString("error");

				Log.e("cyz", "VerifyCode-->statusCode：" + statusCode);
				// ID或者KEY错误
				if (statusCode.equals("0")) {

					Log.e("cyz", "VerifyCode-->0-->验证失败ID或者KEY错误");

					activity.handler.sendEmptyMessage(78);
				} else if (statusCode.equals("1")) {
					Log.e("cyz", "VerifyCode-->1-->手机号不合法");

					activity.query.find(R.id.tv_login_phone_hint_act_login).text("手机号不合法");
				} else if (statusCode.equals("2")) {
					Log.e("cyz", "VerifyCode-->2-->手机号未注册");

					// Confirming this dialog runs DialHotlineListener, which reaches its Context
					// back through this callback's activity field.
					AppUtils.showConfirmDialog(activity.context, R.layout.dialog_confirm_layout, "提示",
							"您当前还未认证收费员身份，\n请联系客服：400-000-0000", new DialHotlineListener(this));

				} else if (statusCode.equals("3")) {
					Log.e("cyz", "VerifyCode-->3-->手机号未审核");

					activity.query.find(R.id.tv_login_phone_hint_act_login).text("手机号还未审核");
				} else if (statusCode.equals("4")) {
					Log.e("cyz", "VerifyCode-->4-->手机号已冻结");

					activity.query.find(R.id.tv_login_phone_hint_act_login).text("手机号已冻结");
				} else if (statusCode.equals("5")) {
					Log.e("cyz", "VerifyCode-->5-->短信已成功下发");

					activity.handler.sendEmptyMessage(4);
				} else if (statusCode.equals("9")) {

					Log.e("cyz", "VerifyCode-->9-->数据库异常");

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
		handleVerifyCodeResult(url, json, status);
	}

}
