/*
 * Fills the park-information fragment's views from the server reply. After the loading dialog is
 * dismissed, status "2" copies the name, amount, day and night values into their views. It also
 * maps the numeric ParkType and Type codes to fixed Chinese labels. Statuses "0" and "1" are only
 * logged and leave the views as they were. A JSONException is printed and reported as handler
 * message 78.
 */
package cn.com.ralmevia.fragment;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONException;
import org.json.JSONObject;

import cn.com.ralmevia.R;

class ParkInfoCallback extends AjaxCallback<JSONObject> {

    final ParkInfoFragment fragment;

    ParkInfoCallback(final ParkInfoFragment fragment) {
        this.fragment = fragment;
    }

    public void handleParkInfoResponse(String url, JSONObject json,
            AjaxStatus status) {
        // Dismissed before parsing, so the dialog closes whether the reply is null, malformed or
        // valid.
        fragment.loadingDialog.dismiss();
        try {
            if (json != null) {
                String statusCode = json.getString("error");
                Log.e("ParkDebug", "ParkInfo-->statusCode：" + statusCode);
                // Status "0" and status "1", which is a valid query with no result, change nothing
                // on screen.
                if (statusCode.equals("0")) {
                    Log.e("ParkDebug", "ParkInfo-->0.验证失败");
                } else if (statusCode.equals("1")) {
                    Log.e("ParkDebug", "ParkInfo-->1.验证通过查询无结果");
                } else if (statusCode.equals("2")) {
                    Log.e("ParkDebug", "ParkInfo-->2.验证成功查询有结果");
                    // Each getString throws if its field is missing (message 78). Views set before the
                    // failing field keep the new text, and later views keep their old text.
                    JSONObject dataJSONObject = json.getJSONObject("data");
                    String name = dataJSONObject.getString("name");
                    fragment.aq.find(R.id.ParkName).text(name);

                    String amount = dataJSONObject.getString("amount");
                    fragment.aq.find(R.id.ParkAmount).text(amount);

                    String day = dataJSONObject.getString("day");
                    fragment.aq.find(R.id.DayProcess).text(day);

                    String night = dataJSONObject.getString("night");
                    fragment.aq.find(R.id.NightProcess).text(night);

                    String type = dataJSONObject.getString("ParkType");
                    // Only the codes "1" to "3" set a label; any other ParkType leaves the view's
                    // previous text in place.
                    if ("1".equals(type)) {
                        fragment.aq.find(R.id.ParkType)
                                .text("平面自走式");
                    } else if ("2".equals(type)) {
                        fragment.aq.find(R.id.ParkType).text("机械式");
                    } else if ("3".equals(type)) {
                        fragment.aq.find(R.id.ParkType)
                                .text("立体自动车式");
                    }

                    String place = dataJSONObject.getString("Type");
                    // Type accepts "1" to "4" in the same way; an unknown value leaves ParkPlace
                    // unchanged.
                    if ("1".equals(place)) {
                        fragment.aq.find(R.id.ParkPlace)
                                .text("占道停车场");
                    } else if ("2".equals(place)) {
                        fragment.aq.find(R.id.ParkPlace)
                                .text("路外露天停车场");
                    } else if ("3".equals(place)) {
                        fragment.aq.find(R.id.ParkPlace)
                                .text("非露天地上停车场");
                    } else if ("4".equals(place)) {
                        fragment.aq.find(R.id.ParkPlace)
                                .text("非露天地下停车场");
                    }
                }
            } else {
                // A null reply sends handler message 70 (data error) and leaves the views untouched.
                fragment.handler.sendEmptyMessage(70);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            fragment.handler.sendEmptyMessage(78);
        }
    }

    @Override
    public void callback(String url, JSONObject json, AjaxStatus status) {
        handleParkInfoResponse(url, json, status);
    }
}
