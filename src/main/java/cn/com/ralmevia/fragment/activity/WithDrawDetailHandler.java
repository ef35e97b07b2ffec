/*
 * Applies withdrawal transfer lists to WithDrawDetailActivity's list view. 0 shows the empty view,
 * 1 installs a first page and 3 appends a further page. 70, 71 and 78 show the data, parse and SQL
 * error notices. A page shorter than 10 hides loadMoreView, which is how the screen signals that
 * no further pages exist.
 */
package cn.com.ralmevia.fragment.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import cn.com.ralmevia.fragment.adapter.RecordListAdapter;
import cn.com.ralmevia.util.AppUtils;

import java.util.List;

/**
 * 消息处理器
 */
class WithDrawDetailHandler extends Handler {
    /**
     * 上下文
     */
    final WithDrawDetailActivity activity;

    /**
     * 消息构造
     */
    WithDrawDetailHandler(WithDrawDetailActivity withDrawDetailActivity) {
        activity = withDrawDetailActivity;
    } 
    
    /**
     * 处理消息
     */
    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        case 0:
            //listView隐藏
            activity.listView.setVisibility(View.GONE);
            //空视图可见
            activity.emptyView.setVisibility(View.VISIBLE);
            break;
        
        case 1:
            // This list becomes the adapter's backing list below, so case 3 can append to it and
            // only needs to notify the adapter.
            activity.transfers = (List) message.obj;
            //不足一页，没有更多数据
            if (activity.transfers.size() < 10) {
                activity.loadMoreView.setVisibility(View.GONE);
            }
            //List集合 
            Log.i("dev", "我的list集合为："+activity.transfers.size());
            //listView可见
            activity.listView.setVisibility(View.VISIBLE);
            //空视图不可见
            activity.emptyView.setVisibility(View.GONE);
            
            activity.transferAdapter = new RecordListAdapter(WithDrawDetailActivity.currentActivity, activity.transfers);
            activity.listView.setAdapter(activity.transferAdapter);
            break;
        case 3:
            List loadMoreList = (List) message.obj;
            //不足一页，没有更多数据
            if (loadMoreList.size() < 10) {
                activity.loadMoreView.setVisibility(View.GONE);
            }
            //List集合
            Log.i("dev", "我的list集合为："+activity.transfers.size());
            //追加新集合到原有集合，使用adapter.notify来适配
            activity.transfers.addAll(loadMoreList); 
            // Relies on case 1 having built transferAdapter over this same transfers list.
            activity.transferAdapter.notifyDataSetChanged(); 
            break;
        case 70:
            AppUtils.showDataError(WithDrawDetailActivity.currentActivity);
            break;
        case 71:
            AppUtils.showParseError(WithDrawDetailActivity.currentActivity);
            break;
        case 78:
            AppUtils.showSqlError(WithDrawDetailActivity.currentActivity);
            break;
        }
    }
}
