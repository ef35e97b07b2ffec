/*
 * Receives the account-info reply requested by UserFragment.loadAccount and displays it: callback
 * casts the result to JSONObject and hands it to handleAccountResponse, which fills the fragment's
 * charge, awards and balance views.
 */
package cn.com.ralmevia.fragment;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**获取用户账户信息*/
class AccountInfoCallback extends AjaxCallback {
	final UserFragment fragment;

	AccountInfoCallback(UserFragment fragment) {
		this.fragment = fragment;
	}

	public void handleAccountResponse(String url, JSONObject json, AjaxStatus status) {
		Log.i("json", "获取用户账户信息"+json);
		// Dismissed first, so the dialog closes whatever the reply holds, even when parsing later
		// throws JSONException.
		fragment.loadingDialog.dismiss();
		try {
			if (json != null) {
				if (json.getString("error").equals("1")) {
					Log.e("account", "MyUser-->1-->验证成功");
					JSONObject data = json.getJSONObject("data");
					fragment.chargeText.setText(data.getString("TCharge"));
					fragment.awardsText.setText(data.getString("Awards"));
					fragment.balanceText.setText(data.getString("Balance"));
				} else if (json.getString("error").equals("0")) {
					Log.e("account", "MyUser-->0-->验证失败");
				}
			} else {
				// A null reply only posts message 70 to the fragment's handler.
				fragment.handler.sendEmptyMessage(70);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void callback(String url, Object json, AjaxStatus status) {
		handleAccountResponse(url, (JSONObject) json, status);
	}
}
