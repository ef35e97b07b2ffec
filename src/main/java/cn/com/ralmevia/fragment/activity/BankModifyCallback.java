/*
 * Handles the server reply to changing the bound bank card, with the same "error" codes as the add
 * reply: "1" posts 0, "3" posts 1 for BankBindHandler's success toast and return, and "0" and "9"
 * are only logged. Here a JSONException posts 78 so the user sees a parse error, and a null reply
 * posts 70.
 */
package cn.com.ralmevia.fragment.activity;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONException;
import org.json.JSONObject;

class BankModifyCallback extends AjaxCallback{
	final BankBindActivity activity;

	BankModifyCallback(BankBindActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleBankModify(String url, JSONObject json, AjaxStatus status) {
		Log.i("luan", "我的银行卡修改绑定的json为"+json );
		// The dialog is closed first, so it goes away on every path, including a parse failure.
		activity.helper.dismiss();
		try {
			if (json != null) {
				String statusCode = json.getString("error");
				Log.e("cyz", "BinkAdd-->statusCode：" + statusCode);
				if(statusCode.equals("0")){
					Log.e("cyz", "BinkAdd-->0-->验证失败");
				}else if(statusCode.equals("1")){
					Log.e("cyz", "BinkAdd-->1-->验证成功");
					activity.handler.sendEmptyMessage(0);
				}else if(statusCode.equals("3")){
					Log.e("cyz", "BinkAdd-->3-->添加成功");
					activity.handler.sendEmptyMessage(1);
				}else if(statusCode.equals("9")){
					Log.e("cyz", "数 据库异常" );
				}
			} else{
				activity.handler.sendEmptyMessage(70);
			}
			

		} catch (JSONException e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(78);
		}

	}
	
	@Override
	public void callback(String url, Object json, AjaxStatus status) {
		handleBankModify(url, (JSONObject) json, status);
	}

}
