/*
 * Shows a paged notice list. loadData checks connectivity, then runs NoticeListRunnable on a
 * worker thread while the loading dialog shows, and results come back through
 * MessageCoreListHandler. Pull-down resets page to 1, while pull-up loads with the current page
 * value. Tapping an item opens MessageCore_Detail with the notice id and marks the item read ("2")
 * both in memory and in MessageDao. Once every loaded item is read, it clears the message flag in
 * SettingsManager.
 */
package cn.com.ralmevia.fragment.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.com.ralmevia.R;
import cn.com.ralmevia.application.SoftApplication;
import cn.com.ralmevia.fragment.adapter.ItemListAdapter;
import cn.com.ralmevia.fragment.entity.MessageCoreEntity;
import cn.com.ralmevia.framework.BaseActivity;
import cn.com.ralmevia.framework.storage.MessageDao;
import cn.com.ralmevia.framework.storage.MessageDbHelper;
import cn.com.ralmevia.framework.define.LoadingDialog;
import cn.com.ralmevia.util.AppUtils;
import cn.com.ralmevia.util.SettingsManager;

import com.androidquery.AQuery;
import com.me.maxwin.view.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageCoreList_Activity extends BaseActivity implements AdapterView.OnItemClickListener, XListView.IXListViewListener {

	TextView emptyView;
	XListView listView;
	List<MessageCoreEntity> messages;
	ItemListAdapter messageAdapter;
	/**
	 * Page number the worker thread requests; in this class only onRefresh resets it.
	 */
	int page = 1;
	
	private int pageSize = 10;
	private String listUrl = "http://api.service.example/member/noticelist.php";

	Handler handler = new MessageCoreListHandler(this);

	private void loadData(){
		// With no network nothing is requested and the loading dialog is never shown.
		if(!AppUtils.isNetworkAvailable(currentActivity)){
			AppUtils.showNetworkError(currentActivity);
			return;
		}else{
			new Thread(new NoticeListRunnable(this)).start();
			helper.show();
		}
	}

	@SuppressLint("SimpleDateFormat")
	private void finishLoading() {
		// Called right after loadData starts the thread, so the refresh and load-more indicators
		// stop before the response arrives, and the time label shows when the request began.
		listView.stopRefresh();
		listView.stopLoadMore();
		Date date = new Date();
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		listView.setRefreshTime(dateFormat.format(date));

	}

	@Override
	public void initView() {
		SoftApplication.openActivities.add(this);
		setContentView(R.layout.activity_message_core_list);
		// Opening and closing a writable database once lets MessageDbHelper set up its tables
		// before MessageDao is used in onItemClick.
		new MessageDbHelper(currentActivity).getWritableDatabase().close();
		query = new AQuery(currentActivity);
		helper = new LoadingDialog(currentActivity);
		messages  = new ArrayList<MessageCoreEntity>();
		loadData();

	}
	
	@Override
	public void initData() {

		query.find(R.id.backButton).clicked(currentActivity, "onClickEvent");
		query.find(R.id.viewTitle).text("消息中心");
		emptyView = (TextView) findViewById(R.id.emptyView);
		listView = (XListView) findViewById(R.id.listView);
		listView.setPullLoadEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(this);

	}
	
	// pull-down refresh: start again from the first page
	@Override
	public void onRefresh() {
		page = 1;
		loadData();
		finishLoading();
	}

	// pull-up: load the next page
	@Override
	public void onLoadMore() {
		loadData();
		finishLoading();
	}
	
	/**
	 * validate whether all messages are read
	 */
	public boolean isAllRead(){
		// Counts items whose read flag is "2"; an empty list gives 0 == 0 and so counts as all
		// read.
		List<MessageCoreEntity> messages = this.messages;
		int readCount = 0;
		for (MessageCoreEntity message : messages) {
			if(message.getIsRead().equals("2")){
				readCount++;
			}
		}
		if (readCount ==messages.size()) {
			return true;
		}else {
			return false;
		}
	}
	

	@Override
	public void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.backButton:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions are offset by one, so position 1 maps to messages[0].
		MessageCoreEntity message = this.messages.get(position-1);
		Intent intent = new Intent(currentActivity,MessageCore_Detail.class);
		intent.putExtra("id", message.getId());
		
		startActivity(intent);
		
		//mark message read
		message.setIsRead("2");
		new MessageDao(currentActivity).markRead(message.getId(), "2");
		messageAdapter.notifyDataSetChanged();
		
		//check number not read info
		if(isAllRead()){
			// The account flag is cleared only when both the message flag and the withdraw flag
			// are off.
			SettingsManager.getInstance().setMessageEnabled(false);
			if(! SettingsManager.getInstance().isWithdrawEnabled()){
				SettingsManager.getInstance().setAccountEnabled(false);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
