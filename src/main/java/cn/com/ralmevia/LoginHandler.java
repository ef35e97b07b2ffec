/*
 * Dispatcher for LoginActivity's message codes, posted by the login and verify-code callbacks and
 * by SmsReceiver. Codes 70, 78 and 79 show network, parse and data errors. Code 1 completes the
 * login, 4 confirms the SMS was sent and starts the countdown, and 51 copies a received code into
 * the code input field.
 */
package cn.com.ralmevia;

import android.os.Handler;
import android.os.Message;

import cn.com.ralmevia.framework.util.PreferenceUtils;
import cn.com.ralmevia.util.AppUtils;

final class LoginHandler extends Handler {

	final LoginActivity activity;

	LoginHandler(LoginActivity loginActivity) {

		activity = loginActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 70:
			AppUtils.showNetworkError(activity.context);
			break;
		case 78:
			AppUtils.showParseError(activity.context);
			break;
		case 79:
			AppUtils.showDataError(activity.context);
			break;
		case 1:
			AppUtils.showIconToast(activity.context, "登录成功",
					R.drawable.ic_toast_yes);

			// isLogined is saved before MainActivity is started.
			PreferenceUtils.putBoolean("isLogined", true);

			AppUtils.startActivityForResultless(activity.context, MainActivity.class, true);
			break;
		case 4:
			AppUtils.showIconToast(activity.context, "已发送", R.drawable.ic_toast_yes);
			activity.startCountdown();
			break;
		case 51:
			String messagecode = msg.getData().getString("messagecode");
			activity.query.find(R.id.login_password_edit).text(messagecode);
			break;		
		default:
			break;
		}
	}
}
