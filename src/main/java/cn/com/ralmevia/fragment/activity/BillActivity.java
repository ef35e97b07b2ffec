/*
 * Runs the bill screen, where an amount is entered for the current order, and talks to the order
 * endpoints. Each request method follows the same steps: check the network, show the loading
 * dialog helper, fill params with the app id and key plus the stored s_userId and orderNum
 * preferences, and pass the JSON reply to a callback object that holds this activity. The
 * isOnlyPay preference picks the endpoint family at every step: onResume pulls the order, submit
 * sends the amount with verify 1, and cancel sends verify 0. The query and helper objects created
 * in initView must exist before any of these methods run.
 */
package cn.com.ralmevia.fragment.activity;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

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

public class BillActivity extends BaseActivity{
	
	private EditText amountInput;//输入金额
	/**
	 * Base for the upper bound on submitted amounts when isOnlyPay is false: onClickEvent rejects
	 * any input above twice this value.
	 */
	int amountLimit;//原始约定限制的金额
	
	/**
	 * Handler bound to this activity through BillHandler.
	 */
	Handler handler = new BillHandler(BillActivity.this);
	
	
	/**
	 * Sends the entered amount as alter, with the given verify flag, to the modify endpoint;
	 * onClickEvent passes 1 on submit and 0 on cancel. The amount goes in as the field's raw text,
	 * without trimming.
	 */
	private void modifyTimePay(int verify){
		
		if(!AppUtils.isNetworkAvailable(currentActivity)){
			
			AppUtils.showNetworkError(currentActivity);
			
		}else{
			
			helper.show();

			Map<String,Object> params = new HashMap<String,Object>();
			String url = "http://interface.lotservice.example/index.php/Collector/IdeZ/modify";
			params.put("appid", ResultDispatcher.appId);
			params.put("appkey", ResultDispatcher.appKey);
			params.put("col_id", PreferenceUtils.getString("s_userId"));
			params.put("orderNo", PreferenceUtils.getString("orderNum"));
			params.put("verify", verify);
			params.put("alter", query.find(R.id.bill_amount_label).getText());
			
			Log.i("miao", "TimePayModify-->url-->"+url);
			
			System.out.print("TimePayModify-->url-->"+url);
			
			// TimePayModifyCallback handles the reply and receives this activity so it can act on
			// the screen.
			query.ajax(url, params, JSONObject.class, new TimePayModifyCallback(BillActivity.this));
			
		}
		
	}
	
	/**
	 * Same request as modifyTimePay, but it goes to the modifyC endpoint with the amount trimmed.
	 */
	final void modifyOnlyPay(int verify){
		
		if(!AppUtils.isNetworkAvailable(currentActivity)){
			
			AppUtils.showNetworkError(currentActivity);
			
		}else{
			
			helper.show();

			Map<String,Object> params = new HashMap<String,Object>();
			String url = "http://interface.lotservice.example/index.php/Collector/IdeZ/modifyC";
			params.put("appid", ResultDispatcher.appId);
			params.put("appkey", ResultDispatcher.appKey);
			params.put("col_id", PreferenceUtils.getString("s_userId"));
			params.put("orderNo", PreferenceUtils.getString("orderNum"));
			params.put("verify", verify);
			params.put("alter", query.find(R.id.bill_amount_label).getText().toString().trim());
			
			// The trimmed amount is also kept under onlyPayInputMoney, so it stays in preferences
			// whatever the server replies.
			PreferenceUtils.putString("onlyPayInputMoney", query.find(R.id.bill_amount_label).getText().toString().trim());
			
			Log.i("miao", "OnlyPayModify-->url-->"+url);
			
			System.err.print("OnlyPayModify-->url-->"+url);
			
			query.ajax(url, params, JSONObject.class, new OnlyPayModifyCallback(BillActivity.this));
			
		}
		
	}
	
	/**
	 * Fetches the current order for the mode where isOnlyPay is false; unlike the modify calls, it
	 * sends no amount or verify flag.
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
			
			query.ajax(url, params, JSONObject.class, new TimePayPullOrderCallback(BillActivity.this));
			
		}
		
	}
	
	/**
	 * Counterpart of pullTimePayOrder when isOnlyPay is true, using the pullOrderC endpoint and
	 * OnlyPayPullOrderCallback.
	 */
	private void pullOnlyPayOrder(){//收银台拉取账单
		
		if(!AppUtils.isNetworkAvailable(currentActivity)){//判断网络是否可用
			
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
			
			query.ajax(url, params, JSONObject.class, new OnlyPayPullOrderCallback(BillActivity.this));
			
		}
		
	}
	
	/**
	 * The cash and leave requests send only the order identifiers; each pairs one endpoint with
	 * its own callback class, and the C-suffixed endpoints go with the OnlyPay callbacks.
	 */
	final void cashOnlyPay(){//现金收银台(确定)
		
		if(!AppUtils.isNetworkAvailable(currentActivity)){//判断网络是否可用
			
			AppUtils.showNetworkError(currentActivity);
			
		}else{
			
			helper.show();

			Map<String,Object> params = new HashMap<String,Object>();
			String url = "http://interface.lotservice.example/index.php/Collector/IdeZ/cashC";
			
			params.put("appid", ResultDispatcher.appId);
			params.put("appkey", ResultDispatcher.appKey);
			params.put("col_id", PreferenceUtils.getString("s_userId"));
			params.put("orderNo", PreferenceUtils.getString("orderNum"));
			
			Log.i("miao", "OnlyPayCash-->url-->"+url);
			
			query.ajax(url, params, JSONObject.class, new OnlyPayCashCallback(BillActivity.this));
			
		}
		
	}
	
	final void leaveTimePay(){//离场收银台(确定)
		
		if(!AppUtils.isNetworkAvailable(currentActivity)){//判断网络是否可用
			
			AppUtils.showNetworkError(currentActivity);
			
		}else{
			
			helper.show();

			Map<String,Object> params = new HashMap<String,Object>();
			String url = "http://interface.lotservice.example/index.php/Collector/IdeZ/leave";
			
			params.put("appid", ResultDispatcher.appId);
			params.put("appkey", ResultDispatcher.appKey);
			params.put("col_id", PreferenceUtils.getString("s_userId"));
			params.put("orderNo", PreferenceUtils.getString("orderNum"));
			
			Log.i("miao", "TimePayLeave-->url-->"+url);
			
			query.ajax(url, params, JSONObject.class, new TimePayLeaveCallback(BillActivity.this));
			
		}
		
	}
	
	final void leaveOnlyPay(){//离场收银台(确定)
		
		if(!AppUtils.isNetworkAvailable(currentActivity)){//判断网络是否可用
			
			AppUtils.showNetworkError(currentActivity);
			
		}else{
			
			helper.show();

			Map<String,Object> params = new HashMap<String,Object>();
			String url = "http://interface.lotservice.example/index.php/Collector/IdeZ/leaveC";
			
			params.put("appid", ResultDispatcher.appId);
			params.put("appkey", ResultDispatcher.appKey);
			params.put("col_id", PreferenceUtils.getString("s_userId"));
			params.put("orderNo", PreferenceUtils.getString("orderNum"));
			
			Log.i("miao", "OnlyPayLeave-->url-->"+url);
			
			query.ajax(url, params, JSONObject.class, new OnlyPayLeaveCallback(BillActivity.this));
			
		}
		
	}
	
	final void cashTimePay(){//现金收银台(确定)
		
		if(!AppUtils.isNetworkAvailable(currentActivity)){//判断网络是否可用
			
			AppUtils.showNetworkError(currentActivity);
			
		}else{
			
			helper.show();

			Map<String,Object> params = new HashMap<String,Object>();
			String url = "http://interface.lotservice.example/index.php/Collector/IdeZ/cash";
			
			params.put("appid", ResultDispatcher.appId);
			params.put("appkey", ResultDispatcher.appKey);
			params.put("col_id", PreferenceUtils.getString("s_userId"));
			params.put("orderNo", PreferenceUtils.getString("orderNum"));
			
			Log.i("miao", "TimePayCash-->url-->"+url);
			
			query.ajax(url, params, JSONObject.class, new TimePayCashCallback(BillActivity.this));
			
		}
		
	}	
	
	@Override
	public void initView() {
		
		// Registers this activity in both SoftApplication lists before the layout is set.
		SoftApplication.openActivities.add(BillActivity.this);
		SoftApplication.stackedActivities.add(this);
		setContentView(R.layout.activity_bill);
		// AQuery and the loading dialog are built here because every request method and click
		// binding uses them.
		query = new AQuery(currentActivity);
		helper = new LoadingDialog(BillActivity.this);
		
	}

	@Override
	public void initData() {
		
		// AQuery's clicked binds by method name, so onClickEvent must keep that name and its View
		// parameter.
		query.find(R.id.bill_submit_button).clicked(currentActivity, "onClickEvent");//应收金额确定
		query.find(R.id.cancel_btn).clicked(currentActivity, "onClickEvent");//取消
		amountInput = (EditText) findViewById(R.id.bill_amount_label);//输入金额
		// BillAmountWatcher receives each edit to the amount field.
		amountInput.addTextChangedListener(new BillAmountWatcher(BillActivity.this));
		
	}
	
	/**
	 * Shows a confirm dialog on the custom_dialog2 layout; BillFinishListener handles its button.
	 */
	public void showNotActivatedDialog(){
		
		AppUtils.showConfirmDialog(currentActivity, R.layout.custom_dialog2, "操作提示", "会员尚未激活，请会员登录一次微信或微信客户端后，再次刷卡。", new BillFinishListener(BillActivity.this));
		
	}

	@Override
	public void onClickEvent(View v) {
		
		switch (v.getId()) {
		
		case R.id.bill_submit_button:
			
			// An empty field stops here with a toast, before the amount is parsed.
			if(query.find(R.id.bill_amount_label).getText().length() == 0){
				
				AppUtils.showToast(currentActivity, "请输入应付金额^_<！");
				
			}else if(PreferenceUtils.getBoolean("isOnlyPay")){//现金优惠买单
				
				modifyOnlyPay(1);
				
			}else{//优惠买单(有离场时间)
				
				// Example: with amountLimit 30, an entry of 60 passes (60 is not greater than 60)
				// and 61 is rejected.
				if(Double.parseDouble(query.find(R.id.bill_amount_label).getText().toString()) > amountLimit*2){
					
					AppUtils.showToast(currentActivity, "输入的金额不可大于原有金额的二倍！");
					// The rejected amount is cleared and the loading dialog dismissed, and no
					// request is sent.
					query.find(R.id.bill_amount_label).text("");
					helper.dismiss();
					
				}else{
					
					modifyTimePay(1);
					
				}
				
			}
			
			break;
			
		case R.id.cancel_btn://取消
			
			if(PreferenceUtils.getBoolean("isOnlyPay")){//现金优惠买单
				
				modifyOnlyPay(0);
				
			}else{//优惠买单(有离场时间)
				
				modifyTimePay(0);
				
			}
			
			// finish runs right after the cancel request is queued, so the screen closes without
			// waiting for the reply.
			finish();
			
			break;
		
		default:
			
			break;
			
		}
		
	}
	
	@Override
	public void onResume() {
		
		super.onResume();
		
		// Runs on every return to the foreground, so the order is pulled again each time this
		// screen becomes visible.
		if(PreferenceUtils.getBoolean("isOnlyPay")){//现金收银台 --- 其实就是现金优惠买单啦
			
			pullOnlyPayOrder();
			
		}else{//优惠买单
			
			pullTimePayOrder();
			
		}
		
	}

}
