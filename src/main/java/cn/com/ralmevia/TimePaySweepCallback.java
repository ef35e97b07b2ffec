/*
 * Turns the server's reply to a timed-mode NFC scan into a navigation code on MainActivity.
 * callback hands every reply to handleTimePayResult, which closes the loading helper, branches on
 * the "error" field and, on success, on haveCost and checkIO. An order number is saved under
 * "orderNum" before its screen is opened.
 */
package cn.com.ralmevia;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import cn.com.ralmevia.common.ResultDispatcher;
import cn.com.ralmevia.framework.util.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the timed-mode NFC scan reply: entry (61), exit with its order (1), an unpaid record
 * (60), and the other statuses as result codes.
 */
final class TimePaySweepCallback extends AjaxCallback<JSONObject> {

    final MainActivity activity;

    TimePaySweepCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void handleTimePayResult(String url, JSONObject json, AjaxStatus status) {
        // Closing the helper first means it closes on every path, including a JSONException.
        activity.helper.dismiss();

        try {
            if (json != null) {
                Log.e("miao", "JSON:" + json);
                // A missing "error", "haveCost" or checkIO field throws JSONException, caught
                // below, so such a reply only prints a stack trace and opens no screen.
                String statusCode = json.getString("error");
                if (statusCode.equals("0")) {
                    // Code "0" is only logged; the user sees no prompt.
                    Log.e("cyz", "TimePaySweep-->0-->验证失败（ID或KEY错误）");
                } else if (statusCode.equals("1")) {
                    String haveCost = json.getString("haveCost");
                    // haveCost "0" means no unpaid record. Any other value is itself stored as the
                    // order number.
                    if (haveCost.equals("0")) {
                        JSONObject checkIO = json.getJSONObject("checkIO");
                        // IO values other than "1" and "2" open nothing.
                        if ("1".equals(checkIO.getString("IO"))) {
                            // 入场
                            if ("success".equals(checkIO.getString("Hsnum"))) {
                                activity.navigateByCode(MainActivity.context, 61);
                            } else {
                                Log.e("cyz", "TimePaySweep-->入场失败");
                            }
                        } else if ("2".equals(checkIO.getString("IO"))) {
                            // 出场
                            PreferenceUtils.putString("orderNum", checkIO.getString("Isnum"));
                            activity.navigateByCode(MainActivity.context, 1);
                        }
                    } else {
                        // 有未交费记录
                        PreferenceUtils.putString("orderNum", haveCost);
                        activity.navigateByCode(MainActivity.context, 60);
                    }
                } else if (statusCode.equals("2")) {
                    // Codes 2, 4 and 9 map to 62, 63 and 71; any other code is ignored.
                    Log.e("cyz", "TimePaySweep-->2-->卡已作废（已经绑定其他账户）");
                    activity.navigateByCode(MainActivity.context, 62);
                } else if (statusCode.equals("4")) {
                    Log.e("cyz", "TimePaySweep-->4-->nfc传入参数错误或者非有效nfc编号");
                    activity.navigateByCode(MainActivity.context, 63);
                } else if (statusCode.equals("9")) {
                    Log.e("cyz", "TimePaySweep-->9-->数据库异常");
                    activity.navigateByCode(MainActivity.context, 71);
                }
            } else {
                // A null reply, which is what comes with no network, goes straight to
                // ResultDispatcher, where code 70 shows the data-error prompt.
                ResultDispatcher.showResult(MainActivity.context, 70);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void callback(String url, JSONObject json, AjaxStatus status) {
        handleTimePayResult(url, json, status);
    }

}
