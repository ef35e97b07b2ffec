/*
 * Fills WithDrawInformationActivity with one withdrawal's details: after the helper dialog is
 * dismissed, "error" "1" copies cardno, bank_name, money (prefixed "+") and time from data into
 * the activity's views. "0" posts 78, any other code 71 and a null reply 70, all shown by
 * WithDrawInfoHandler; a JSONException is only printed.
 */
package cn.com.ralmevia.fragment.activity;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONException;
import org.json.JSONObject;

class WithDrawInfoCallback extends AjaxCallback {
	final WithDrawInformationActivity activity;

	WithDrawInfoCallback(WithDrawInformationActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleResult(String url, JSONObject json, AjaxStatus status) {
		super.callback(url, json, status);
		activity.helper.dismiss();
		try {
			if (json != null) {
				String statusCode = json.getString("error");
				if(statusCode.equals("0")){
					Log.e("lxc", "error--->0--->"+"验证失败ID或KEY错误");
					activity.handler.sendEmptyMessage(78);
				}else if(statusCode.equals("1")){
					Log.e("lxc", "error--->1--->>"+"验证成功");
					JSONObject data = json.getJSONObject("data");
					String cardno = data.getString("cardno");
					String bank_name = data.getString("bank_name");
					String money = data.getString("money");
					String time = data.getString("time");
					String withdrawStatus = data.getString("status");
					
					activity.cardView.setText(cardno);
					activity.moneyView.setText("+"+money);
					activity.bankNameView.setText(bank_name);
					activity.timeView.setText(time);
					// Status "0" shows the processing text, "1" the success text and any other
					// value the failure text, the same mapping the withdrawal list uses.
					if(withdrawStatus.equals("0")){
						activity.statusView.setText("处理中...");	
					}else if(withdrawStatus.equals("1")){
						activity.statusView.setText("成功");
					}else{
						activity.statusView.setText("失败");
					}
				}else{
					Log.e("lxc", "error---->9-->" + "数据库异常");
					activity.handler.sendEmptyMessage(71);
				}
			}else{
				activity.handler.sendEmptyMessage(70);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void callback(String url, Object json, AjaxStatus status) {
		handleResult(url, (JSONObject) json, status);
	}

}
