/*
 * Handler that switches the record fragment between its empty-state layout and its record list
 * according to message codes 0 and 1. Code 78 shows a parse error, and other codes are ignored.
 */
package cn.com.ralmevia.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.com.ralmevia.fragment.adapter.MemberListAdapter;
import cn.com.ralmevia.util.AppUtils;

class RecordHandler extends Handler {

    final RecordFragment fragment;

    RecordHandler(final RecordFragment fragment) {
        this.fragment = fragment;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            fragment.recordList.setVisibility(View.GONE);
            fragment.contentLayout.setVisibility(View.VISIBLE);
            // The empty-state text depends on which tab is checked; with no tab checked, the text
            // keeps its previous value.
            if (fragment.tabDaily.isChecked()) {
                fragment.statusText.setText("目前还没有收费记录");
            } else if (fragment.tabMonthly.isChecked()) {
                fragment.statusText.setText("当前没有电子交费");
            } else if (fragment.tabYearly.isChecked()) {
                fragment.statusText.setText("当前没有现金交费");
            }
            break;
        case 1:
            fragment.recordList.setVisibility(View.VISIBLE);
            fragment.contentLayout.setVisibility(View.GONE);
            // Only the daily tab uses dailyTypeCode; the monthly and yearly tabs both build the
            // adapter with monthlyTypeCode. fragment.records must already hold the data when
            // message 1 arrives.
            if (fragment.tabDaily.isChecked()) {
                fragment.recordAdapter = new MemberListAdapter(
                        fragment.context, fragment.records,
                        fragment.dailyTypeCode);
            } else {
                fragment.recordAdapter = new MemberListAdapter(
                        fragment.context, fragment.records,
                        fragment.monthlyTypeCode);
            }
            fragment.recordList.setAdapter(fragment.recordAdapter);
            break;
        case 78:
            AppUtils.showParseError(fragment.getActivity());
            break;
        }
    }

}
