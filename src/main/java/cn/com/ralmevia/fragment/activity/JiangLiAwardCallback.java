/*
 * Parses the reward reply for the chosen date into RewardEntity objects and tells the activity's
 * handler what to show. On success the activity's list and adapter are replaced before message 1
 * is sent, so the handler works on the new data.
 */
package cn.com.ralmevia.fragment.activity;

import android.util.Log;
import android.widget.ListView;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import cn.com.ralmevia.R;
import cn.com.ralmevia.fragment.adapter.PriceListAdapter;
import cn.com.ralmevia.fragment.entity.RewardEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reward list of one date and reports to JiangLiHandler: 1 with a new list, 0 when
 * the date has no rewards, 78 when verification fails and 70 for no reply or a server error.
 */
class JiangLiAwardCallback extends AjaxCallback<JSONObject> {

	final JiangLiActivity activity;

	JiangLiAwardCallback(JiangLiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, JSONObject json, AjaxStatus status) {
		// 无论结果如何，先关闭加载框
		activity.helper.dismiss();
		try {
			//无网络则json为空
			if (json == null) {
				activity.handler.sendEmptyMessage(70);
				return;
			}
			String statusCode = json.getString("error");
			// Only code "0" leads to message 78.
			if (statusCode.equals("0")) {
				Log.e("miao", "JiangLi-->0-->验证失败（ID或KEY错误）");
				activity.handler.sendEmptyMessage(78);
			} else if (statusCode.equals("1")) {
				Log.e("miao", "JiangLi-->1-->验证成功" + json.toString());
				// The data array is read only for code "1".
				JSONArray data = json.getJSONArray("data");
				if (data.length() == 0) {
					// An empty date shows the empty view and leaves the previous list as it is.
					activity.handler.sendEmptyMessage(0);
				} else {
					List rewards = new ArrayList();
					// An entry that lacks username, cardno or money ends the loop through the
					// catch below, and the rewards read so far are discarded.
					for (int i = 0; i < data.length(); i++) {
						JSONObject obj = data.getJSONObject(i);
						RewardEntity reward = new RewardEntity();
						reward.setUsername(obj.getString("username"));
						reward.setCardno(obj.getString("cardno"));
						reward.setMoney(obj.getString("money"));
						rewards.add(reward);
					}
					// A new adapter over a new list is set on the list view, so the rows on screen
					// never see the list change under them. The handler then refreshes and shows it.
					activity.records = rewards;
					activity.dataModel = new PriceListAdapter(activity, activity.records);
					((ListView) activity.findViewById(R.id.list)).setAdapter(activity.dataModel);
					activity.handler.sendEmptyMessage(1);
				}
			} else {
				// Any code other than "0" and "1" is reported as 70, the same message as no reply.
				Log.e("miao", "JiangLi-->" + statusCode + "-->数据库异常");
				activity.handler.sendEmptyMessage(70);
			}
		} catch (JSONException e) {
			// A missing or mistyped field ends parsing here, and no handler message is sent.
			e.printStackTrace();
		}
	}
}
