/*
 * Umeng update dialog button handler used for forced updates. Declining with Not Now shows an
 * apology toast and asks SoftApplication to finish all its activities, so the app cannot keep
 * running without the update.
 */
package cn.com.ralmevia;

import cn.com.ralmevia.application.SoftApplication;
import cn.com.ralmevia.util.AppUtils;

import com.umeng.update.UmengDialogButtonListener;
import com.umeng.update.UpdateStatus;

class ForceUpdateListener implements UmengDialogButtonListener {
    
    final MainActivity activity;
    
    ForceUpdateListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

	@Override
	public void onClick(int status) {
		// Only the Not Now status is handled; any other button status does nothing here.
		switch (status) {
		case UpdateStatus.NotNow: //强制更新时 取消退出
			AppUtils.showToast(activity.context, "非常抱歉，您需要更新应用才能继续使用");
			SoftApplication.finishAllActivities();
			break;
		
		}
	}
}
