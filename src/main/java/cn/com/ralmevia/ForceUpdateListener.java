package cn.com.ralmevia;

import cn.com.ralmevia.application.SoftApplication;
import cn.com.ralmevia.util.AppUtils;

class ForceUpdateListener implements com.umeng.update.a_2 {
    
    final MainActivity activity;
    
    ForceUpdateListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

	@Override
	public void a(int bID) {
		// Code 6 shows the toast and then calls finishAllActivities; other codes are ignored.
		switch (bID) {
		case 6: //强制更新时 取消退出
			AppUtils.showToast(activity.context, "非常抱歉，您需要更新应用才能继续使用");
			SoftApplication.finishAllActivities();
			break;
		
		}
	}
}
