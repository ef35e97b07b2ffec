/*
 * Handles the server reply for a scanned code in QrHomeFragment. After dismissing the fragment's
 * static loading dialog, it reads the "error" status and, on status "1", the "haveCost" field. The
 * resulting order number is saved under the "orderNum" preference, the same key
 * TimePaySweepCallback writes, before QrHomeFragment.handleServerCode is called, so code reacting
 * to that server code can read it. Statuses 2 and 3 map to server codes 62 and 72, and status 4
 * shows a toast. Status 9 and a null reply go through ResultDispatcher.showResult instead.
 */
package cn.com.ralmevia.fragment;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONException;
import org.json.JSONObject;

import cn.com.ralmevia.common.ResultDispatcher;
import cn.com.ralmevia.framework.util.PreferenceUtils;
import cn.com.ralmevia.util.AppUtils;

class OnlyPaySweepCallback extends AjaxCallback<JSONObject> {

    final QrHomeFragment fragment;

    OnlyPaySweepCallback(final QrHomeFragment fragment) {
        this.fragment = fragment;
    }

    public void handleOnlyPaySweepResponse(String url, JSONObject json,
            AjaxStatus status) {
        QrHomeFragment.loadingDialog.dismiss();
        try {
            if (json != null) {
                Log.e("ParkJson", "JSON:" + json);
                String statusCode = json.getString("error");
                // Status "0", and any status not listed here, is only logged or ignored, with no
                // dialog or code.
                if (statusCode.equals("0")) {
                    Log.e("ParkDebug", "OnlyPaySweep-->0-->验证失败（ID或KEY错误）");
                } else if (statusCode.equals("1")) {
                    Log.e("ParkDebug", "OnlyPaySweep-->1-->验证成功（ID或KEY成功）");
                    String haveCost = json.getString("haveCost");
                    // A haveCost of "0" means the order number comes from "ordernum"; any other
                    // value is itself saved as the order number and leads to code 60.
                    if (haveCost.equals("0")) {
                        Log.e("ParkDebug", "OnlyPaySweep-->haveCost-->0-->没有未缴费记录）");
                        String orderNum = json.getString("ordernum");
                        Log.e("ParkDebug", "OnlyPaySweep-->订单号：" + orderNum);
                        // The literal "error" is only logged: nothing is stored and no code is
                        // handled.
                        if ("error".equals(orderNum)) {
                            Log.e("ParkDebug",
                                    "OnlyPaySweep-->出场时生成订单订单号 操作失败返回error");
                        } else {
                            Log.e("ParkDebug", "OnlyPaySweep-->无未交费记录：" + orderNum);
                            PreferenceUtils.putString("orderNum", orderNum);
                            QrHomeFragment.handleServerCode(
                                    fragment.getActivity(), 1);
                        }
                    } else {
                        Log.e("ParkDebug", "OnlyPaySweep-->有未交费记录：" + haveCost);
                        PreferenceUtils.putString("orderNum", haveCost);
                        QrHomeFragment.handleServerCode(
                                fragment.getActivity(), 60);
                    }

                } else if (statusCode.equals("2")) {
                    Log.e("ParkDebug", "OnlyPaySweep-->2-->卡已作废（已经绑定其他账户）");
                    QrHomeFragment.handleServerCode(fragment.getActivity(), 62);
                } else if (statusCode.equals("3")) {
                    Log.e("ParkDebug", "OnlyPaySweep-->3-->二维码识别错误");
                    QrHomeFragment.handleServerCode(fragment.getActivity(), 72);
                } else if (statusCode.equals("4")) {
                    Log.e("ParkDebug", "TimePaySweep-->4-->nfc传入参数错误或者非有效nfc编号");
                    AppUtils.showToast(fragment.getActivity(), "NFC编号无效");
                } else if (statusCode.equals("9")) {
                    Log.e("ParkDebug", "OnlyPaySweep-->9-->数据库异常");
                    ResultDispatcher.showResult(fragment.getActivity(), 71);
                }
            } else {
                ResultDispatcher.showResult(fragment.getActivity(), 70);
            }
        } catch (JSONException e) {
            // A JSONException, such as one from a missing field, is only printed; the loading
            // dialog is already closed by then.
            e.printStackTrace();
        }
    }

    @Override
    public void callback(String url, JSONObject json, AjaxStatus status) {
        handleOnlyPaySweepResponse(url, json, status);
    }

}
