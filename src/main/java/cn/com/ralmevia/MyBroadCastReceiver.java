/*
 * Receives JPush broadcasts and branches on the intent action. Registration IDs and custom
 * messages are only logged. When a notification is delivered, its extra JSON switches
 * SettingsManager flags; when a notification is opened, its extra JSON picks which screen to
 * launch. Both JSON paths read a "type" string: 2000 ties to withdrawals and 2001 to messages, as
 * the flags and screens show. Exceptions inside the two JSON helpers are caught and printed.
 */
package cn.com.ralmevia;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.com.ralmevia.fragment.activity.MessageCoreList_Activity;
import cn.com.ralmevia.fragment.activity.WithDrawDetailActivity;
import cn.com.ralmevia.util.SettingsManager;
import cn.jpush.android.api.JPushInterface;

import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class MyBroadCastReceiver extends BroadcastReceiver {
	
	private String logTag = "lxc";
	
	@SuppressLint("HandlerLeak")
	public Handler handler = new ErrorMessageHandler(this);
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// All branches read their JPush keys from the same extras bundle taken above.
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Log.d(logTag, "[MyReceiver] 接收Registration Id : " + regId);
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Log.i("lxc", "收到了自定义消息。消息内容是：" + bundle.getString(JPushInterface.EXTRA_MESSAGE));
			handleCustomMessage(context, bundle);
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			System.out.println("收到了通知");
			// 接收到推送下来的通知
			String notifyExtra = bundle.getString(JPushInterface.EXTRA_EXTRA);
			Log.d(logTag, "通知的附加字段 - " + notifyExtra);
			
			// Runs at delivery, before any tap, so this step only changes settings flags.
			handleNotificationData(notifyExtra, context);
			
			int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			Log.d(logTag, "[PushReceiver] 接收到推送下来的通知的ID: " + notificationId);
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			System.out.println("用户点击打开了通知");
			// 获取通知的标题
			String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
			Log.d(logTag, "通知的标题：" + title);
			// 获取通知的内容
			String content = bundle.getString(JPushInterface.EXTRA_ALERT);
			Log.d(logTag, "通知的内容 - " + content);
			String notifyExtra = bundle.getString(JPushInterface.EXTRA_EXTRA);
			// Title and content are only logged; which screen opens depends only on the extra
			// JSON.
			openTargetScreen(notifyExtra, context);
		} else {
			Log.d(logTag, "Unhandled intent - " + intent.getAction());
		}
	}
	
	/**
	 * 处理自定义通知
	 */
	private void handleCustomMessage(Context context, Bundle bundle) {
	    String title = bundle.getString(JPushInterface.EXTRA_TITLE);
	    bundle.getString(JPushInterface.EXTRA_MESSAGE);
	    if (title == null || !title.equals("")) {
	        Log.i("lxc", "收到了自定义通知" + title);
	    }
	}
	
	/**
	 * 处理收到的通知的附加字段
	 */
	private void handleNotificationData(String extraJson, Context context) {
		// Type 2000 enables the account and withdraw flags, and 2001 enables the account and
		// message flags. Type 2002 and any other type leave the settings untouched.
		try {
			// A null or malformed extra string throws from this constructor and is handled by the
			// catch below.
			JSONObject json = new JSONObject(extraJson);
			Log.i(logTag, json.toString() + "-----------------");
			if (json != null) {
				// getString throws if "type" is missing, which also ends in the catch.
				String type = json.getString("type");
				if (type != null && !type.equals("")) {
					if (type.equals("2000")) {
						SettingsManager.getInstance().setAccountEnabled(true);
						SettingsManager.getInstance().setWithdrawEnabled(true);
					} else if (type.equals("2001")) {
						SettingsManager.getInstance().setAccountEnabled(true);
						SettingsManager.getInstance().setMessageEnabled(true);
					} else if (type.equals("2002")) {}
				}
			} else {
				Message msg = handler.obtainMessage();
				msg.what = 70;
				msg.obj = context;
				handler.sendMessage(msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 用户点击通知后，根据附加字段中的type打开对应页面
	 */
	private void openTargetScreen(String extraJson, Context context) {
			// Every target starts with FLAG_ACTIVITY_NEW_TASK because the receiver's Context is
			// not an activity. Type 2000 opens the withdraw details and 2001 the message list,
			// both tagged with a userfragment extra. Type 2004 reopens MainActivity with a "2004"
			// extra. Any other type goes to SplashActivity.
			try {
				JSONObject json = new JSONObject(extraJson);
				Log.i(logTag, json.toString() + "-----------------");
				if (json != null) {
					String type = json.getString("type");
					if (type != null && !type.equals("")) {
						if (type.equals("2000")) {
						    Intent intent = new Intent(context, WithDrawDetailActivity.class);
						    intent.putExtra("userfragment", "userfragment");
						    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						    context.startActivity(intent);

						} else if (type.equals("2001")) {
							Intent intent = new Intent(context, MessageCoreList_Activity.class);
							intent.putExtra("userfragment", "userfragment");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
						} else if (type.equals("2004")) {
						    Intent intent = new Intent(context, MainActivity.class);
                            intent.putExtra("2004","2004");
                            //如果目标进程不存在就new一个
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, SplashActivity.class);
                            //如果目标进程不存在就new一个
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
					} else {
					    // An empty type gets the same SplashActivity fallback as an unknown one.
					    Intent intent = new Intent(context, SplashActivity.class);
                        //如果目标进程不存在就new一个
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
					}
				} else {
					Message msg = handler.obtainMessage();
					msg.what = 70;
					msg.obj = context;
					handler.sendMessage(msg);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
	}
}
