/*
 * Applies notice pages fetched by NoticeListRunnable to MessageCoreList_Activity's messages list,
 * adapter and list view. It decides from the page size and the stored count whether pull-up
 * loading stays on.
 */
package cn.com.ralmevia.fragment.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.com.ralmevia.fragment.adapter.ItemListAdapter;
import cn.com.ralmevia.framework.util.PreferenceUtils;
import cn.com.ralmevia.util.AppUtils;

import java.util.List;

/**
 * Applies notice-list results from NoticeListRunnable. 0 shows the empty title, 1 sets the first
 * page, 2 appends a page, and 71 shows the parse error.
 */
class MessageCoreListHandler extends Handler {
    final MessageCoreList_Activity activity;

    MessageCoreListHandler(MessageCoreList_Activity mcl) {
        super(); 
        activity = mcl;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        case 0:
            activity.emptyView.setVisibility(View.VISIBLE);
            break;

        case 1:
            activity.messages = (List) message.obj;
            // A first page shorter than the requested page size of 10 means there are no more
            // pages, e.g. 7 items disable pull-up loading.
            if(activity.messages.size() < 10) {
            activity.listView.setPullLoadEnable(false);
            } else {
                activity.listView.setPullLoadEnable(true);
            }
            // The new adapter wraps the messages list itself, so the addAll in case 2 shows up
            // after notifyDataSetChanged.
            activity.messageAdapter = new ItemListAdapter(activity.messages, MessageCoreList_Activity.currentActivity);
            activity.listView.setVisibility(View.VISIBLE);
            activity.emptyView.setVisibility(View.GONE);
            activity.listView.setAdapter(activity.messageAdapter);
            break;

        case 2:
            List loadMoreList = (List) message.obj; 
            activity.messages.addAll(loadMoreList);
            // count is the total that NoticeListRunnable saved under the count preference.
            // Reaching it exactly, e.g. 10 plus 3 against count 13, stops further loading; any
            // other size leaves loading as it was.
            int count = Integer.parseInt(PreferenceUtils.getString("count"));
            if(activity.messages.size() == count) { 
                activity.messageAdapter.notifyDataSetChanged();  
                activity.listView.setPullLoadEnable(false);
            } else { 
            activity.messageAdapter.notifyDataSetChanged();  
            }
            activity.messageAdapter.notifyDataSetChanged(); 
            break;

        case 71:
            AppUtils.showParseError(MessageCoreList_Activity.currentActivity);
            break;
        }
    } 
}
