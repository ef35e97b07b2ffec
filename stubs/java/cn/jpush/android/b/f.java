// Stand-in for the JPush SDK (obfuscated name `cn.jpush.android.b.f`): setting the alias and the broadcast
// actions and extra keys of push messages. No push server: setting an alias always succeeds (code 0) and is
// reported to the callback on the main looper; a test delivers a push by sending a broadcast with these
// actions and extras (the manifest's receiver filter lists the four actions).
package cn.jpush.android.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class f {

	/** action: registration id received, extra m_2 */
	public static final String b = "cn.jpush.android.intent.REGISTRATION_ID";
	/** action: custom message received, extras u (message) and w (title) */
	public static final String f = "cn.jpush.android.intent.MESSAGE_RECEIVED";
	/** action: notification received, extras x (extra JSON) and y (notification id, int) */
	public static final String g = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
	/** action: notification opened, extras p (title), t (content) and x (extra JSON) */
	public static final String h_2 = "cn.jpush.android.intent.NOTIFICATION_OPENED";

	public static final String m_2 = "cn.jpush.android.extra.REGISTRATION_ID";
	public static final String u = "cn.jpush.android.extra.MESSAGE";
	public static final String w = "cn.jpush.android.extra.TITLE";
	public static final String x = "cn.jpush.android.extra.EXTRA";
	public static final String y = "cn.jpush.android.extra.NOTIFICATION_ID";
	public static final String p = "cn.jpush.android.extra.NOTIFICATION_TITLE";
	public static final String t = "cn.jpush.android.extra.ALERT";

	/** sets the alias and tags of this device; the result reaches callback on the main looper */
	public static void a(Context context, final String alias, final Set<String> tags, final h callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (callback != null) {
					callback.a(0, alias, tags);
				}
			}
		});
	}
}
