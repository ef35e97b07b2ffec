/*
 * Parses the withdrawal record reply delivered through androidquery's AjaxCallback and turns it
 * into handler messages for MessageCoreActivity. callback casts the result to JSONObject and
 * passes it to handleResponse, which dismisses the progress helper. handleResponse maps the error
 * field to what 78, 71 or a list of WithdrawListEntity rows, sent with the messageType given at
 * construction. It also stores the total num and advances the activity's page from the reply's
 * page value.
 */
package cn.com.ralmevia.fragment.activity;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import cn.com.ralmevia.fragment.entity.WithdrawListEntity;
import cn.com.ralmevia.framework.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class WithdrawRecordCallback extends AjaxCallback {
    final MessageCoreActivity activity;
    /**
     * The what used for list replies, matching MessageCoreActivityHandler's cases 1 for a first
     * load, 3 for a refresh and 4 for loading more.
     */
    private final int messageType;

    WithdrawRecordCallback(MessageCoreActivity messageCoreActivity, int messageType) {
        activity = messageCoreActivity;
        this.messageType = messageType;
    }

    public void handleResponse(String url, JSONObject jsonobject, AjaxStatus ajaxstatus) {
        // The base callback runs first with the same arguments, before this class's own handling.
        super.callback(url, jsonobject, ajaxstatus);
        activity.helper.dismiss();
        try {
            if (jsonobject != null) {
                String status = jsonobject.getString("error");
                // error "0" sends 78, "1" carries data and any other value sends 71; a null reply
                // sends 70.
                if(status.equals("0")) {
                    Log.e("dev", "tixianqiangqing-->0-->:验证失败（ID或KEY错误）");
                    activity.handler.sendEmptyMessage(78);
                } else if(status.equals("1")){
                    Log.e("dev", "tixianqiangqing-->1-->验证成功");
                    JSONObject data = jsonobject.getJSONObject("data");
                    String num = data.getString("num");
                    // num is the total record count that MessageCoreActivityHandler compares
                    // against after appending.
                    PreferenceUtils.putString("num", num);
                    int page = data.getInt("page");
                    JSONArray transferList = data.getJSONArray("transferlist");
                    // An empty transfer list sends what 0 and leaves page unchanged.
                    if(transferList == null || transferList.length() == 0) {
                        activity.handler.sendEmptyMessage(0);
                    } else {
                        List list = new ArrayList();
                        for(int i = 0 ; i < transferList.length() ; i++) {
                            WithdrawListEntity entity = new WithdrawListEntity();
                            JSONObject json = transferList.getJSONObject(i);
                            // 取卡号后6位
                            String card = json.getString("cardno").substring((json.getString("cardno")).length()-6, json.getString("cardno").length());
                            entity.setId(json.getString("id"));
                            // trf_id is overwritten on each row, so after the loop it holds the
                            // last row's id.
                            PreferenceUtils.putString("trf_id", entity.getId());
                            entity.setCardno("***"+card);
                            entity.setMoney(json.getString("money"));
                            entity.setTime(json.getString("time"));
                            entity.setIsRead("2");
                            String withdrawStatus = json.getString("status");
                            // status "0" maps to the processing text, "1" to the success text and
                            // any other value to the failure text.
                            if (withdrawStatus.equals("0")){
                                entity.setStatus("处理中...");
                            } else if(withdrawStatus.equals("1")){
                                entity.setStatus("成功");
                            } else {
                                entity.setStatus("失败");
                            } 
                            list.add(entity);
                        }
                        Log.e("dev", "tixianqiangqing-->1-->验证成功"+list.size());
                        // Every branch sends the same what, messageType, so the page value affects
                        // only the page counter set below.
                        if(page == 1) {
                            if(messageType == 1) {
                                activity.handler.sendMessage(activity.handler.obtainMessage(messageType, list));
                            } else {
                                activity.handler.sendMessage(activity.handler.obtainMessage(messageType, list));
                            }
                        } else {
                            activity.handler.sendMessage(activity.handler.obtainMessage(messageType, list));
                        }
                        // The next page is the reply's page plus one, e.g. reply page 2 sets 3,
                        // whatever page was requested.
                        activity.page = page+1;
                    }
                } else {
                    Log.e("dev", "tixianxiangqing--->9--->数据库异常");
                    activity.handler.sendEmptyMessage(71);
                }
            } else {
                activity.handler.sendEmptyMessage(70);
            }
        } catch (JSONException e) {
            // A JSON error only prints the trace and no message reaches the handler, though the
            // helper has already been dismissed.
            e.printStackTrace(); 
        }
        
    }
    
    @Override
    public void callback(String url, Object object, AjaxStatus status) { 
        // The result is cast to JSONObject, so this callback expects JSON responses.
        handleResponse(url, (JSONObject) object, status);
    }
}
