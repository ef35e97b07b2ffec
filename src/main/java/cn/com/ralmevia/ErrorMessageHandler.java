/*
 * Turns message 70 into a network-error prompt and drops every other what value; messages run on
 * the looper the handler was created on.
 */
package cn.com.ralmevia;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.com.ralmevia.util.AppUtils;

/**
 * Shows the push receiver's error messages; 70 carries the Context in obj.
 */
final class ErrorMessageHandler extends Handler {

	final MyBroadCastReceiver receiver;

	ErrorMessageHandler(MyBroadCastReceiver broadCastReceiver) {
		receiver = broadCastReceiver;
	}

	@Override
	public void handleMessage(Message msg) {
		// obj is cast to Context without a check, so a sender of 70 must put a Context there.
		if (msg.what == 70) {
			AppUtils.showNetworkError((Context) msg.obj);
		}
	}
}
