/*
 * Handles the reply to a cash withdrawal request from the user fragment, turning the server's
 * "error" status and "result" strings into handler messages or a toast. After the loading dialog
 * is dismissed, status "1" maps the results "success", "overtop" and "error" to messages 1, 4 and
 * 0. Status "2" posts message 2, status "3" shows a toast about weekday withdrawal hours, and a
 * null reply posts message 70.
 */
package cn.com.ralmevia.fragment;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONException;
import org.json.JSONObject;

import cn.com.ralmevia.util.AppUtils;

class CashRequestCallback extends AjaxCallback<JSONObject> {

    final UserFragment fragment;

    CashRequestCallback(final UserFragment fragment) {
        this.fragment = fragment;
    }

    public void handleCashResponse(String url, JSONObject json,
            AjaxStatus status) {
        fragment.loadingDialog.dismiss();
        try {
            if (json != null) {
                Log.e("ParkJson", "JSON:" + json);
                String statusCode = json.getString("error");
                // Status "0", any unlisted status and any unlisted result only log or do nothing,
                // so the user sees no message.
                if (statusCode.equals("0")) {
                    Log.e("ParkDebug", "Cash-->0-->KEY验证失败");
                } else if (statusCode.equals("1")) {
                    Log.e("ParkDebug", "Cash-->1-->KEY验证成功");
                    String result = json.getString("result");
                    if (result.equals("success")) {
                        Log.e("ParkDebug", "Cash-->1-->申请成功");
                        fragment.handler.sendEmptyMessage(1);
                    } else if (result.equals("overtop")) {
                        Log.e("ParkDebug", "Cash-->提现金额不能超过总余额");
                        fragment.handler.sendEmptyMessage(4);
                    } else if (result.equals("error")) {
                        Log.e("ParkDebug", "Cash-->请求失败,网络或服务器错误");
                        fragment.handler.sendEmptyMessage(0);
                    }
                } else if (statusCode.equals("2")) {
                    fragment.handler.sendEmptyMessage(2);
                } else if (statusCode.equals("3")) {
                    AppUtils.showToast(fragment.getActivity(),
                            "请在周一至周五的上午10：00-下午18：00提现。");
                }
            } else {
                fragment.handler.sendEmptyMessage(70);
            }
        } catch (JSONException e) {
            // A malformed reply is only printed, and no handler message or toast follows.
            e.printStackTrace();
        }
    }

    @Override
    public void callback(String url, JSONObject json, AjaxStatus status) {
        handleCashResponse(url, json, status);
    }

}
