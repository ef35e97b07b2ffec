/*
 * Turns message codes posted to a JiangLiActivity into view changes: code 1 refreshes its data
 * model and shows the list, codes 0 and 70 show the empty view instead, and code 78 only reports a
 * parse error.
 */
package cn.com.ralmevia.fragment.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.com.ralmevia.R;
import cn.com.ralmevia.util.AppUtils;

class JiangLiHandler extends Handler{
	
	final JiangLiActivity activity;

	JiangLiHandler(JiangLiActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 70:
			AppUtils.showDataError(JiangLiActivity.currentActivity);
			// falls through to show the empty view
		case 0:
			activity.query.find(R.id.list).visibility(View.GONE);
			activity.query.find(R.id.empty).visibility(View.VISIBLE);
			break;
		case 1:
			// The data model is notified before the list is made visible, so the list appears with
			// its new rows.
			activity.dataModel.notifyDataSetChanged();
			activity.query.find(R.id.list).visibility(View.VISIBLE);
			activity.query.find(R.id.empty).visibility(View.GONE);
			break;
		case 78:
			AppUtils.showParseError(JiangLiActivity.currentActivity);
			break;
		default:
			break;
		}
	}

}
