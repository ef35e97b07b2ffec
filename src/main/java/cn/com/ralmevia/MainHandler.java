/*
 * Handler for MainActivity that retries push alias registration. Message 1001 carries the alias in
 * obj and calls JPush setAliasAndTags again with the activity's callback. All other codes are
 * ignored.
 */
package cn.com.ralmevia;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

final class MainHandler extends Handler {

	final MainActivity activity;

	MainHandler(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		case 1001:// 设置别名
			Log.d("lxc", "Set alias in handler.");
			JPushInterface.setAliasAndTags(activity.context, (String) msg.obj, null, activity.pushCallback);
			break;

		default:
			break;
		}
	}
}
