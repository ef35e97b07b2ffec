/*
 * Commits the picker choice. It resets paging to 1 and turns the stored wheel indices into year,
 * month and day text. It shows year-month in dateText, saves that text in the static currentMonth
 * and under the choiceTime preference, then reloads transfers for it with the progress helper
 * shown.
 */
package cn.com.ralmevia.fragment.activity;

import android.util.Log;
import android.view.View;

import cn.com.ralmevia.framework.util.PreferenceUtils;

class DatePickerConfirmListener implements android.view.View.OnClickListener {
    final WithDrawDetailActivity activity;

    DatePickerConfirmListener(WithDrawDetailActivity withDrawDetailActivity) {
        activity = withDrawDetailActivity;
    }

    @Override
    public void onClick(View view) {
        // Paging restarts at 1 for the newly chosen month before loadTransfers runs.
        activity.page = 1;
        activity.pickerDialog.dismiss();
        activity.yearValue = (String) activity.yearAdapter.getItemText(activity.yearIndex);
        activity.monthValue = (String) activity.monthAdapter.getItemText(activity.monthIndex);
        activity.dayValue = (String) activity.dayAdapter.getItemText(activity.dayIndex);
        // Only year and month are joined, e.g. year Y and month 05 give "Y-05"; the chosen day
        // stays in dayValue but is not displayed.
        activity.dateText.setText((new StringBuilder(String.valueOf(activity.yearValue))).append("-")
                .append(activity.monthValue).toString());
        activity.helper.show();
        WithDrawDetailActivity.currentMonth = activity.dateText.getText().toString();
        PreferenceUtils.putString("choiceTime", WithDrawDetailActivity.currentMonth);
        Log.d("log", activity.dateText.getText().toString());
        activity.loadTransfers(WithDrawDetailActivity.currentMonth);
    }
}
