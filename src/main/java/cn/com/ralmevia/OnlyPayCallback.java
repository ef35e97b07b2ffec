/*
 * Handles the pay-only scan request's JSON reply for MainActivity. After dismissing the progress
 * helper it reads "error". On success it checks "haveCost" to choose between a new order and
 * settling an unpaid one. The order number is saved as orderNum before MainActivity.navigateByCode
 * is called with a result code. Failure codes map to their own navigateByCode codes, and a null
 * reply goes to ResultDispatcher with 70.
 */
package cn.com.ralmevia;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import cn.com.ralmevia.common.ResultDispatcher;
import cn.com.ralmevia.framework.util.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class OnlyPayCallback extends AjaxCallback<JSONObject> {

    final MainActivity activity;

    OnlyPayCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void handleOnlyPayResult(String url, JSONObject json, AjaxStatus status) {
        activity.helper.dismiss();

        try {
            if (json != null) {
                Log.e("miao", "JSON:" + json);
                String statusCode = json.getString("error");
                // Code 0 (bad ID or key) and any unlisted code only log, so the screen stays as it
                // was apart from the dismissed helper.
                if (statusCode.equals("0")) {

                    Log.e("cyz", "OnlyPaySweep-->0-->验证失败（ID或KEY错误）");

                } else if (statusCode.equals("1")) {
                    Log.e("cyz", "OnlyPaySweep-->1-->验证成功（ID或KEY成功）");

                    // 是否有未交费记录
                    String havecost = json.getString("haveCost");

                    // haveCost is "0" when nothing is unpaid; any other value is itself the unpaid
                    // order number and is stored directly as orderNum. For example, {error:1,
                    // haveCost:"0", ordernum:X} stores X and navigates with 1, while haveCost "Y"
                    // stores Y and navigates with 60.
                    if (havecost.equals("0")) {
                        Log.e("cyz", "OnlyPaySweep-->haveCost-->0-->没有未缴费记录）");

                        // 获取订单号
                        String ordernum = json.getString("ordernum");

                        Log.e("cyz", "OnlyPaySweep-->订单号：" + ordernum);

                        // The literal string "error" in ordernum marks a failed order creation; in
                        // that case nothing is stored and no navigation happens.
                        if ("error".equals(ordernum)) {
                            Log.e("cyz", "OnlyPaySweep-->出场时生成订单订单号 操作失败返回error");
                        } else {
                            Log.e("cyz", "OnlyPaySweep-->无未交费记录：" + ordernum);

                            // 订单号存入系偏
                            PreferenceUtils.putString("orderNum", ordernum);

                            activity.navigateByCode(MainActivity.context, 1);
                        }

                    } else {
                        Log.e("cyz", "OnlyPaySweep-->有未交费记录：" + havecost);

                        // 订单号存入系偏
                        PreferenceUtils.putString("orderNum", havecost);

                        // (有未交费记录)缴费
                        activity.navigateByCode(MainActivity.context, 60);
                    }
                } else if (statusCode.equals("2")) {
                    // The remaining branches map 2 to 62 (card voided or bound to another
                    // account), 4 to 63 (invalid NFC number) and 9 to 71 (database error).
                    Log.e("cyz", "OnlyPaySweep-->2-->卡已作废（已经绑定其他账户）");
                    activity.navigateByCode(MainActivity.context, 62);
                } else if (statusCode.equals("4")) {
                    Log.e("cyz", "TimePaySweep-->4-->nfc传入参数错误或者非有效nfc编号");
                    activity.navigateByCode(MainActivity.context, 63);
                } else if (statusCode.equals("9")) {

                    Log.e("cyz", "OnlyPaySweep-->9-->数据库异常");

                    activity.navigateByCode(MainActivity.context, 71);
                }
            } else {
                ResultDispatcher.showResult(MainActivity.context, 70);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void callback(String url, JSONObject json, AjaxStatus status) {
        handleOnlyPayResult(url, json, status);
    }

}
