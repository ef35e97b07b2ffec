/*
 * Phone-number login screen. The user asks for a six-digit code, which a receiver registered for
 * incoming SMS can fill in, then submits the phone and code to the login endpoint. Both requests
 * post the shared app id and key through AQuery and are answered by VerifyCodeCallback and
 * LoginCallback, with the loading dialog shown first. initView must run before initData because it
 * creates query and helper, and the SMS receiver it registers is removed in onDestroy.
 */
package cn.com.ralmevia;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.com.ralmevia.util.AppUtils;
import cn.com.ralmevia.common.ResultDispatcher;
import cn.com.ralmevia.framework.BaseActivity;
import cn.com.ralmevia.framework.define.ClearEditText;
import cn.com.ralmevia.framework.define.LoadingDialog;
import cn.com.ralmevia.framework.util.PreferenceUtils;
import cn.com.ralmevia.framework.util.ValidateUtils;

import com.androidquery.AQuery;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

	ClearEditText phoneEdit;
	ClearEditText codeEdit;
	
	/**
	 * Matches exactly six digits with no digit on either side: in "code 123456, valid 5 min" it
	 * finds "123456", while a run of seven digits gives no match.
	 */
	private String verifyCodePattern = "(?<!\\d)\\d{6}(?!\\d)";
	private IntentFilter smsFilter;
	private BroadcastReceiver smsReceiver;

	/**
	 * 解析验证码
	 */
	String extractVerifyCode(String message) {
		// Null or empty text gives null, as does text without a standalone six-digit group; when
		// several groups exist, only the first is returned.
		if (TextUtils.isEmpty(message)) return null;
		Pattern p = Pattern.compile(verifyCodePattern);
		Matcher m = p.matcher(message);
		if (m.find()) {
			return m.group();
		}
		return null;
	}

	@SuppressLint("HandlerLeak")
	public Handler handler = new LoginHandler(this);
	
	/** 请求验证码 **/
	private void requestVerifyCode() {
		// 判断网络是否正常
		if (!AppUtils.isNetworkAvailable(currentActivity)) {
			AppUtils.showNetworkError(currentActivity);
			return;
		}
		
		// An invalid number is flagged on the field and cleared, and nothing is sent; the loading
		// dialog is shown only on the branch that sends the request.
		if (!ValidateUtils.isMobileNumber(query.find(R.id.login_phone_edit)
				.getText().toString())) {// 验证手机号
			
			((ClearEditText) findViewById(R.id.login_phone_edit)).markInvalid();
			query.find(R.id.login_phone_edit).text("");
			AppUtils.showToast(currentActivity, "手机号码填写有误！");
		} else {
			helper.show();
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("appid", ResultDispatcher.appId);
			params.put("appkey", ResultDispatcher.appKey);
			params.put("username", query.find(R.id.login_phone_edit).getText());
			Log.i("miao", "VerifyCode-->url-->" + "https://interface.host.example/index.php/Collector/IdeZ/verify");
			query.ajax("https://interface.host.example/index.php/Collector/IdeZ/verify", params, JSONObject.class, new VerifyCodeCallback(this));
		}
	}

	private void submitLogin() {
		// 判断网络是否正常
		if (!AppUtils.isNetworkAvailable(currentActivity)) {
			AppUtils.showNetworkError(currentActivity);
			return;
		}
		
		// Only emptiness is checked here; the phone's format is checked only when a code is
		// requested.
		if (query.find(R.id.login_phone_edit).getText().length() == 0) {// 判断是否填写账号
			AppUtils.showToast(currentActivity, "请输入帐号^_<！");
		} else if (query.find(R.id.login_password_edit).getText()
				.length() == 0) {// 判断是否填写验证码
			AppUtils.showToast(currentActivity, "请输入验证码^_<！");
		} else {
			helper.show();
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("appid", ResultDispatcher.appId);
			params.put("appkey", ResultDispatcher.appKey);
			params.put("username", query.find(R.id.login_phone_edit).getText());
			params.put("verify", query.find(R.id.login_password_edit).getText());
			Log.i("miao", "Login-->url-->" + "https://interface.host.example/index.php/Collector/IdeZ/login");
			query.ajax("https://interface.host.example/index.php/Collector/IdeZ/login", params, JSONObject.class, new LoginCallback(this));
		}
	}

	@Override
	public void initView() {
		setContentView(R.layout.login_activity);
		query = new AQuery(currentActivity);
		helper = new LoadingDialog(currentActivity);
		
		 // 动态注册广播接收器
		smsFilter = new IntentFilter();
		smsFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
		// Maximum priority, so this receiver is offered the ordered SMS broadcast ahead of
		// lower-priority receivers.
		smsFilter.setPriority(Integer.MAX_VALUE);
		smsReceiver = new SmsReceiver(this);
		
		this.registerReceiver(smsReceiver, smsFilter);
	}

	@Override
	public void initData() {
		query.find(R.id.title_text).text("一键登录");
		query.find(R.id.title_back).visibility(View.GONE);

		phoneEdit = (ClearEditText) findViewById(R.id.login_phone_edit);
		codeEdit = (ClearEditText) findViewById(R.id.login_password_edit);

		query.find(R.id.login_btn).clicked(currentActivity, "onClickEvent");
		query.find(R.id.login_getVerifyBtn).clicked(currentActivity,
				"onClickEvent");

		// Pre-fills the phone field from the last saved number; a null value leaves the field
		// empty.
		String savedPhone = PreferenceUtils.getString("s_phone");
		if (savedPhone != null) {
			query.find(R.id.login_phone_edit).text(savedPhone);
		}
	}

	@Override
	protected void onDestroy() {
		// Pairs with registerReceiver in initView; without it the receiver would leak past this
		// activity.
		unregisterReceiver(smsReceiver);
		super.onDestroy();
	}

	public void startCountdown() {
		query.find(R.id.login_getVerifyBtn).clickable(false);
		// Counts down 60 seconds in one-second ticks while the code button stays unclickable.
		new LoginCountDownTimer(this, 60000L,
				1000L).start();
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.login_btn:
			submitLogin();
			AppUtils.hideKeyboard(currentActivity);
			break;
		case R.id.login_getVerifyBtn:
			// Moves focus to the code field before the request, so the typed or filled code lands
			// there.
			findViewById(R.id.login_password_edit).setFocusable(true);
			findViewById(R.id.login_password_edit).setFocusableInTouchMode(true);
			findViewById(R.id.login_password_edit).requestFocus();
			requestVerifyCode();
			break;
		case R.id.title_back:
			AppUtils.showToast(currentActivity, "你已退出无忧收费应用");
			break;
		}

	}

}
