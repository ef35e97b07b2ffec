// Stand-in for the JPush SDK (cn.jpush.android.api.JPushInterface): setting the alias and the broadcast
// actions and extra keys of push messages. No push server: setting an alias always succeeds (code 0) and is
// reported to the callback on the main looper; a test delivers a push by sending a broadcast with these
// actions and extras (the manifest's receiver filter lists the four actions).
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {

	/** action: registration id received, extra EXTRA_REGISTRATION_ID */
	public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION_ID";
	/** action: custom message received, extras EXTRA_MESSAGE and EXTRA_TITLE */
	public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
	/** action: notification received, extras EXTRA_EXTRA (JSON) and EXTRA_NOTIFICATION_ID (int) */
	public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
	/** action: notification opened, extras EXTRA_NOTIFICATION_TITLE, EXTRA_ALERT (content) and EXTRA_EXTRA (JSON) */
	public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

	public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.extra.REGISTRATION_ID";
	public static final String EXTRA_MESSAGE = "cn.jpush.android.extra.MESSAGE";
	public static final String EXTRA_TITLE = "cn.jpush.android.extra.TITLE";
	public static final String EXTRA_EXTRA = "cn.jpush.android.extra.EXTRA";
	public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.extra.NOTIFICATION_ID";
	public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.extra.NOTIFICATION_TITLE";
	public static final String EXTRA_ALERT = "cn.jpush.android.extra.ALERT";

	/** sets the alias and tags of this device; the result reaches callback on the main looper */
	public static void setAliasAndTags(Context context, final String alias, final Set<String> tags, final TagAliasCallback callback) {
		// No check is made on alias or tags, so every call reports code 0; the JPush SDK validates
		// them and asks its server, reporting a nonzero code for an invalid value or a timeout.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (callback != null) {
					callback.gotResult(0, alias, tags);
				}
			}
		});
	}
}
