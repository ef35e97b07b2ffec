/*
 * Shows one notice. initView reads the id extra and starts MessageDetailRunnable on a worker
 * thread. loadDetail posts {"id": noticeId} as JSON, parses the reply and hands the title, body
 * and time to MessageDetailHandler. loadDetail blocks on HttpUtils.post and reaches the views only
 * through handler messages 80, 81 and 2, so it can run off the main thread.
 */
package cn.com.ralmevia.fragment.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.com.ralmevia.R;
import cn.com.ralmevia.application.SoftApplication;
import cn.com.ralmevia.framework.BaseActivity;
import cn.com.ralmevia.framework.define.LoadingDialog;
import cn.com.ralmevia.framework.util.HttpUtils;
import cn.com.ralmevia.util.AppUtils;

import com.androidquery.AQuery;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageCore_Detail extends BaseActivity {
	TextView titleView;
	TextView contentView;
	TextView timeView;
	private String noticeId;
	private String detailUrl = "http://api.service.example/member/noticedetail.php";

	private Handler handler = new MessageDetailHandler(this);

	@Override
	public void initView() {
		SoftApplication.openActivities.add(this);
		setContentView(R.layout.activity_message_core_detail);
		query = new AQuery(currentActivity);
		helper = new LoadingDialog(currentActivity);
		noticeId = getIntent().getStringExtra("id");
		new Thread(new MessageDetailRunnable(this)).start();

	}

	@Override
	public void initData() {
		query.find(R.id.backButton).clicked(currentActivity, "onClickEvent");
		query.find(R.id.title).text("通知详情页面");
		titleView = (TextView) findViewById(R.id.messageTitle);
		contentView = (TextView) findViewById(R.id.tv_msg_content);
		timeView = (TextView) findViewById(R.id.tv_msg_time);

	}
	/**
	 * 加载网络获取通知详情的数据
	 */
	public void loadDetail(){
		if(!AppUtils.isNetworkAvailable(currentActivity)){
			AppUtils.showNetworkError(currentActivity);
			return ;
		}else{
			
			// Message 80 is sent before the id check, so it goes out even when no request follows.
			handler.sendEmptyMessage(80);
			// A missing or empty id ends the load here, and no request is sent.
			if(noticeId == null || noticeId.equals(""))
				return ;
			try{
				//封pose的json数据
				JSONObject postJson = new JSONObject();
				postJson.put("id", noticeId);
				String post = postJson.toString();
				
				Log.i("NoticeLog", "我传递的json为：" + post);
				if(post != null && post.length() > 0){
					String response = HttpUtils.post(post, detailUrl);
					handler.sendEmptyMessage(81);
					Log.i("NoticeLog", "后台返回的流为：" + response);
					JSONObject returnJson = new JSONObject(response);
					Log.i("NoticeLog", "将后台返回的拼接数据转换为json串为：" + returnJson);
					if(returnJson == null || returnJson.length() <= 0){
						return;
					}
					// code only selects a log line; whether anything is shown depends on msg being
					// exactly "success".
					int code = returnJson.getInt("code");
					if(code == 0){
						Log.e("NoticeLog", "noticedetail--->成功");
					}else if(code == 1){
						Log.e("NoticeLog", "noticedetail--->错误");
					}else{
						Log.e("NoticeLog", "niticedetail--->系统维护中");
					}
					String msg = returnJson.getString("msg");
					if(msg.equals("success")){
						Log.e("NoticeLog", "noticedetail--->成功提示");
						JSONObject dataJson = returnJson.getJSONObject("data");
						if(dataJson == null || dataJson.length() <= 0){
							Log.e("NoticeLog", "没有通知的内容");
						}else{
							
							String title = dataJson.getString("title");//标题
							String content = dataJson.getString("body");//内容
							String time = dataJson.getString("time");//时间
							//把数据放入message中，用于传递到主线程中
							Message message = Message.obtain();
							message.what = 2;
							Bundle data = new Bundle();
							data.putString("title", title);
							data.putString("content", content);
							data.putString("time", time);
							message.setData(data);
							handler.sendMessage(message);
						}
					}else{
						Log.e("NoticeLog", "noticedetail--->错误信息");
					}
				}
				
			}catch(JSONException e){
				e.printStackTrace();
			}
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

}
