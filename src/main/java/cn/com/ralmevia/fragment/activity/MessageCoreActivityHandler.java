/*
 * Applies results that WithdrawRecordCallback posts to MessageCoreActivity's withdrawal record
 * list. what 0 shows the empty text, 1 installs the first page, 3 replaces the list on refresh and
 * 4 appends a loaded page. 70, 71 and 78 show the data, parse and SQL error notices. The records
 * list, adapter and list view are shared activity state that these cases replace or extend.
 */
package cn.com.ralmevia.fragment.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import cn.com.ralmevia.fragment.adapter.RecordListAdapter;
import cn.com.ralmevia.fragment.entity.WithdrawListEntity;
import cn.com.ralmevia.framework.util.PreferenceUtils;
import cn.com.ralmevia.util.AppUtils;

import java.util.List;

class MessageCoreActivityHandler extends Handler {
    final MessageCoreActivity activity;

    MessageCoreActivityHandler(MessageCoreActivity messageCoreActivity) {
        activity = messageCoreActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        case 0:
            activity.listView.setVisibility(View.GONE);
            activity.emptyText.setVisibility(View.VISIBLE);
            break;
        case 1:
            // The first page becomes the records list and a new adapter is built over it, so the
            // addAll in case 4 works on this same list object.
            activity.records = (List) message.obj;
            Log.i("dev", "我的list集合为："+activity.records.size());
            activity.listView.setVisibility(View.VISIBLE);
            activity.emptyText.setVisibility(View.GONE);
            activity.adapter = new RecordListAdapter(MessageCoreActivity.currentActivity, activity.records);
            activity.listView.setAdapter(activity.adapter);
            // 调用成功后关闭刷新
            activity.finishRefresh();
            // Pull-up loading is enabled and item clicks are routed to the activity only once data
            // exists.
            setupListView();
            break;
        case 3:
            List list = (List) message.obj;
            // The old list is kept when the newest entries share a time, meaning nothing new
            // arrived, yet a fresh adapter is still installed. Both lists must be non-empty or
            // get(0) throws.
            if (!((WithdrawListEntity) list.get(0)).getTime().equals(((WithdrawListEntity) activity.records.get(0)).getTime())) {
            activity.records = list;
            }
            activity.adapter = new RecordListAdapter(MessageCoreActivity.currentActivity, activity.records);
            activity.listView.setAdapter(activity.adapter);
            // 调用成功后关闭刷新
            activity.finishRefresh();
            break;
        case 4:
            List loadMoreList = (List) message.obj;
            activity.records.addAll(loadMoreList);
            // num is the total count that WithdrawRecordCallback saved. When the list reaches it
            // exactly, e.g. 10 plus 5 records against num 15, loading more is switched off;
            // otherwise refresh ends and loading stays on.
            int num = Integer.parseInt(PreferenceUtils.getString("num"));
            if (activity.records.size() == num) {
                activity.adapter.notifyDataSetChanged();
                activity.listView.setPullLoadEnable(false);
            } else {
            activity.adapter.notifyDataSetChanged();
            // 调用成功后关闭刷新
            activity.finishRefresh();
            setupListView();
            }
            break;
        case 70:
            AppUtils.showDataError(MessageCoreActivity.currentActivity);
            break;
        case 71:
            AppUtils.showParseError(MessageCoreActivity.currentActivity);
            break;
        case 78:
            AppUtils.showSqlError(MessageCoreActivity.currentActivity);
            break;
        }
    }

    /**
     * Turns pull-up loading back on and makes the activity the item click listener.
     */
    private void setupListView() {
        activity.listView.setPullLoadEnable(true);
        activity.listView.setOnItemClickListener(activity);
    }
}
