/*
 * Radio-group listener for the record fragment's daily, monthly and yearly tabs. The newly checked
 * tab shows the loading dialog and requests records of its query type for the date stored under
 * "date" in preferences.
 */
package cn.com.ralmevia.fragment;

import android.widget.RadioGroup;

import cn.com.ralmevia.common.ResultDispatcher;
import cn.com.ralmevia.framework.util.PreferenceUtils;

class DateFilterListener implements RadioGroup.OnCheckedChangeListener {

    final RecordFragment fragment;

    DateFilterListener(final RecordFragment fragment) {
        this.fragment = fragment;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == fragment.tabDaily.getId()) {
            fragment.loadingDialog.show();
            fragment.requestRecords(ResultDispatcher.dailyQueryType,
                    PreferenceUtils.getString("date"));
        } else if (checkedId == fragment.tabMonthly.getId()) {
            fragment.loadingDialog.show();
            fragment.requestRecords(ResultDispatcher.monthlyQueryType,
                    PreferenceUtils.getString("date"));
        } else if (checkedId == fragment.tabYearly.getId()) {
            fragment.loadingDialog.show();
            fragment.requestRecords(ResultDispatcher.yearlyQueryType,
                    PreferenceUtils.getString("date"));
        }
        // All three tabs are restyled after every change, even when checkedId matches none of
        // them, such as -1 after the group is cleared.
        fragment.updateTabStyle(fragment.tabDaily);
        fragment.updateTabStyle(fragment.tabMonthly);
        fragment.updateTabStyle(fragment.tabYearly);
    }

}
