/*
 * Broadcast receiver tied to a LoginActivity that scans incoming SMS PDUs. For each message that
 * has a sender address, it asks the activity to extract a verification code. When a code is found,
 * it posts it under the key messagecode in message 51 to the activity's handler, which copies it
 * into the code field.
 */
package cn.com.ralmevia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.util.Log;

class SmsReceiver extends BroadcastReceiver {

	final LoginActivity activity;

	SmsReceiver(LoginActivity loginActivity) {
		activity = loginActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Object[] pdus = (Object[]) bundle.get("pdus");
		// Each PDU is decoded and checked on its own, so every part that yields a code posts a
		// separate message 51, and the last one handled stays in the field.
		for (Object pdu : pdus) {
			SmsMessage sms = SmsMessage.createFromPdu((byte[]) pdu);

			String message = sms.getMessageBody();

			String from = sms.getOriginatingAddress();
			Log.d("短信来源", "from ：" + from);

			if (!TextUtils.isEmpty(from)) {

				String code = activity.extractVerifyCode(message);
				if (!TextUtils.isEmpty(code)) {
					// 发送Message，让Handler处理
					Message msg = new Message();
					msg.what = 51;

					Bundle data = new Bundle();
					// 填入验证码
					data.putString("messagecode", code);

					msg.setData(data);
					activity.handler.sendMessage(msg);
				}
			}
		}
	}

}
