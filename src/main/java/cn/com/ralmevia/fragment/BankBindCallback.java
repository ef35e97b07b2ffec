/*
 * Handles the server reply to a bank-binding query for the user fragment. It dismisses the
 * fragment's loading dialog and reads the "error" status. On status "1" it stores the bank name, a
 * masked card number, the deposit and an info id in PreferenceUtils, then posts message 5 to the
 * fragment's handler. Status "2" posts message 3, and a null reply posts message 70. The AQuery
 * callback entry point only forwards to the handler method.
 */
package cn.com.ralmevia.fragment;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONException;
import org.json.JSONObject;

import cn.com.ralmevia.framework.util.PreferenceUtils;

class BankBindCallback extends AjaxCallback<JSONObject> {

    final UserFragment fragment;

    BankBindCallback(final UserFragment fragment) {
        this.fragment = fragment;
    }

    public void handleBankBindResponse(String url, JSONObject json,
            AjaxStatus status) {
        // The dialog is dismissed first, so it closes on every path, including a null reply or a
        // parse failure.
        fragment.loadingDialog.dismiss();
        try {
            if (json != null) {
                // the response carries the full bank card number, so it is not logged
                Log.i("ParkUser", "我的UserFragment的json为");
                String statusCode = json.getString("error");
                Log.e("ParkDebug", "isBankBind-->statusCode：" + statusCode);
                if (statusCode.equals("0")) {
                    Log.e("ParkDebug", "isBankBind-->0-->验证失败");
                } else if (statusCode.equals("2")) {
                    Log.e("ParkDebug", "isBankBind-->2-->无银行卡信息");
                    fragment.handler.sendEmptyMessage(3);
                } else if (statusCode.equals("1")) {
                    Log.e("ParkDebug", "isBankBind-->1-->验证成功");
                    JSONObject dataJSONObject = json.getJSONObject("data");
                    String bankName = dataJSONObject.getString("bankname");
                    String bankCard = dataJSONObject.getString("bankcard");
                    // Only the last four characters are kept: a bankcard of "1234567890123456"
                    // becomes "**** **** **** 3456", and only that masked form is stored.
                    String lastFourDigits = bankCard.substring(
                            bankCard.length() - 4, bankCard.length()).toString();
                    bankCard = "**** **** **** " + lastFourDigits;
                    String deposit = dataJSONObject.getString("deposit");

                    // Every other field is read before this first write, so a missing field throws
                    // before anything is stored, and message 5 is not sent.
                    PreferenceUtils.putString("info_id",
                            dataJSONObject.getString("info_id"));
                    PreferenceUtils.putString("bankName", bankName);
                    PreferenceUtils.putString("banknum", bankCard);
                    PreferenceUtils.putString("deposit", deposit);

                    fragment.handler.sendEmptyMessage(5);
                }
            } else {
                fragment.handler.sendEmptyMessage(70);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void callback(String url, JSONObject json, AjaxStatus status) {
        handleBankBindResponse(url, json, status);
    }
}
