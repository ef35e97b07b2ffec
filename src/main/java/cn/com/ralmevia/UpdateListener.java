/*
 * Umeng update-check listener for MainActivity. When an update exists it shows Umeng's update
 * dialog with the response. For the no-Wi-Fi and timeout results it shows a short toast, and any
 * other status is handled silently.
 */
package cn.com.ralmevia;

import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.umeng.update.UpdateStatus;

class UpdateListener implements UmengUpdateListener {
    
    final MainActivity activity;
    
    UpdateListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

	@Override
	public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
		switch (updateStatus) {
		case UpdateStatus.Yes: // 有更新
			UmengUpdateAgent.showUpdateDialog(activity, updateInfo);
			break;
		
		case UpdateStatus.NoneWifi: //无wifi连接
			Toast.makeText(activity, "没有wifi连接， 只在wifi下更新", Toast.LENGTH_SHORT).show();
			break;
		case UpdateStatus.Timeout: //超时
			Toast.makeText(activity, "超时", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
