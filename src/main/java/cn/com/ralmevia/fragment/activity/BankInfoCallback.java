/*
 * Handles the reply that loads the user's bound bank card for BankActivity. After dismissing the
 * progress dialog it reads "error": "2" (no card) posts 3, "1" saves the card details to
 * PreferenceUtils and posts 5, and a null reply posts 70, while "0" or a JSONException only logs.
 */
package cn.com.ralmevia.fragment.activity;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONException;
import org.json.JSONObject;

import cn.com.ralmevia.framework.util.PreferenceUtils;

class BankInfoCallback extends AjaxCallback {
	final BankActivity activity;

	BankInfoCallback(BankActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleBankInfo(String url, JSONObject json, AjaxStatus status) {
		activity.progressDialog.dismiss();
		try {
			if (json != null) {
				Log.i("cyz", "我的UserFragment的json为" + json);
				String statusCode = json.getString("error");
				Log.e("cyz", "isBankBind-->statusCode：" + statusCode);
				if (statusCode.equals("0")) {
					Log.e("cyz", "isBankBind-->0-->验证失败");
				} else if (statusCode.equals("2")) {
					Log.e("cyz", "isBankBind-->2-->无银行卡信息");
					activity.handler.sendEmptyMessage(3);
				} else if (statusCode.equals("1")) {
					Log.e("cyz", "isBankBind-->1-->验证成功");
					JSONObject data = json.getJSONObject("data");
					String bankName = data.getString("bankname");
					String bankNum = data.getString("bankcard");
					// Only the last four digits are kept: bankcard "6222020200001234" gives "1234"
					// and the stored banknum "**** **** **** 1234". A value shorter than four
					// characters makes substring throw StringIndexOutOfBoundsException, which the
					// JSONException handler does not catch.
					String last = bankNum.substring(bankNum.length() - 4,
							bankNum.length());
					String maskedCard = "**** **** **** " + last.toString();
					String deposit = data.getString("deposit");
					PreferenceUtils.putString("info_id",
							data.getString("info_id"));
					PreferenceUtils.putString("bankName", bankName);
					PreferenceUtils.putString("banknum", maskedCard);
					PreferenceUtils.putString("deposit", deposit);
					// All four preference values are written before message 5 is posted, so code
					// run for that message reads the new card.
					activity.handler.sendEmptyMessage(5);
				}
			} else {
				activity.handler.sendEmptyMessage(70);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void callback(String url, Object json, AjaxStatus status) {
		handleBankInfo(url, (JSONObject) json, status);
	}

}
