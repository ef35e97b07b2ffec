/*
 * JPush alias and tag result callback for MainActivity. Code 0 starts a NetworkCheckTask thread
 * with the alias. Code 6002 (timeout) schedules a retry by posting message 1001 with the alias to
 * the activity's handler, which calls setAliasAndTags again. Other codes are logged as errors, and
 * every outcome also shows its log text as a toast.
 */
package cn.com.ralmevia;

import android.util.Log;

import cn.com.ralmevia.framework.util.CommonUtils;

import java.util.Set;

final class TagAliasCallback implements cn.jpush.android.api.TagAliasCallback {
	
	final MainActivity activity;
	
	TagAliasCallback(MainActivity mainActivity) {
		activity = mainActivity;
	}
	
    @Override
    public void gotResult(int code, String alias, Set tags) {
        String logs ;
        switch (code) {
        case 0:
            logs = "Set tag and alias success";
            Log.i("lxc", logs);
            new Thread(new NetworkCheckTask(activity, alias)).start();
            break;

        case 6002:
            logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
            Log.i("lxc", logs);
            // 延迟 60 秒来调用 Handler 设置别名
            if (CommonUtils.isNetworkConnected(activity.getApplicationContext())) {
                // The delay is 1000 * 60 = 60,000 ms. With no network connection, no retry is
                // scheduled at all.
                activity.handler.sendMessageDelayed(activity.handler.obtainMessage(1001, alias), 1000 * 60);
            } else {
                Log.i("lxc", "No network");
            }
            break;

        default:
            logs = "Failed with errorCode = " + code;
            Log.e("lxc", logs);
        }

        CommonUtils.showToast(logs , activity.getApplicationContext());
    }
}
