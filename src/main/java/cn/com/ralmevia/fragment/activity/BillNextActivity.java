/*
 * Shows a read-only version of the bill layout that lets the user choose the next step for the
 * order. initData hides the amount field and its buttons, then shows either a cash button or a
 * next button, based on the isVip preference and the money intent extra. A tap hands a result code
 * to ResultDispatcher.showResult and closes the screen. The back and menu keys are swallowed, so a
 * button is the only way out. onResume pulls the order from the endpoint chosen by isOnlyPay, and
 * the replies go to the Next callback classes.
 */
package cn.com.ralmevia.fragment.activity;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import cn.com.ralmevia.R;
import cn.com.ralmevia.application.SoftApplication;
import cn.com.ralmevia.common.ResultDispatcher;
import cn.com.ralmevia.framework.BaseActivity;
import cn.com.ralmevia.framework.define.LoadingDialog;
import cn.com.ralmevia.framework.util.PreferenceUtils;
import cn.com.ralmevia.util.AppUtils;

import com.androidquery.AQuery;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BillNextActivity extends BaseActivity{
	
	
	/**
	 * Same pull request as in BillActivity, but the reply goes to NextTimePayPullOrderCallback
	 * bound to this activity.
	 */
	private void pullTimePayOrder(){//收银台拉取账单
		
		if(!AppUtils.isNetworkAvailable(currentActivity)){
			
			AppUtils.showNetworkError(currentActivity);
			
		}else{
			
			helper.show();

			Map<String,Object> params = new HashMap<String,Object>();
			String url = "http://interface.lotservice.example/index.php/Collector/IdeZ/pullOrder";
			
			params.put("appid", ResultDispatcher.appId);
			params.put("appkey", ResultDispatcher.appKey);
			params.put("col_id", PreferenceUtils.getString("s_userId"));
			params.put("orderNo", PreferenceUtils.getString("orderNum"));
			
			Log.i("miao", "TimePayPullorder-->url-->"+url);
			
			query.ajax(url, params, JSONObject.class, new NextTimePayPullOrderCallback(BillNextActivity.this));
			
		}
		
	}
	
	private void pullOnlyPayOrder(){//收银台拉取账单
		
		if(!AppUtils.isNetworkAvailable(currentActivity)){
			
			AppUtils.showNetworkError(currentActivity);
			
		}else{
			
			helper.show();

			Map<String,Object> params = new HashMap<String,Object>();
			String url = "http://interface.lotservice.example/index.php/Collector/IdeZ/pullOrderC";
			
			params.put("appid", ResultDispatcher.appId);
			params.put("appkey", ResultDispatcher.appKey);
			params.put("col_id", PreferenceUtils.getString("s_userId"));
			params.put("orderNo", PreferenceUtils.getString("orderNum"));
			
			Log.i("miao", "OnlyPayPullorder-->url-->"+url);
			
			query.ajax(url, params, JSONObject.class, new NextOnlyPayPullOrderCallback(BillNextActivity.this));
			
		}
		
	}

	@Override
	public void initView() {
		
		SoftApplication.openActivities.add(BillNextActivity.this);
		SoftApplication.stackedActivities.add(this);
		// Reuses activity_bill; initData hides its input parts.
		setContentView(R.layout.activity_bill);
		query = new AQuery(currentActivity);
		helper = new LoadingDialog(currentActivity);
		
	}

	@Override
	public void initData() {
		
		query.find(R.id.bill_submit_button).visibility(View.GONE);//应收金额确定
		query.find(R.id.bill_amount_desc).visibility(View.GONE);
		query.find(R.id.cancel_btn).visibility(View.GONE);//取消
		query.find(R.id.bill_amount_label).visibility(View.GONE);//输入金额
		query.find(R.id.bill_amount_desc2).visibility(View.VISIBLE);
		
		// Non-members always get the cash button; members get it only when money is at least 50.
		if(PreferenceUtils.getBoolean("isVip")){//会员
			
			// The money extra must be a numeric string. Example: money 50 shows take_cash, and
			// 49.99 shows next_action.
			if(Double.parseDouble(getIntent().getStringExtra("money")) >= 50){
				
				query.find(R.id.take_cash).visibility(View.VISIBLE);
				query.find(R.id.take_cash).clicked(currentActivity, "onClickEvent");//现金
				
			}else{
				
				query.find(R.id.next_action).visibility(View.VISIBLE);
				query.find(R.id.next_action).clicked(currentActivity, "onClickEvent");//下一步
				
			}
			
		}else{//非会员
			
			query.find(R.id.take_cash).visibility(View.VISIBLE);
			query.find(R.id.take_cash).clicked(currentActivity, "onClickEvent");//现金
			
		}
		
	}

	@Override
	public void onClickEvent(View v) {
		
		switch (v.getId()) {
		
		case R.id.next_action:
			
			// Each button passes its own code to showResult (52 here, 50 for cash) and then
			// finishes.
			ResultDispatcher.showResult(currentActivity, 52);
			finish();
			
			break;
			
		case R.id.take_cash:
			
			ResultDispatcher.showResult(currentActivity, 50);
			finish();
			
			break;
		
		default:
			
			break;
			
		}
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Returning true consumes the key, so back does not close this screen.
		if(keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_BACK){//按下menu键、back键
			
			return true;
			
		}
		
		return super.onKeyDown(keyCode, event);
		
	}
	
	@Override
	public void onResume() {
		
		super.onResume();
		
		if(PreferenceUtils.getBoolean("isOnlyPay")){//现金收银台
			
			pullOnlyPayOrder();
			
		}else{//优惠买单
			
			pullTimePayOrder();
			
		}
		
	}

}
