/*
 * Handles the server reply for a scanned code in QrHomeFragment, where the reply can carry an
 * entry or exit check. After the static loading dialog is dismissed, status "1" logs the "coru"
 * user type. It then either follows the nested "checkIO" object or, for a non-"0" haveCost, saves
 * that value under "orderNum" and handles server code 60. Statuses 2, 3 and 9 and a null reply go
 * through QrHomeFragment.handleServerCode with codes 62, 72, 71 and 70, and status 4 shows a
 * toast.
 */
package cn.com.ralmevia.fragment;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONException;
import org.json.JSONObject;

import cn.com.ralmevia.framework.util.PreferenceUtils;
import cn.com.ralmevia.util.AppUtils;

class TimePaySweepCallback extends AjaxCallback<JSONObject> {

    final QrHomeFragment fragment;

    TimePaySweepCallback(final QrHomeFragment fragment) {
        this.fragment = fragment;
    }

    public void handleTimePaySweepResponse(String url, JSONObject json,
            AjaxStatus status) {
        QrHomeFragment.loadingDialog.dismiss();
        try {
            if (json != null) {
                Log.e("ParkJson", "JSON:" + json);
                String statusCode = json.getString("error");
                // Status "0" and any unlisted status only log or do nothing.
                if (statusCode.equals("0")) {
                    Log.e("ParkDebug", "TimePaySweep-->0-->验证失败（ID或KEY错误）");
                } else if (statusCode.equals("1")) {
                    Log.e("ParkDebug", "TimePaySweep-->1-->验证成功（ID或KEY成功）");
                    // coru is only logged; its value, whether "0", "1" or anything else, does not
                    // change the path taken.
                    String coru = json.getString("coru");
                    if ("0".equals(coru)) {
                        Log.e("ParkDebug", "TimePaySweep-->coru-->扫卡用户");
                    } else if ("1".equals(coru)) {
                        Log.e("ParkDebug", "TimePaySweep-->coru-->扫手机码用户");
                    }
                    String haveCost = json.getString("haveCost");
                    if (haveCost.equals("0")) {
                        Log.e("ParkDebug", "TimePaySweep-->haveCost-->0-->没有未缴费记录）");
                        JSONObject checkIOJsonObject = json
                                .getJSONObject("checkIO");
                        // IO "1" is handled as entry and IO "2" as exit; any other IO value ends
                        // the handling with no code and nothing stored.
                        if ("1".equals(checkIOJsonObject.getString("IO"))) {
                            // 入场
                            Log.e("ParkDebug",
                                    "TimePaySweep-->orderNum-->出场成功与否："
                                            + checkIOJsonObject
                                                    .getString("Hsnum"));
                            // An Hsnum of "success" leads to server code 61; "error" is only
                            // logged, and any other value does nothing further.
                            if ("success".equals(checkIOJsonObject
                                    .getString("Hsnum"))) {
                                Log.e("ParkDebug", "TimePaySweep-->orderNum-->入场成功");
                                QrHomeFragment.handleServerCode(
                                        fragment.getActivity(), 61);
                            } else if ("error".equals(checkIOJsonObject
                                    .getString("Hsnum"))) {
                                Log.e("ParkDebug", "TimePaySweep-->orderNum-->入场失败");
                            }
                        } else if ("2".equals(checkIOJsonObject.getString("IO"))) {
                            // 出场
                            Log.e("ParkDebug", "TimePaySweep-->orderNum-->订单号："
                                    + checkIOJsonObject.getString("Isnum"));
                            // The exit order number from "Isnum" is stored before code 1 is
                            // handled, so anything reacting to that code can read it from
                            // "orderNum".
                            PreferenceUtils.putString("orderNum",
                                    checkIOJsonObject.getString("Isnum"));
                            QrHomeFragment.handleServerCode(
                                    fragment.getActivity(), 1);
                        }
                    } else {
                        // A non-"0" haveCost is itself treated as the pending order number.
                        PreferenceUtils.putString("orderNum", haveCost);
                        QrHomeFragment.handleServerCode(
                                fragment.getActivity(), 60);
                    }

                } else if (statusCode.equals("2")) {
                    Log.e("ParkDebug", "TimePaySweep-->2-->卡已作废（已经绑定其他账户）");
                    QrHomeFragment.handleServerCode(fragment.getActivity(), 62);
                } else if (statusCode.equals("3")) {
                    Log.e("ParkDebug", "TimePaySweep-->3-->二维码识别错误");
                    QrHomeFragment.handleServerCode(fragment.getActivity(), 72);
                } else if (statusCode.equals("4")) {
                    Log.e("ParkDebug", "TimePaySweep-->4-->nfc传入参数错误或者非有效nfc编号");
                    AppUtils.showToast(fragment.getActivity(), "NFC编号无效");
                } else if (statusCode.equals("9")) {
                    Log.e("ParkDebug", "TimePaySweep-->9-->数据库异常");
                    QrHomeFragment.handleServerCode(fragment.getActivity(), 71);
                }
            } else {
                QrHomeFragment.handleServerCode(fragment.getActivity(), 70);
            }
        } catch (JSONException e) {
            // A missing field, for example no checkIO object when haveCost is "0", throws a
            // JSONException, which is only printed.
            e.printStackTrace();
        }
    }

    @Override
    public void callback(String url, JSONObject json, AjaxStatus status) {
        handleTimePaySweepResponse(url, json, status);
    }

}
