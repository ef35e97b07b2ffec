/*
 * Main tabbed screen. The bottom menu swaps fragments into home_content, and NFC tags read while
 * this screen is in front become network requests. A tag id goes to the collect-only endpoint or
 * the timed entry and exit endpoint, depending on the saved isOnlyPay flag. initView also sets up
 * the first-run notice dialog, the settings listener, the unread badge, a push alias built from
 * the user id and device id, and an update check driven by an online config value. Foreground NFC
 * dispatch is enabled in onResume and disabled in onPause.
 */
package cn.com.ralmevia;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ralmevia.application.SoftApplication;
import cn.com.ralmevia.util.AppUtils;
import cn.com.ralmevia.util.HexConverter;
import cn.com.ralmevia.util.SettingsListener;
import cn.com.ralmevia.util.SettingsManager;
import cn.com.ralmevia.common.ResultDispatcher;
import cn.com.ralmevia.fragment.ParkInfoFragment;
import cn.com.ralmevia.fragment.QrHomeFragment;
import cn.com.ralmevia.fragment.RecordFragment;
import cn.com.ralmevia.fragment.SettingFragment;
import cn.com.ralmevia.fragment.UserFragment;
import cn.com.ralmevia.fragment.activity.BillActivity;
import cn.com.ralmevia.fragment.activity.ResultActivity;
import cn.com.ralmevia.framework.BaseActivity;
import cn.com.ralmevia.framework.define.BadgeView;
import cn.com.ralmevia.framework.define.LoadingDialog;
import cn.com.ralmevia.framework.define.UnreadBadgeView;
import cn.com.ralmevia.framework.util.CommonUtils;
import cn.com.ralmevia.framework.util.HttpUtils;
import cn.com.ralmevia.framework.util.PreferenceUtils;

import com.androidquery.AQuery;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页，选项卡切换
 * 
 */
public class MainActivity extends BaseActivity {
	
	Dialog noticeDialog;
	private TextView dialogConfirmView;
	private TextView dialogCancelView;
	
	public boolean exitPending = false;
	/**
	 * Time of the last back press that showed the exit hint; it is static, so a new instance of
	 * this activity still sees it.
	 */
	public static long lastBackPressTime;

	private NfcAdapter nfcAdapter;
	private PendingIntent nfcPendingIntent;
	/**
	 * Stays true until initNfc has inspected the launch intent once, so the tag that started the
	 * activity is handled at most once.
	 */
	private boolean nfcInitPending = true;
	private IntentFilter[] nfcIntentFilters;
	private String[][] nfcTechLists;
	private IntentFilter ndefFilter;
	UnreadBadgeView badgeView;
	
	private int currentTab = 1;

	/**
	 * Turns the tag intent into a hex id through HexConverter and routes it by the isOnlyPay
	 * preference. The toast showing the id appears on either path, even when no request is sent
	 * because the network is down.
	 */
	private void handleNfcIntent(Intent intent) {
		// 读取NFC硬件返回的id
		String nfcId = HexConverter.getNfcIdHex(intent);

		System.out.println("text" + nfcId);
		System.out.println("cyz1"
				+ PreferenceUtils.getString("nfcId"));
		if (PreferenceUtils.getBoolean("isOnlyPay")) // 判断是否仅限收费接口
			sendOnlyPayRequest(nfcId);// 呼叫仅限收费的网络请求
		else
			sendTimePaySweep(nfcId);// 呼叫计时收费出入场的网络请求
		Toast.makeText(this, nfcId, Toast.LENGTH_SHORT)
				.show();
	}

	/**
	 * Replaces whatever is in home_content under the tag "fragment", so only one tab fragment is
	 * attached at a time. Callers pass a new instance on every switch, so a tab's state is not
	 * kept.
	 */
	void switchFragment(Fragment fragment) {
		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.home_content, fragment,
						"fragment")
				.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)// 过渡风格
				.commit(); // 提交修改
	}

	Handler handler = new MainHandler(this);
	
	// 推送别名回调
	cn.jpush.android.api.TagAliasCallback pushCallback = new TagAliasCallback(this);
	
	int scanCount = 0;
	int sweepCount = 0;
	
	/**
	 * Builds a JSON body from the saved user id and phone plus the alias, then posts it with
	 * HttpUtils.post, which returns the reply directly, so this call blocks until the server
	 * answers. The reply's code and msg are only logged. A non-numeric saved user id throws
	 * NumberFormatException before anything is sent.
	 */
	void uploadNoticeAlias(String alias) {// 上传别名给服务器
		handler.sendEmptyMessage(80);
		try {
			JSONObject obj = new JSONObject();
			obj.put("uid", Integer.parseInt(PreferenceUtils.getString("s_userId")));
			obj.put("phone", PreferenceUtils.getString("s_phone"));
			obj.put("alias", alias);
			obj.put("type", 2);
			obj.put("os", 1);
			String req = obj.toString();
			if (req != null && req.length() > 0) {
				// 发送请求
				String response = HttpUtils.post(req, "http://api.host.example/member/noticealias.php");
				JSONObject replyJson = new JSONObject(response.toString());
				Log.i("lxc", "我要解析的json串为：" + replyJson);
				if (replyJson != null && replyJson.length() > 0) {
					// 解析返回码
					int code = replyJson.getInt("code");
					if (code == 0) {// 成功
						Log.e("lxc", "noticealias---->0成功");
					} else if (code == 1) {// 错误
						Log.e("lxc", "noticealias----->1错误");
					} else {// 系统维护中
						Log.e("lxc", "noticealias----->2系统维护中");
					}
					if (replyJson.getString("msg").equals("success")) {//成功
						Log.e("lxc", "noticealias----->成功提示");
						if (obj.getString("").equals("")) {//结果集为空
							Log.e("lxc", "noticealias--->结果集为空");
						}
					}else{//错误信息
						Log.e("lxc", "noticealias----->错误信息");
					}
				}
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The alias is the user id followed directly by the device id, for example "42" and "abc" give
	 * "42abc". It is posted to the handler as message 1001 only when both parts are non-empty and
	 * CommonUtils.isValidName accepts the result; otherwise nothing happens.
	 */
	private void setPushAlias(String user_id, String deviceId) {
		if (user_id != null && user_id.length() > 0
				&& deviceId != null && deviceId.length()>0) {
			StringBuilder stringBuilder = new StringBuilder();  
	        stringBuilder.append(user_id).append(deviceId);  
	        String alias = stringBuilder.toString(); 
	        Log.i("lxc", "我拼接的alias为："+alias);
	        
	        System.out.println("我设置的别名为："+alias);
	        
	        if(CommonUtils.isValidName(alias)){  
	        	handler.sendMessage(handler.obtainMessage(1001, alias));  
            } 
		}
	}

	/**
	 * 走仅限收费的处理
	 * 
	 * @param nfcid NFC标签id
	 */
	private void sendOnlyPayRequest(String nfcid) {
		// 判断网络是否正常
		if (!AppUtils.isNetworkAvailable(currentActivity)) {
			AppUtils.showNetworkError(currentActivity);
			return;
		}
		
		// Shown before the asynchronous request; this method returns without waiting for the
		// reply.
		helper.show();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("appid", ResultDispatcher.appId);
		params.put("appkey", ResultDispatcher.appKey);
		// The collector is identified by the saved user id string, sent as col_id together with
		// the tag id.
		params.put("col_id", PreferenceUtils.getString("s_userId"));
		params.put("nfc_id", nfcid);
		Log.i("miao", "OnlyPaySweep-->url-->" + "http://interface.host.example/index.php/Collector/IdeZ/sweepC");
		query.ajax("http://interface.host.example/index.php/Collector/IdeZ/sweepC", params, JSONObject.class, new OnlyPayCallback(this));
	}

	/**
	 * 计时收费的出入场扫描请求
	 * 
	 * @param nfcid NFC标签id
	 */
	private void sendTimePaySweep(String nfcid) {
		// 判断网络是否正常
		if (!AppUtils.isNetworkAvailable(currentActivity)) {
			AppUtils.showNetworkError(currentActivity);
			return;
		}

		// Same parameters as the collect-only request; only the endpoint and the callback differ.
		helper.show();

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("appid", ResultDispatcher.appId);
		params.put("appkey", ResultDispatcher.appKey);
		params.put("col_id", PreferenceUtils.getString("s_userId"));
		params.put("nfc_id", nfcid);
		Log.i("miao", "TimePaySweep  出入场扫描" + "-->url-->" + "http://interface.host.example/index.php/Collector/IdeZ/sweep");
		query.ajax("http://interface.host.example/index.php/Collector/IdeZ/sweep", params, JSONObject.class, new TimePaySweepCallback(this));
	}

	/**
	 * When NFC is absent or switched off, nothing beyond the adapter lookup is done and
	 * nfcPendingIntent stays null; onResume uses that null to retry setup once NFC is enabled.
	 */
	private void initNfc() {
		nfcAdapter = NfcAdapter.getDefaultAdapter(this);

		if (checkNfcEnabled()) {
			// 用来填充Intent
			nfcPendingIntent = PendingIntent.getActivity(this, 0, new Intent(
					this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
					0);

			ndefFilter = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);

			// 这里过滤器设置成任意类型
			try {
				// The wildcard MIME type lets any NDEF message match this filter.
				ndefFilter.addDataType("*/*");
			} catch (IntentFilter.MalformedMimeTypeException e) {
				e.printStackTrace();
			}

			nfcIntentFilters = new IntentFilter[] { ndefFilter };

			// Each inner array is one alternative, so a tag that supports any one of NfcA, NfcF,
			// NfcB or NfcV matches.
			nfcTechLists = new String[][] { new String[] { NfcA.class.getName() },
					new String[] { NfcF.class.getName() },
					new String[] { NfcB.class.getName() },
					new String[] { NfcV.class.getName() } };

			// 仅在首次初始化时处理启动Intent
			if (nfcInitPending) {
				Intent intent = getIntent();

				// The launch intent is handled for NDEF, TAG or TECH discovery actions, whereas
				// onNewIntent ignores the TAG action.
				if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(getIntent().getAction())
						|| NfcAdapter.ACTION_TAG_DISCOVERED.equals(getIntent()
								.getAction())
						|| NfcAdapter.ACTION_TECH_DISCOVERED.equals(getIntent()
								.getAction())) {// 如果是新数据进来了才处理

					System.out.println(getIntent().getAction());
					handleNfcIntent(intent);

				}
				// Cleared even when the launch intent was not a tag, so a later initNfc call from
				// onResume never re-reads getIntent.
				nfcInitPending = false;
			}
		}
	}

	/**
	 * Shows a toast explaining why NFC is unusable and returns false. It is called from initNfc
	 * and from every onResume, so the toast can reappear each time the screen comes back to the
	 * front.
	 */
	private Boolean checkNfcEnabled() {
		if (nfcAdapter == null) {
			AppUtils.showToast(currentActivity, "设备不支持NFC！");
			return false;
		} else if (nfcAdapter != null && !nfcAdapter.isEnabled()) {
			AppUtils.showToast(currentActivity, "请在系统设置中先启用NFC功能！");
			return false;
		}
		return true;
	}

	/**
	 * 初始化
	 */
	@Override
	public void initView() {
		// Added to the application's open-activity list so that finishAllActivities on exit can
		// close it.
		SoftApplication.openActivities.add(currentActivity);
		setContentView(R.layout.main);
		query = new AQuery(currentActivity);
		helper = new LoadingDialog(currentActivity);

		// 显示首页
		switchFragment(new QrHomeFragment());

		// The notice dialog is built only while isFirstIn is unset; showNoticeDialog also checks
		// the ResultDispatcher flags before showing it.
		if (!PreferenceUtils.getBoolean("isFirstIn")) {
			showNoticeDialog();
		}

		initNfc();// 初始化NFC

		// 监听PUSH方法
		SettingsManager.getInstance().addListener(statusListener);
		
		// 用于结果页面点击去用户页面时使用
        String flagStr = getIntent().getStringExtra("userfragment");
        // A non-empty userfragment extra opens the user tab in place of the home fragment
        // committed just above.
        if(flagStr!=null&&!flagStr.equals("")){
        	Log.i("lxc",flagStr.toString()+"-----------");
        	
        	// 开启一个新的事务，用来替换页面
        	FragmentTransaction transaction = getSupportFragmentManager()
        			.beginTransaction();
        	transaction.replace(R.id.home_content, new UserFragment(),
        			"userfragment");
        	
        	query.find(R.id.user).checked(true);// 切换到用户页面并高亮
        	  transaction.commit(); // 提交修改
        	  
        }
        
		// 角标依附的视图
		View target = findViewById(R.id.userView);
		badgeView = new UnreadBadgeView(MainActivity.this, target);
		
		badgeView.setBadgeBackgroundColor(Color.RED);// 设置背景颜色
		badgeView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);// 设置位置
		badgeView.setBackgroundResource(R.drawable.unread_count_bg);// 设置背景图片
		badgeView.setText("1");
		badgeView.setTextColor(Color.RED);// 设置字体颜色
		badgeView.setTextSize(1);// 设置字体大小
		
		System.out.println(SettingsManager.getInstance().isAccountEnabled()+"===================");
				// The badge is shown only when SettingsManager reports the account as enabled;
				// otherwise a visible badge is hidden.
				if (SettingsManager.getInstance().isAccountEnabled()) {
					badgeView.showBadge();
				} else if (badgeView != null && badgeView.isShown()) {
					badgeView.hideBadge();
				}
			
		// 获取设备标识
		String deviceId = CommonUtils.getDeviceId(getApplicationContext(), "");
		setPushAlias(PreferenceUtils.getString("s_userId"), deviceId);

		// 检查APP更新
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		String update = MobclickAgent.getConfigParams(this, "char_update");

		Log.i("LUO", "友盟的在线参数为：" + update);

		MobclickAgent.updateOnlineConfig(this);
		// An empty or missing char_update value skips the update check. Otherwise it is compared
		// as text with this build's versionCode: for example, "12" against 11 switches to the
		// settings tab and installs the update listeners.
		if (!TextUtils.isEmpty(update)) {
			UmengUpdateAgent.setUpdateOnlyWifi(false);
			UmengUpdateAgent.init(this);
			UmengUpdateAgent.update(this);

			String version = "";
			try {
				PackageInfo info = getPackageManager().getPackageInfo(
						getPackageName(), 0);
				version = String.valueOf(info.versionCode);
				Log.i("LUO", "版本号versionCode：" + version);
				if (!update.equals(version)) {
					
					switchFragment(new SettingFragment());
                    query.find(R.id.setting)
							.checked(true);// 切换到设置页面点击并高亮显示
					UmengUpdateAgent.setUpdateListener(new UpdateListener(this));
					UmengUpdateAgent.setDialogListener(new ForceUpdateListener(this));
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * 根据结果码跳转到对应页面
	 * 
	 * @param act 发起跳转的页面
	 * @param codeVal 结果码
	 */
	public void navigateByCode(Activity act, int codeVal) {
		// Code 1 opens the bill screen. Codes 60 to 63 open the result screen with a string
		// resource id under "params". Any other code opens nothing.
		switch (codeVal) {
		case 1:
			AppUtils.startActivityForResultless(act, BillActivity.class, false);
			break;
		case 60:
			AppUtils.startActivityWithIntExtra(act, 
			  ResultActivity.class, "params", R.string.vip_hava_cost, false);
			break;
		case 61:
			AppUtils.startActivityWithIntExtra(act, 
			  ResultActivity.class, "params", R.string.car_start_pay, false);
			break;
		case 62:
			AppUtils.startActivityWithIntExtra(act, 
			  ResultActivity.class, "params", R.string.card_unuser, false);
			break;
		case 63:
			AppUtils.startActivityWithIntExtra(act, 
			  ResultActivity.class, "params", R.string.nfc_unuser, false);
			break;
		}
	}
	
	/**
	 * 监听PUSH方法
	 */
	SettingsListener statusListener = new NetworkListener(this);

	/**
	 * 点击事件
	 */
	@Override
	public void initData() {
		query.find(R.id.pay).clicked(currentActivity, "onClickEvent");
		query.find(R.id.user).clicked(currentActivity, "onClickEvent");
		query.find(R.id.traffic_condition).clicked(currentActivity,
				"onClickEvent");
		query.find(R.id.park_info).clicked(currentActivity,
				"onClickEvent");
		query.find(R.id.setting).clicked(currentActivity,
				"onClickEvent");
	}

	/**
	 * 第一次进入应用弹出操作提示对话框
	 */
	public void showNoticeDialog() {
		// 构造对话框
		noticeDialog = new Dialog(this, R.style.NoticeDialogStyle);
		noticeDialog.setContentView(R.layout.notice_dialog);
		noticeDialog.setCancelable(false);
		// The dialog is shown only when both ResultDispatcher flags are true; noticeDialogPending
		// is then cleared, so it is not shown again while that flag stays false.
		if (ResultDispatcher.noticeDialogEnabled & ResultDispatcher.noticeDialogPending) {
			noticeDialog.show();
			ResultDispatcher.noticeDialogPending = false;
		} else if (noticeDialog.isShowing()) {
			noticeDialog.dismiss();
			ResultDispatcher.noticeDialogPending = false;
		}

		// The buttons are wired whether or not the dialog was shown.
		dialogConfirmView = (TextView) noticeDialog.findViewById(R.id.notice_ok);
		dialogCancelView = (TextView) noticeDialog.findViewById(R.id.notice_cancel);

		dialogConfirmView.setOnClickListener(new FirstInConfirmClickListener(this));

		dialogCancelView.setOnClickListener(new FirstInSkipClickListener(this));
	}

	/**
	 * 底部导航菜单栏点击事件
	 */
	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.pay:// 主页交互
			switchFragment(new QrHomeFragment());
			break;
		case R.id.user:// 用户信息
			switchFragment(new UserFragment());
			break;
		case R.id.traffic_condition:// 记录结算
			switchFragment(new RecordFragment());
			break;
		case R.id.park_info:// 停车场信息
			switchFragment(new ParkInfoFragment());
			break;
		case R.id.setting:
			switchFragment(new SettingFragment());
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SettingsManager.getInstance().removeListener(statusListener);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Two presses within 2000 ms exit the app. The first press, or any press more than two
			// seconds after the last hint, only shows the hint and records the time. For example,
			// presses at 0 ms and 1500 ms exit, while presses at 0 ms and 2500 ms only show the
			// hint again.
			if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_LONG)
						.show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				finish();// 将当前Activity屏蔽
				// Closes every activity in the open list before the process is ended.
				SoftApplication.finishAllActivities();// 结束所有Activity
				System.exit(0);// Jvm的完全退出
				super.onBackPressed();
			}
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	// 当NfcAdapter侦测到跟我们意图相符的NFC信号，它寻找最精准的意图接收者以便传递过来的数据
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Only NDEF and TECH discovery actions are handled; any other intent delivered to this
		// single-top activity is ignored.
		if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())
				|| NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())) {
			System.out.println("onNewIntent2...");
			handleNfcIntent(intent);
		}
	}

	// 在当前activity退出前台之前停止前台调度
	@Override
	public void onPause() {
		super.onPause();

		if (nfcAdapter != null) {
			// Foreground dispatch may be active only while the activity is resumed, so it is
			// turned off here before the activity leaves the front.
			nfcAdapter.disableForegroundDispatch(this);
		}
	}

	// 用来重新开启前台调度系统
	@Override
	public void onResume() {
		super.onResume();

		if (checkNfcEnabled()) {
			// NFC switched on since the start: set up what initNfc skipped then
			if (nfcPendingIntent == null)
				initNfc();
			// Re-enabled on every resume so that tags go to this activity rather than to other
			// apps while it is in front.
			nfcAdapter.enableForegroundDispatch(this, nfcPendingIntent,
					nfcIntentFilters, nfcTechLists);
		}
	}

}
