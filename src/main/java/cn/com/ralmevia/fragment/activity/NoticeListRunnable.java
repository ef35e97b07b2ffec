/*
 * Fetches one page of notices for MessageCoreList_Activity and hands it to the activity's handler.
 * It posts type, page and perpage as JSON, parses the reply and records each notice's read state
 * through MessageDao. It then sends what 1 for page 1, 2 for later pages, 0 for an empty list or
 * 71 on a JSON error. After each non-empty page it advances the activity's page field, so the next
 * run requests the following page.
 */
package cn.com.ralmevia.fragment.activity;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.com.ralmevia.fragment.entity.MessageCoreEntity;
import cn.com.ralmevia.framework.storage.MessageDao;
import cn.com.ralmevia.framework.util.HttpUtils;
import cn.com.ralmevia.framework.util.PreferenceUtils;

class NoticeListRunnable implements Runnable {
    final MessageCoreList_Activity activity;

    NoticeListRunnable(MessageCoreList_Activity mcl) {
        activity = mcl;
    }

    @Override
    public void run() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "2");
            // The activity's current page is sent as is; this class only advances it after a
            // non-empty reply.
            json.put("page", activity.page);
            json.put("perpage", "10");
            String jsonStr = json.toString();
            Log.i("dev", "将要传递的json串转换为String类型的数据" + jsonStr);
            String response = HttpUtils.post(jsonStr, "http://api.appserver.example/member/noticelist.php");
            Log.i("dev", "后台返回的流数据为：" + response);
            // Text that isn't JSON throws here; the catch below closes the helper and posts 71.
            JSONObject jsonObject = new JSONObject(response);
            // The helper closes as soon as a reply parses, before msg is checked, so a non-success
            // reply also clears it.
            if(jsonObject != null) {
                activity.helper.dismiss();
                String msg = jsonObject.getString("msg");
                if(msg.equals("success")) {
                    Log.e("dev", "noticelist--->成功提示");
                    JSONObject data = jsonObject.getJSONObject("data");
                    // The total is stored as text so that MessageCoreListHandler can tell when
                    // appended pages have reached it.
                    PreferenceUtils.putString("count", String.valueOf(data.getInt("count")));
                    JSONArray lists = data.getJSONArray("list");
                    if(lists.length() > 0) {
                        List list = new ArrayList();
                        MessageDao dao = new MessageDao(MessageCoreList_Activity.currentActivity);
                        for(int i = 0 ; i < lists.length() ; i++) {
                            JSONObject detail = lists.getJSONObject(i);
                            MessageCoreEntity entity = new MessageCoreEntity();
                            entity.setId(detail.getString("id"));
                            entity.setTitle(detail.getString("title"));
                            entity.setTime(detail.getString("time"));
                            // 未读（已读）状态存入数据库
                            if (!dao.exists(entity.getId())) { // 查询数据库是否有该数据
                                if(i == 0) {
                                    dao.insertMessage(entity.getId(), entity.getTitle(), entity
                                            .getTime(), "1");
                                } else {
                                    dao.insertMessage(entity.getId(), entity.getTitle(), entity
                                            .getTime(), "2");
                                }
                               
                            } 
                            // The read state is read back from the database for every notice,
                            // whether it was just inserted or already present.
                            entity.setIsRead(dao.getReadState(entity.getId()));
                            list.add(entity);
                        }
                        PreferenceUtils.putString("listsize", String.valueOf(list.size()));
                        // Page 1 goes out as what 1 so the handler replaces the list; any other
                        // page uses what 2 to append.
                        if(activity.page == 1) {
                            //第一页
                            activity.handler.sendMessage(activity.handler.obtainMessage(1, list));
                        } else {
                            //加载更多
                            activity.handler.sendMessage(activity.handler.obtainMessage(2,list));
                        }
                        // The counter moves on only after a non-empty page, so an empty reply
                        // leads to the same page being asked for next time.
                        activity.page = activity.page+1;
                    } else {
                        activity.handler.sendEmptyMessage(0);
                    }
                } else {
                    // A msg other than success sends nothing to the handler, so the list stays as
                    // it was. A missing msg or data key throws JSONException and takes the catch
                    // path instead.
                    Log.e("dev", "noticelist--->错误信息");
                }
            }
        } catch (JSONException e) { 
            e.printStackTrace();
            activity.helper.dismiss();
            // what 71 makes MessageCoreListHandler show the parse error.
            activity.handler.sendEmptyMessage(71);
        }
    }
}
