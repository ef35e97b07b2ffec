/*
 * Splash screen that adds itself to SoftApplication's openActivities list, shows activity_splash,
 * and then runs SplashNavigationTask on a newly started background thread.
 */
package cn.com.ralmevia;

import android.annotation.SuppressLint;
import android.view.View;

import cn.com.ralmevia.application.SoftApplication;
import cn.com.ralmevia.framework.BaseActivity;

@SuppressLint("HandlerLeak")
public class SplashActivity extends BaseActivity {

	
	@Override
	public void onClickEvent(View v) {
		
	}
	@Override
	public void initView() {
		SoftApplication.openActivities.add(this);
		setContentView(R.layout.activity_splash);
	}
	@Override
	public void initData() {
		new Thread(new SplashNavigationTask(this)).start();
	}
	
}
