/*
 * Shows the outcome of a collect or pay-info change. The caller passes a string resource id as the
 * "params" extra, and that string is shown in text2. Either button simply closes the screen. The
 * screen registers itself in both openActivities and stackedActivities.
 */
package cn.com.ralmevia.fragment.activity;

import android.view.View;

import cn.com.ralmevia.R;
import cn.com.ralmevia.application.SoftApplication;
import cn.com.ralmevia.framework.BaseActivity;
import cn.com.ralmevia.framework.define.LoadingDialog;

import com.androidquery.AQuery;

/**
 * collect resule page
 */
public class ResultActivity extends BaseActivity {

	@Override
	public void initView() {
		SoftApplication.openActivities.add(this);
		SoftApplication.stackedActivities.add(this);

		setContentView(R.layout.activity_result);
		query = new AQuery(currentActivity);
		helper = new LoadingDialog(this);
	}

	@Override
	public void initData() {
		
		// Every case shows the string for textId, and the named cases behave exactly like default,
		// so a new outcome only needs its resource id passed in.
		int textId = getIntent().getIntExtra("params", 1);
		switch (textId) {
		case R.string.collectSuccess:
			query.find(R.id.text2).text(getResources().getString(R.string.collectSuccess));
			break;
		case R.string.collectFail:
			query.find(R.id.text2).text(getResources().getString(R.string.collectFail));
			break;
		
		case R.string.payInfoModifySuccess:
			query.find(R.id.text2).text(getResources().getString(R.string.payInfoModifySuccess));
			break;
			
		case R.string.errorModifyPayInfo:
			query.find(R.id.text2).text(getResources().getString(R.string.errorModifyPayInfo));
			break;

		default:
			query.find(R.id.text2).text(getResources().getString(textId));
			break;
		}
		
		
		query.find(R.id.startCollect).clicked(currentActivity, "onClickEvent");
		query.find(R.id.backButton0).clicked(currentActivity, "onClickEvent");
	}
	
	
	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.backButton0:
		// Start-collect and back both just finish, returning to the previous screen.
		case R.id.startCollect:
			finish();
			break;
		default:
			break;
	}

	}

}
