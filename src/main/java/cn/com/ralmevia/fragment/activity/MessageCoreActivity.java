/*
 * Loads a paged transfer list from the transferlist endpoint into an XListView with
 * pull-to-refresh and load-more. loadTransferList sends the current page and a month string.
 * WithdrawRecordCallback receives the reply along with a request type: 1 on resume, 3 on refresh,
 * 4 on load more. The page field is shared with that callback; this class only resets it to 1 on
 * refresh and saves page minus one on pause.
 */
package cn.com.ralmevia.fragment.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.com.ralmevia.R;
import cn.com.ralmevia.application.SoftApplication;
import cn.com.ralmevia.common.ResultDispatcher;
import cn.com.ralmevia.fragment.adapter.RecordListAdapter;
import cn.com.ralmevia.framework.BaseActivity;
import cn.com.ralmevia.framework.define.LoadingDialog;
import cn.com.ralmevia.framework.util.PreferenceUtils;
import cn.com.ralmevia.util.AppUtils;

import com.androidquery.AQuery;
import com.me.maxwin.view.XListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class MessageCoreActivity extends BaseActivity implements XListView.IXListViewListener,AdapterView.OnItemClickListener{
	
	TextView emptyText;
		
	XListView listView;
	
	List records;
	
	RecordListAdapter adapter;
	
	/**
	 * Page number sent with every request; starts at 1.
	 */
	int page = 1;
	
	//请求类型：1初始化、3下拉刷新、4上拉加载更多
	public Handler handler = new MessageCoreActivityHandler(MessageCoreActivity.this);
	
	private void loadTransferList(String month,int messageType){//请求消息中心数据
		
		if(!AppUtils.isNetworkAvailable(currentActivity)){
			
			AppUtils.showNetworkError(currentActivity);
			
		}else{
			
			helper.show();

			Map<String,Object> params = new HashMap<String,Object>();
			String url = "http://interface.lotservice.example/index.php/Collector/IdeS/transferlist";//提现明细
			params.put("appid", ResultDispatcher.appId);
			params.put("appkey", ResultDispatcher.appKey);
			params.put("col_id", PreferenceUtils.getString("s_userId"));
			params.put("page", String.valueOf(page));
			params.put("month", month);
			
			Log.i("miao", "提现明细的-->url-->"+url);
			
			query.ajax(url, params, JSONObject.class, new WithdrawRecordCallback(MessageCoreActivity.this,messageType));
			
		}
		
	}
	
	/**
	 * Stops both the refresh and load-more indicators and stamps the refresh time as yyyy-MM-dd
	 * HH:mm:ss.
	 */
	@SuppressLint("SimpleDateFormat")
	final void finishRefresh(){//完成刷新
		
		listView.stopRefresh();
		listView.stopLoadMore();
		Date date = new Date();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		listView.setRefreshTime(format.format(date));
		
	}
	
	@Override
	public void initView() {
		
		SoftApplication.openActivities.add(MessageCoreActivity.this);
		setContentView(R.layout.activity_messagecore);
		query = new AQuery(currentActivity);
		helper = new LoadingDialog(currentActivity);
		
	}

	@Override
	public void initData() {
		
		query.find(R.id.leave_park_title_back).clicked(currentActivity, "onClickEvent");//返回
		query.find(R.id.page_title_text).text("消息中心");

		emptyText = (TextView) findViewById(R.id.message_text);
		listView = (XListView) findViewById(R.id.record_list);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(this);
		
	}
	
	@Override
	public void onRefresh() {//执行刷新
		
		// Resetting page first makes the refresh request ask for the first page.
		page = 1;
		loadTransferList("2015-04",3);
		
	}

	@Override
	public void onLoadMore() {//加载下一页
		
		// Sends page as it stands; nothing in this class advances it.
		loadTransferList("2015-04",4);
		
	}

	@Override
	public void onClickEvent(View v) {
		
		switch (v.getId()) {
		
		case R.id.leave_park_title_back:
			
			finish();
			
			break;
		
		default:
			
			break;
			
		}
		
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		// Opens the detail screen without passing the clicked position or record.
		startActivity(new Intent(this,MessageCore_Detail.class));
		
	}
	
	@Override
	public void onPause() {
		
		super.onPause();
		// Saves page minus one as a string under the page key; for example, page 3 is stored as 2.
		PreferenceUtils.putString("page", String.valueOf(page-1));
		
	}
	
	@Override
	public void onResume() {
		
		super.onResume();
		// Reloads with type 1 on every resume, keeping whatever page value is current.
		loadTransferList("2015-04",1);
		
	}

}
