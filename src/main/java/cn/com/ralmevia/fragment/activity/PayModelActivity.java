/*
 * Lets the user pick automatic or manual charging. Each choice writes the isOnlyPay preference,
 * updates the TextView another screen handed over through setStatusView, and closes the screen.
 * Because the view is held statically, setStatusView must run before either option is tapped.
 */
package cn.com.ralmevia.fragment.activity;

import android.view.View;
import android.widget.TextView;

import cn.com.ralmevia.R;
import cn.com.ralmevia.application.SoftApplication;
import cn.com.ralmevia.framework.BaseActivity;
import cn.com.ralmevia.framework.util.PreferenceUtils;

import com.androidquery.AQuery;

/**
 * 支付模式
 */
public class PayModelActivity extends BaseActivity {

	/**
	 * Shared by every instance; onDestroy clears it only when the screen is really finishing.
	 */
	public static TextView statusView;
	
	public static void setStatusView(TextView view){
		statusView = view;
	}

	@Override
	public void initView() {
		SoftApplication.openActivities.add(this);
		setContentView(R.layout.activity_paymodel);
		query = new AQuery(currentActivity);
	}

	@Override
	public void initData() {
		
		query.find(R.id.viewTitle).text("切换收费模式");
		query.find(R.id.backButton).clicked(currentActivity, "onClickEvent");
		query.find(R.id.ll_auto).clicked(currentActivity, "onClickEvent");
		query.find(R.id.ll_manu).clicked(currentActivity, "onClickEvent");
	}
	
	@Override
	public void onClickEvent(final View v) {
		switch (v.getId()) {
		case R.id.backButton:
			finish();
			break;
			
		case R.id.ll_auto:
			statusView.setText(R.string.autoPayModel);
			// true selects automatic mode and false selects manual mode; the label and the
			// preference are changed together.
			PreferenceUtils.putBoolean("isOnlyPay", true);
			finish();
			break;

		case R.id.ll_manu:
			statusView.setText(R.string.manuPayModel);
			PreferenceUtils.putBoolean("isOnlyPay", false);
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		// A screen recreated (e.g. on rotation) keeps the view SettingFragment handed over.
		if (isFinishing()) {
			statusView = null;
		}
		super.onDestroy();
	};

}
