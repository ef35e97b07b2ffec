/*
 * Shows one withdrawal transfer. initData reads the trf_id extra, and loadInfo posts it with the
 * app id and key through AQuery; WithDrawInfoCallback receives the reply. Back opens a fresh
 * WithDrawDetailActivity before finishing, because that list screen finished itself when the
 * transfer was tapped.
 */
package cn.com.ralmevia.fragment.activity;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.com.ralmevia.R;
import cn.com.ralmevia.application.SoftApplication;
import cn.com.ralmevia.common.ResultDispatcher;
import cn.com.ralmevia.framework.BaseActivity;
import cn.com.ralmevia.framework.define.LoadingDialog;
import cn.com.ralmevia.util.AppUtils;

import com.androidquery.AQuery;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WithDrawInformationActivity extends BaseActivity {

	TextView cardView;
	TextView moneyView;
	TextView bankNameView;
	TextView timeView;
	TextView statusView;

	private String trfId;
	Handler handler = new WithDrawInfoHandler(this);

	private void loadInfo() {
		// With no network nothing is requested and the views keep their layout text.
		if (!AppUtils.isNetworkAvailable(currentActivity)) {
			AppUtils.showNetworkError(currentActivity);
			return;
		} else {
			helper.show();
			Map<String, String> params = new HashMap<String, String>();

			params.put("appid", ResultDispatcher.appId);
			params.put("appkey", ResultDispatcher.appKey);
			params.put("trf_id", trfId);
			String url = "http://interface.service.example/index.php/Collector/IdeS/transferinfo";
			Log.i("WithdrawLog", "提现详情的" + "---->" + "url-->" + url);
			query.ajax(url, params, JSONObject.class, new WithDrawInfoCallback(
					this));
		}

	}

	@Override
	public void initView() {
		SoftApplication.openActivities.add(this);
		setContentView(R.layout.activity_withdraw);
		query = new AQuery(currentActivity);
		helper = new LoadingDialog(currentActivity);
	}

	@Override
	public void initData() {
		query.find(R.id.viewTitle).text("提现详情");
		query.find(R.id.backButton).clicked(currentActivity,
				"onClickEvent");

		cardView = (TextView) findViewById(R.id.tv_amount);
		moneyView = (TextView) findViewById(R.id.tv_bankname);
		bankNameView = (TextView) findViewById(R.id.tv_name);
		timeView = (TextView) findViewById(R.id.tv_date);
		statusView = (TextView) findViewById(R.id.tv_statuse);
		// trf_id must be read before loadInfo runs, because loadInfo sends it unchanged as the
		// trf_id parameter.
		trfId = getIntent().getStringExtra("trf_id");
		loadInfo();
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.backButton:
			// The new list screen gets no ifFrist extra, so it resumes the month and page that its
			// onPause saved.
			startActivity(new Intent(WithDrawInformationActivity.this,
					WithDrawDetailActivity.class));
			finish();
			break;
		default:
			break;
		}
	}

}
