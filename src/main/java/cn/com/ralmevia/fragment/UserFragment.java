/*
 * Drives the account screen. onCreateView inflates the layout, registers badgeListener with
 * SettingsManager, and creates the query, loading dialog and DAO, then builds views and badges in
 * initViews. onActivityCreated fetches the account totals, and onResume recomputes the badge flags
 * from stored messages and withdraw records. Each network call shows loadingDialog and posts the
 * app credentials and the stored s_userId. Results come back through handler, a UserHandler that
 * reads lastClickedId and balanceText to decide what to show next.
 */
package cn.com.ralmevia.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralmevia.R;
import cn.com.ralmevia.common.ResultDispatcher;
import cn.com.ralmevia.fragment.activity.JiangLiActivity;
import cn.com.ralmevia.fragment.activity.MessageCoreList_Activity;
import cn.com.ralmevia.fragment.activity.WithDrawDetailActivity;
import cn.com.ralmevia.framework.define.BadgeView;
import cn.com.ralmevia.framework.define.LoadingDialog;
import cn.com.ralmevia.framework.util.PreferenceUtils;
import cn.com.ralmevia.framework.storage.MessageDao;
import cn.com.ralmevia.framework.storage.TixianDao;
import cn.com.ralmevia.util.AppUtils;
import cn.com.ralmevia.util.SettingsListener;
import cn.com.ralmevia.util.SettingsManager;

import com.androidquery.AQuery;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 我的账户页面
 */
@SuppressLint("HandlerLeak")
public class UserFragment extends Fragment implements View.OnClickListener {
	
	/**
	 * Created in onCreateView over rootView; withdraw and loadBankInfo send their requests through
	 * it, so neither may run before onCreateView.
	 */
	private AQuery query;
	private View rootView;
	private RelativeLayout withdrawDetailLayout;
	private RelativeLayout messageLayout;
	
	/**上次点击了哪个按钮*/
	int lastClickedId;
	
	/**累计充值金额*/
	TextView chargeText;
	/**获得的奖励*/
	TextView awardsText;
	/**账户余额*/
	TextView balanceText;
	
	//条目消息
	BadgeView withdrawBadge;
	/**
	 * Both badges are built in initViews and toggled there and by badgeListener; they stay null
	 * until initViews runs.
	 */
	BadgeView messageBadge;
	
	private cn.com.ralmevia.framework.storage.MessageDao messageDao;
	private boolean hasUnread;
	private ImageView withdrawBadgeIcon;
	private ImageView messageBadgeIcon;
	
	/**进行跟进提现和绑定银行卡的显示*/
	@SuppressLint("HandlerLeak")
	Handler handler = new UserHandler(this);
	
	/**获取用户的账户信息*/
	private void loadAccount() {
		// When the network is unavailable, only an error is shown: no dialog opens and no request
		// is sent.
		if (!AppUtils.isNetworkAvailable(getActivity())) {
			AppUtils.showNetworkError(getActivity());
		} else {
			loadingDialog.show();
			AQuery query = new AQuery(getActivity());
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("appid", ResultDispatcher.appId);
			params.put("appkey", ResultDispatcher.appKey);
			params.put("col_id", PreferenceUtils.getString("s_userId"));
			Log.i("request", "MyUser-->url-->https://interface.service.example/index.php/Collector/IdeS/account");
			String url = "https://interface.service.example/index.php/Collector/IdeS/account";
			query.ajax(url, params, JSONObject.class, new AccountInfoCallback(this));
		}
	}
	
	/**
	 * Created in onCreateView. loadAccount, withdraw and loadBankInfo show it before each request,
	 * and AccountInfoCallback dismisses it when the account reply arrives.
	 */
	LoadingDialog loadingDialog;

	/**
	 * Requests a transfer of whatever amount balanceText currently shows, sent as the money
	 * parameter; ConfirmWithdrawCallback calls this after the user confirms. Example: a balance
	 * view reading 12.50 sends money=12.50.
	 */
	final void withdraw() {
		if (!AppUtils.isNetworkAvailable(getActivity())) {
			AppUtils.showNetworkError(getActivity());
		} else {
			loadingDialog.show();
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("appid", ResultDispatcher.appId);
			params.put("appkey", ResultDispatcher.appKey);
			params.put("col_id", PreferenceUtils.getString("s_userId"));
			params.put("money", balanceText.getText().toString());
			Log.i("request", "Cash（取现） -->url-->https://interface.service.example/index.php/Collector/IdeS/transfer");
			String url = "https://interface.service.example/index.php/Collector/IdeS/transfer";
			query.ajax(url, params, JSONObject.class, new CashRequestCallback(this));
		}
	}
	
	/**
	 * 取现按钮的点击响应
	 */
	private void loadBankInfo() {
		/** 获取用户银行卡信息*/
		if (!AppUtils.isNetworkAvailable(getActivity())) {
			AppUtils.showNetworkError(getActivity());
			
		} else {
			loadingDialog.show();
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("appid", ResultDispatcher.appId);
			params.put("appkey", ResultDispatcher.appKey);
			params.put("col_id", PreferenceUtils.getString("s_userId"));
			Log.i("request", "获取银行卡的信息-->urlhttps://interface.service.example/index.php/Collector/IdeS/bankinfo");
			String url = "https://interface.service.example/index.php/Collector/IdeS/bankinfo";
			// Both the bind-bank button and onWithdrawClicked reach this request. lastClickedId,
			// set in onClick, is what UserHandler later uses to tell the two apart.
			query.ajax(url, params, JSONObject.class, new BankBindCallback(this));
		}
	}
	
	/**
	 * Gate for the withdraw button. It lets the bank-info request through only on a weekday from
	 * hour 10 through hour 18; otherwise a toast names the allowed window.
	 */
	public void onWithdrawClicked() {
		String dateTime = AppUtils.formatDate(System.currentTimeMillis(), true);
		// Parses the characters at indices 11 and 12 of the string from AppUtils.formatDate as the
		// hour, so that string must carry a two-digit hour there.
		int hour = Integer.valueOf(dateTime.substring(11, 13));
		String weekday = AppUtils.getWeekdayName(new Date(System
				.currentTimeMillis()));
		System.out.println("time" + hour + " " + weekday);
		// Hour 18 still passes because only hours above 18 are rejected. So 18:45 on a Tuesday
		// proceeds, while 9:59, or any time on 星期六 or 星期日, is refused.
		if (hour < 10 || hour > 18 || weekday.equals("星期六")
				|| weekday.equals("星期日")) {
			AppUtils.showToast(getActivity(),
					"请在周一至周五的上午10：00-下午18：00提现");
		} else {
			loadBankInfo();
		}
	}
	
	/**
	 * Caches the three amount views and wires the five clickable areas to onClick. It then builds
	 * the two badges over their icons and shows or hides each from the current SettingsManager
	 * flags, the same rule BadgeRefreshListener applies on later changes.
	 */
	public void initViews(View view) {
		query.find(R.id.head_title).text("我的账户");
		query.find(R.id.head_tvRightView).visibility(View.GONE);
		chargeText = (TextView) view.findViewById(R.id.count_tvTollMoney);
		awardsText = (TextView) view.findViewById(R.id.count_tvAward);
		balanceText = (TextView) view.findViewById(R.id.count_tvBalance);
		query.find(R.id.count_tvAwardedRecord).clicked(this, "onClick");
		query.find(R.id.count_btnBindBank).clicked(this, "onClick");
		query.find(R.id.count_btnCash).clicked(this, "onClick");

		//条目提示
		withdrawBadgeIcon = (ImageView) view.findViewById(R.id.userfragment_tvCashRecords_image);
		query.find(R.id.count_layoutCash).clicked(this, "onClick");
		withdrawDetailLayout = (RelativeLayout) view.findViewById(R.id.count_layoutCash);
		withdrawDetailLayout.setOnClickListener(this);
		messageBadgeIcon = (ImageView) view.findViewById(R.id.userfragment_layoutMsgRecord_image);
		query.find(R.id.count_layoutMsgRecord).clicked(this, "onClick");
		messageLayout = (RelativeLayout) view.findViewById(R.id.count_layoutMsgRecord);
		messageLayout.setOnClickListener(this);

		messageBadge = new BadgeView(getActivity(), messageBadgeIcon);
		messageBadge.setBadgeBackgroundColor(Color.RED);    //创建红色背景
		messageBadge.setBadgePosition(BadgeView.POSITION_CENTER);
		messageBadge.setBackgroundResource(R.drawable.badger);
		messageBadge.setTextSize(1);

		withdrawBadge = new BadgeView(getActivity(), withdrawBadgeIcon);
		withdrawBadge.setBadgeBackgroundColor(Color.RED);    //创建红色背景
		withdrawBadge.setBadgePosition(BadgeView.POSITION_CENTER);
        withdrawBadge.setBackgroundResource(R.drawable.badger);
		withdrawBadge.setTextSize(1);

		// The else branch checks for null and for visibility, so hide is called only on a badge
		// that is currently showing.
		if (SettingsManager.getInstance().isWithdrawEnabled()) {
			withdrawBadge.show();
		} else if (withdrawBadge != null && withdrawBadge.isShown()){
			withdrawBadge.hide();
		}

		if (SettingsManager.getInstance().isMessageEnabled()) {
			messageBadge.show();
		} else if (messageBadge != null && messageBadge.isShown()){
			messageBadge.hide();
		}
	}

	/**未读消息的条目*/
	public void refreshBadges() {
		// Recomputes the message, withdraw and account flags from fresh DAO instances. The message
		// block runs first, then the withdraw block sets the account flag again, so the withdraw
		// block's choice is the one that stays. Example: with no messages and two unread withdraw
		// records, the result is message false, withdraw true and account true. If at least one
		// message exists and every message is read, an unread withdraw record still leaves account
		// false.
		MessageDao messageDao = new MessageDao(getActivity());
		TixianDao tixianDao = new TixianDao(getActivity());
		if (messageDao.listIds().size() < 1){
			SettingsManager.getInstance().setMessageEnabled(false);
			if (tixianDao.isAllRead()) {
				SettingsManager.getInstance().setAccountEnabled(false);
				Log.i("badge", "提现全读了吗33？" + tixianDao.isAllRead());
			}else {
				SettingsManager.getInstance().setAccountEnabled(true);
			}
		}else if (messageDao.listIds().size() >= 1) {
			if (!messageDao.isAllRead()) {
				SettingsManager.getInstance().setMessageEnabled(true);
				if (tixianDao.isAllRead()) {
					Log.i("badge", "提现全读了吗11？" + tixianDao.isAllRead());
					SettingsManager.getInstance().setAccountEnabled(false);
				}else {
					SettingsManager.getInstance().setAccountEnabled(true);
				}

			}else {
				SettingsManager.getInstance().setMessageEnabled(false);
				if (tixianDao.isAllRead()) {
					Log.i("badge", "提现全读了吗22？" + tixianDao.isAllRead());
					SettingsManager.getInstance().setAccountEnabled(false);
				}else {
					SettingsManager.getInstance().setAccountEnabled(true);
				}
			}

		}

		if (tixianDao.listIds().size() <1){
			SettingsManager.getInstance().setWithdrawEnabled(false);
			if (messageDao.isAllRead()) {
				Log.i("badge", "提现全读了吗66？" + tixianDao.isAllRead());
				SettingsManager.getInstance().setAccountEnabled(false);
			}else {
				SettingsManager.getInstance().setAccountEnabled(true);
			}
		}else if (tixianDao.listIds().size() >=1){
			if (!tixianDao.isAllRead()){
				SettingsManager.getInstance().setWithdrawEnabled(true);
				Log.i("badge", "消息全读了吗44？" + messageDao.isAllRead());
				// Here listMessages, not listIds, decides the branch. With no messages the account
				// flag is set because withdraw records are unread; otherwise it follows whether
				// every message is read.
				if (messageDao.listMessages().size() >= 1){
					if (messageDao.isAllRead()){
						SettingsManager.getInstance().setAccountEnabled(false);
					}else {
						SettingsManager.getInstance().setAccountEnabled(true);
					}
				}else {
					SettingsManager.getInstance().setAccountEnabled(true);
				}

			}else {
				SettingsManager.getInstance().setWithdrawEnabled(false);
				if (messageDao.isAllRead()) {
					Log.i("badge", "提现全读了吗55？" + tixianDao.isAllRead());
					SettingsManager.getInstance().setAccountEnabled(false);
				}else {
					SettingsManager.getInstance().setAccountEnabled(true);
				}
			}
		}
	}

	/**监听消息的条目隐藏*/
	SettingsListener badgeListener = new BadgeRefreshListener(this);

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The account request needs the loading dialog created in onCreateView, which has already
		// run by the time onActivityCreated is called.
		loadAccount();
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.count_tvAwardedRecord:
			AppUtils.startActivityForResultless(getActivity(), JiangLiActivity.class, false);
			break;
		case R.id.count_btnBindBank:
			// Recorded before the request so that UserHandler's message 5 can choose between
			// opening BankActivity and the withdraw dialogs.
			lastClickedId = R.id.count_btnBindBank;
			loadBankInfo();
			break;
		case R.id.count_btnCash:
			lastClickedId = R.id.count_btnCash;
			onWithdrawClicked();
			break;
		case R.id.count_layoutCash:
			Log.i("badge", "我还有未读吗？" + hasUnread);
			Intent detailIntent = new Intent(getActivity(), WithDrawDetailActivity.class);
			detailIntent.putExtra("ifFrist", true);
			startActivity(detailIntent);
			break;
		case R.id.count_layoutMsgRecord:
			intent = new Intent(getActivity(), MessageCoreList_Activity.class);
			intent.putExtra("ifFrist", true);
			startActivity(intent);
			break;
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = View.inflate(getActivity(), R.layout.fragment_user, null);
		// Registered here and removed in onDestroy, which ties the listener to this fragment's
		// lifetime.
		SettingsManager.getInstance().addListener(badgeListener);
		query = new AQuery(getActivity(), rootView);
		loadingDialog = new LoadingDialog(getActivity());
		messageDao = new MessageDao(getActivity());

		initViews(rootView);
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		SettingsManager.getInstance().removeListener(badgeListener);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each return to this screen recomputes the flags from the DAOs, so records read in the
		// opened screens are reflected here.
		refreshBadges();
	}
}
