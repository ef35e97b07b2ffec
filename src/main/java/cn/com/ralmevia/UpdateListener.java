package cn.com.ralmevia;

import android.widget.Toast;

class UpdateListener implements com.umeng.update.l {
    
    final MainActivity activity;
    
    UpdateListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

	@Override
	public void a(int bID, com.umeng.update.p updateInfo) {
		// Only codes 0, 2 and 3 are handled; any other code is ignored without feedback.
		switch (bID) {
		case 0: // 有更新
			com.umeng.update.c.a(activity, updateInfo);
			break;
		
		case 2: //无wifi连接
			Toast.makeText(activity, "没有wifi连接， 只在wifi下更新", Toast.LENGTH_SHORT).show();
			break;
		case 3: //超时
			Toast.makeText(activity, "超时", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
